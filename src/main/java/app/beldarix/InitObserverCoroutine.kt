package app.beldarix

import androidx.lifecycle.m_2
import com.google.android.gms.internal.ads.hu0
import ig.ins.saver.video.downloader.app.main.web.WebViewFragment

internal suspend fun initObserverCoroutine(fragment: WebViewFragment) {
    // Collect the reload flag only while the fragment's lifecycle is active
    hu0.e(m_2.a(fragment.webViewModel.stateFlowSource, fragment.lifecycle)).collect { value ->
        if (value) {
            // Clearing the flag before reloading means one true value triggers one reload, not a
            // reload on every later collection.
            fragment.webViewModel.stateFlowSource.value = false
            fragment.webSettings.webView.reload()
        }
    }
}
