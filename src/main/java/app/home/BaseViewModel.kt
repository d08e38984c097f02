package app.home

import androidx.lifecycle.ViewModel

/** The base of the home screen's view models. */
abstract class BaseViewModel : ViewModel()
