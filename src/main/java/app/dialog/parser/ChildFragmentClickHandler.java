/*
 * Opens the login dialog through the parsing dialog's child fragment manager, so the login dialog
 * belongs to the parsing dialog and is removed with it.
 */
package app.dialog.parser;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.instagram.dialog.LoginDialogFragment;

public final class ChildFragmentClickHandler extends ci.m_2 implements bi.l_2 {

    public final ParsingDownloadDialog dialog;

    public ChildFragmentClickHandler(ParsingDownloadDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object b(Object obj) {
        ci.k_2.f("it", (View) obj);
        LoginDialogFragment.LoginDialogLauncher loginDialogLauncher = LoginDialogFragment.launcher;
        FragmentManager childFragmentManager = this.dialog.getChildFragmentManager();
        ci.k_2.e("childFragmentManager", childFragmentManager);
        // getClass throws NullPointerException if the static launcher is null, before show runs.
        loginDialogLauncher.getClass();
        LoginDialogFragment.LoginDialogLauncher.show(childFragmentManager);
        return ph.q_2.a;
    }
}
