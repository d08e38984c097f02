/*
 * Handles the dialog's home button. When the dialog's parsingState has code 2003 and the host is
 * HomeActivity, it hands the result over with true. Otherwise it cancels the parse for the source
 * URL and closes the page with code 3.
 */
package app.dialog.parser;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import ig.ins.saver.video.downloader.app.main.HomeActivity;

public final class HomeClickHandler extends ci.m_2 implements bi.l_2 {

    public final ParsingDownloadDialog dialog;

    public HomeClickHandler(ParsingDownloadDialog parsingDownloadDialog) {
        super(1);
        this.dialog = parsingDownloadDialog;
    }

    @Override
    public final Object b(Object obj) {
        ci.k_2.f("it", (View) obj);
        ParsingDownloadDialog parsingDownloadDialog = this.dialog;
        DownloadRequest request = parsingDownloadDialog.parsingState;
        Integer num = request != null ? request.type : null;
        FragmentActivity requireActivity;
        // Code 2003 alone is not enough: in any other activity the else branch cancels and closes
        // instead.
        if (num != null && num.intValue() == 2003 && (requireActivity = parsingDownloadDialog.getActivity()) instanceof HomeActivity) {
            ParsingDownloadDialog.handleDownloadResult(parsingDownloadDialog, (HomeActivity) requireActivity, true);
        } else {
            parsingDownloadDialog.getMainViewModel().cancelParsing(parsingDownloadDialog.getSourceUrl());
            parsingDownloadDialog.closePage("", 3);
        }
        return ph.q_2.a;
    }
}
