package app.base

import androidx.fragment.app.Fragment

/** The base of the app's tab and page fragments. */
abstract class BaseFragment : Fragment()
