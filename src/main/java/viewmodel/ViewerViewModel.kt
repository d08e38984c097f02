package viewmodel

import androidx.lifecycle.ViewModel

/** The preview activity's model that its video pages share (activityViewModels); they read nothing from it yet. */
class ViewerViewModel : ViewModel()
