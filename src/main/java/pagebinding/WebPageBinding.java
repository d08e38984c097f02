/*
 * Holds the views of one page layout that the caller found and passed in; nothing here inflates a
 * layout or looks up a view.
 */
package pagebinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The hand-written view binding of activity_landing_page. */
public final class WebPageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View backView;
    public final View loadingView;
    public final ConstraintLayout titleLayout;
    public final AppCompatTextView titleView;
    public final WebView webView;
    /**
     * An int passed in by the creator and kept unchanged.
     */
    public final int layout;

    /**
     * Each field is stored exactly as given, with no null checks, so it holds whatever the caller
     * found.
     */
    public WebPageBinding(ConstraintLayout root, View backView, View loadingView, ConstraintLayout titleLayout,
            AppCompatTextView titleView, WebView webView, int layout) {
        this.root = root;
        this.backView = backView;
        this.loadingView = loadingView;
        this.titleLayout = titleLayout;
        this.titleView = titleView;
        this.webView = webView;
        this.layout = layout;
    }

    /**
     * Fulfils ViewBinding by returning the root that was given to the constructor.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
