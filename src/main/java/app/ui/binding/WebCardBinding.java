/*
 * Holds a title text view, a card and a WebView in final fields, each set once from the
 * constructor argument of the same name.
 */
package app.ui.binding;

import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

public final class WebCardBinding {
    public final AppCompatTextView title;

    public final MaterialCardView card;

    public final WebView webView;

    public WebCardBinding(ConstraintLayout root, AppCompatTextView title, MaterialCardView card, WebView webView) {
        this.title = title;
        this.card = card;
        this.webView = webView;
    }
}
