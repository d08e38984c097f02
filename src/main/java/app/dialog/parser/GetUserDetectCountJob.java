/*
 * Coroutine body that reads today's remaining advanced-parsing count and writes nothing.
 */
package app.dialog.parser;

import fensadex.FensaDex;
import fensadex.FensaDexDao;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@vh.e_2(c = "ig.ins.saver.video.downloader.app.dialog.parser.ParserDialogViewModel$getUserDetectCount$2", f = "ParserDialogViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetUserDetectCountJob extends vh.i implements bi.p {

    public final ParserDialogViewModel viewModel;

    public GetUserDetectCountJob(ParserDialogViewModel parserDialogViewModel, th.d_2<? super GetUserDetectCountJob> continuation) {
        super(2, (th.d_2) continuation);
        this.viewModel = parserDialogViewModel;
    }

    @Override
    public final th.d_2<ph.q_2> e(Object obj, th.d_2<?> continuation) {
        // Each run gets a fresh instance bound to the same view model.
        return (th.d_2<ph.q_2>) (th.d_2) new GetUserDetectCountJob(this.viewModel, (th.d_2) continuation);
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        // The first argument must be a tk.b0_2 or the cast throws; it is passed on but not read.
        return ((GetUserDetectCountJob) (Object) e((tk.b0_2) obj, (th.d_2) obj2)).l(ph.q_2.a);
    }

    @Override
    public final Object l(Object obj) {
        uh.a_2 suspended = uh.a_2.COROUTINE_SUSPENDED;
        ph.k_2.b(obj);
        // This is the same yyyy-MM-dd key as ConsumeDownloadCountJob and GetUserFensaDexBeanJob
        // use. It is built with the English locale in the default time zone, so all three jobs hit
        // the same row.
        String format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        FensaDexDao fensaDexDao = this.viewModel.fensaDexDao;
        ci.k_2.e("timeTag", format);
        FensaDex findByTimeTag = fensaDexDao.findByTimeTag(format);
        // Returns 0 when today has no row. GetUserFensaDexBeanJob instead seeds a missing row
        // from remote config, so the two can disagree before that job runs.
        return new Integer(findByTimeTag != null ? findByTimeTag.effectTime : 0);
    }
}
