package com.google.android.gms.internal.ads;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The hand-written view binding that SettingsActivity (layout 12, activity_settings) and
 * QuoteResultActivity (layout 11, activity_quote_result) share: the root and nine children, kept in
 * the order the screens pass them.
 */
public final class I0IoOII1 implements ViewBinding {
    public final ConstraintLayout root;
    /** Settings: ad_pager. Quote: back_view. */
    public final Object l1I0ill0;
    /** Settings: app_name. Quote: loading_view. */
    public final Object view2;
    /** Settings: back_view. Quote: request_button. */
    public final Object oI1O1IiI;
    /** Settings: membership_guide_cl. Quote: result_list_view. */
    public final Object O0ollOo;
    /** Settings: membership_image1. Quote: rizz_limit_view. */
    public final Object view5;
    /** Settings: membership_text1. Quote: tips_error_view. */
    public final Object view6;
    /** Settings: membership_text2. Quote: tips_view. */
    public final Object I1OIollO;
    /** Settings: option_recycler_view. Quote: title_cl. */
    public final Object o1Ii0l0;
    /** Settings: view1. Quote: title_view. */
    public final Object io0o0i0;
    public final int layout;

    public I0IoOII1(ConstraintLayout root, Object a, Object b, Object c, Object d, Object e, Object f,
            Object g, Object h, Object i, int layout) {
        this.root = root;
        this.l1I0ill0 = a;
        this.view2 = b;
        this.oI1O1IiI = c;
        this.O0ollOo = d;
        this.view5 = e;
        this.view6 = f;
        this.I1OIollO = g;
        this.o1Ii0l0 = h;
        this.io0o0i0 = i;
        this.layout = layout;
    }

    public ConstraintLayout O1Io111l() {
        return root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
