package producers

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/** Gives the activity's ViewModelStore to a ViewModelLazy. */
class StoreProducer(private val activity: ComponentActivity, private val id: Int) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
