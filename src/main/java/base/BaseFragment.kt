package base

import androidx.fragment.app.Fragment

/** The base of the preview's viewer pages; they use only what Fragment has. */
abstract class BaseFragment : Fragment()
