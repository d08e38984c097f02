/*
 * Retry button of the parser dialog: cancels the parse for the dialog's source URL, then closes
 * the page with code 20. The cancel call is made while the dialog is still open.
 */
package app.dialog.parser;

import android.view.View;

public final class RetryClickHandler extends ci.m_2 implements bi.l_2 {

    public final ParsingDownloadDialog dialog;

    public RetryClickHandler(ParsingDownloadDialog parsingDownloadDialog) {
        super(1);
        this.dialog = parsingDownloadDialog;
    }

    @Override
    public final Object b(Object obj) {
        ci.k_2.f("it", (View) obj);
        ParsingDownloadDialog parsingDownloadDialog = this.dialog;
        parsingDownloadDialog.getMainViewModel().cancelParsing(parsingDownloadDialog.getSourceUrl());
        parsingDownloadDialog.closePage("", 20);
        return ph.q_2.a;
    }
}
