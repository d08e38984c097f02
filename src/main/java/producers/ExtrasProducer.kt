package producers

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/** Gives the activity's default CreationExtras to a ViewModelLazy. */
class ExtrasProducer(private val activity: ComponentActivity, private val id: Int) : () -> CreationExtras {
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
