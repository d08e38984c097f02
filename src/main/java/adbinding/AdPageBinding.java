/*
 * Holds the root and the two views of a full-screen ad page together with an int tag. getRoot
 * hands the ConstraintLayout root to code that works through the ViewBinding interface.
 */
package adbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of activity_full_screen_ad. The first argument tells the merged bindings apart.
 */
public final class AdPageBinding implements ViewBinding {
    public final int type;
    public final ConstraintLayout root;
    public final View adContainer;
    public final View closeView;

    public AdPageBinding(int type, ConstraintLayout root, View adContainer, View closeView) {
        this.type = type;
        this.root = root;
        this.adContainer = adContainer;
        this.closeView = closeView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
