package app.shared

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * HomeActivity's view model (its getViewModel()), shared with the fragments of its tabs.
 */
class SharedViewModel : ViewModel() {
    /**
     * Set true once both storage permissions are held, whether already granted or granted at the
     * request.
     */
    @JvmField
    val storagePermissionGranted = MutableLiveData<Boolean>()
}
