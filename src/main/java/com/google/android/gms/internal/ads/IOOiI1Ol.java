/*
 * Both callbacks look their views up in the activity on every call rather than holding them, so
 * they act on whatever the activity shows at that moment.
 */
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import ins.freevideodownload.pro.R;

/**
 * The web screens' WebChromeClient: the page's progress drives loading_view (gone once loaded),
 * and a page title fills title_view when the screen has set none.
 */
public final class IOOiI1Ol extends WebChromeClient {
    public final Activity activity;
    public final int id;

    public IOOiI1Ol(Activity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        View loading = activity.findViewById(R.id.loading_view);
        // Only a ProgressBar takes the value; any other non-null view is just shown or hidden. For
        // example, 40 shows it at 40, and 100 hides it.
        if (loading instanceof ProgressBar) {
            ((ProgressBar) loading).setProgress(newProgress);
        }
        if (loading != null) {
            loading.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        TextView titleView = activity.findViewById(R.id.title_view);
        // Once the title view holds any text, later titles are skipped. The first non-empty title
        // the WebView reports therefore stays, and a later page's title does not replace it.
        if (titleView != null && TextUtils.isEmpty(titleView.getText()) && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }
}
