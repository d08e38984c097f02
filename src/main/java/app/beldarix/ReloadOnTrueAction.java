/*
 * One-argument action for a Boolean signal on WebViewFragment. True puts false into the view
 * model's user-state LiveData and reloads the fragment's web view; false does nothing.
 */
package app.beldarix;

import androidx.lifecycle.MutableLiveData;

import app.ui.binding.WebCardBinding;

import bi.l_2;

import app.support.k_2;
import app.support.m_2;

import ig.ins.saver.video.downloader.app.main.web.WebViewFragment;

import ph.q_2;

public final class ReloadOnTrueAction extends m_2 implements l_2 {
    public final WebViewFragment fragment;

    public ReloadOnTrueAction(WebViewFragment webViewFragment) {
        super(1);
        this.fragment = webViewFragment;
    }

    @Override // bi.l_2
    public final Object b(Object obj) {
        // The argument is unboxed, so a null value throws NullPointerException rather than
        // counting as false.
        if (((Boolean) obj).booleanValue()) {
            int i = WebViewFragment.INIT_FLAG;
            WebViewFragment webViewFragment = this.fragment;
            ((MutableLiveData) webViewFragment.getWebViewModel().userStateSource$delegate.getValue()).j(Boolean.FALSE);
            WebCardBinding webCardBinding = webViewFragment.webSettings;
            k_2.c(webCardBinding);
            webCardBinding.webView.reload();
        }
        return q_2.a;
    }
}
