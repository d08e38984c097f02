/*
 * A WebView value callback that casts its value to String, so another type throws
 * ClassCastException; otherwise it only logs a debug line.
 */
package app.beldarix;

import android.webkit.ValueCallback;

import ig.ins.saver.video.downloader.app.main.web.WebViewFragment;

import logging.Logger;

public final class OnFinishInjectCallback implements ValueCallback {
    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        String str = (String) obj;
        int i = WebViewFragment.INIT_FLAG;
        Logger.debug("on finish inject ins");
    }
}
