/*
 * Holds the policy screen's views (its web view, title parts and loading view) plus an int layout
 * value, and serves root through ViewBinding's getRoot.
 */
package bindings;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The hand-written view binding of activity_policy. */
public final class ScreenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout rootView;
    public final View backButton;
    public final View loadingView;
    public final ConstraintLayout titleLayout;
    public final AppCompatTextView titleView;
    public final WebView webView;
    /**
     * The int passed in, stored as given; nothing in this class reads it.
     */
    public final int layout;

    public ScreenBinding(ConstraintLayout root, View backButton, View loadingView, ConstraintLayout titleLayout,
            AppCompatTextView titleView, WebView webView, int layout) {
        this.root = root;
        // rootView is the same object as root, so either name reaches the one ConstraintLayout.
        this.rootView = root;
        this.backButton = backButton;
        this.loadingView = loadingView;
        this.titleLayout = titleLayout;
        this.titleView = titleView;
        this.webView = webView;
        this.layout = layout;
    }

    /**
     * Callers that go through ViewBinding, such as setContentView(binding.getRoot()), receive root
     * here.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
