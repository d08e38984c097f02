package app.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * The app's base fragment: once the view exists it runs [initObserve], where pages start
 * collecting their state; [onDownload] is a page's answer to a download request.
 */
abstract class BaseFragment : Fragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserve()
    }

    open fun initObserve() {}

    open fun onDownload() {}
}
