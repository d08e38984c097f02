/*
 * Receives a WebView callback value and casts it to String, so a non-String throws
 * ClassCastException; apart from that it only logs a debug line.
 */
package app.beldarix;

import android.webkit.ValueCallback;

import logging.Logger;

public final class LocalJsLoadCallback implements ValueCallback {
    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        String str = (String) obj;
        Logger.debug("on load local js file finish");
    }
}
