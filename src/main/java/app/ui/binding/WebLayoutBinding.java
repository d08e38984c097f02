/*
 * Holds a root layout, an inner content layout, a title and a WebView in final fields.
 */
package app.ui.binding;

import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class WebLayoutBinding {
    public final ConstraintLayout root;

    public final ConstraintLayout content;

    public final AppCompatTextView title;

    public final WebView webView;

    /** content under the name LoginDialogFragment reads. */
    public final ConstraintLayout dialogRootView;

    public WebLayoutBinding(ConstraintLayout root, ConstraintLayout content,
            AppCompatTextView title, WebView webView) {
        this.root = root;
        this.content = content;
        this.title = title;
        this.webView = webView;
        // dialogRootView takes the second argument, content, rather than root, so both of these
        // names point to the inner layout.
        this.dialogRootView = content;
    }
}
