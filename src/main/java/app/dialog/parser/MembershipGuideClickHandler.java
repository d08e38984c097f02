/*
 * Opens the membership guide screen from the parser dialog, passing "detect_guide" as its source
 * value and false as the flag.
 */
package app.dialog.parser;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import ig.ins.saver.video.downloader.app.membership.MembershipGuideActivity;

public final class MembershipGuideClickHandler extends ci.m_2 implements bi.l_2 {

    public final ParsingDownloadDialog dialog;

    public MembershipGuideClickHandler(ParsingDownloadDialog parsingDownloadDialog) {
        super(1);
        this.dialog = parsingDownloadDialog;
    }

    @Override
    public final Object b(Object obj) {
        ci.k_2.f("it", (View) obj);
        MembershipGuideActivity.Companion companion = MembershipGuideActivity.companion;
        // requireActivity throws IllegalStateException if the dialog is no longer attached, so a
        // late click fails here.
        FragmentActivity requireActivity = this.dialog.requireActivity();
        ci.k_2.e("requireActivity()", requireActivity);
        MembershipGuideActivity.Companion.start(requireActivity, "detect_guide", false);
        return ph.q_2.a;
    }
}
