/*
 * Starts the download from the parser dialog. It passes a new ParsingDownloadCoroutine bound to
 * the dialog, together with androidx.lifecycle.z_2.f of the dialog, to a9.g_2.c.
 */
package app.dialog.parser;

import android.view.View;

public final class StartDownloadClickHandler extends ci.m_2 implements bi.l_2 {

    public final ParsingDownloadDialog dialog;

    public StartDownloadClickHandler(ParsingDownloadDialog parsingDownloadDialog) {
        super(1);
        this.dialog = parsingDownloadDialog;
    }

    @Override
    public final Object b(Object obj) {
        ci.k_2.f("it", (View) obj);
        ParsingDownloadDialog parsingDownloadDialog = this.dialog;
        a9.g_2.c(androidx.lifecycle.z_2.f(parsingDownloadDialog), null, new ParsingDownloadCoroutine(parsingDownloadDialog, null), 3);
        return ph.q_2.a;
    }
}
