/*
 * Binds WebViewFragment.refreshPageUrlByLiveData to the fragment passed in, as a one-argument
 * function. A non-empty URL string resets the fragment's link input, becomes its current url and
 * is loaded in its web view.
 */
package app.beldarix;

import app.home.LinkViewModel;

import app.ui.binding.WebCardBinding;

import bi.l_2;

import app.support.k_2;

import ig.ins.saver.video.downloader.app.main.web.WebViewFragment;

import ph.q_2;

public final class RefreshPageUrlRef extends ci.i implements l_2 {
    public RefreshPageUrlRef(Object obj) {
        super(obj, WebViewFragment.class, "refreshPageUrlByLiveData", "refreshPageUrlByLiveData(Ljava/lang/String;)V");
    }

    @Override // bi.l_2
    public final Object b(Object obj) {
        String str = (String) obj;
        int i = WebViewFragment.INIT_FLAG;
        WebViewFragment webViewFragment = (WebViewFragment) this.A;
        webViewFragment.getClass();
        boolean hasUrl = false;
        // A null or zero-length string leaves hasUrl false, so the call does nothing and the page
        // stays as it is.
        if (str != null && str.length() != 0) {
            hasUrl = true;
        }
        if (hasUrl) {
            ((LinkViewModel) webViewFragment.lifecycleObserverB.getValue()).linkInputData.k(null);
            webViewFragment.url = str;
            WebCardBinding webCardBinding = webViewFragment.webSettings;
            k_2.c(webCardBinding);
            webCardBinding.webView.loadUrl(str);
        }
        return q_2.a;
    }
}
