package app.dialog.parser;

import app.config.RemoteConfigManager;

import fensadex.FensaDex;
import fensadex.FensaDexDao;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Uses up one of today's parsing allowances and stores the new count.
 */
@vh.e_2(c = "ig.ins.saver.video.downloader.app.dialog.parser.ParserDialogViewModel$consumeDownloadCount$1", f = "ParserDialogViewModel.kt", l = {}, m = "invokeSuspend")
public final class ConsumeDownloadCountJob extends vh.i implements bi.p {

    public final ParserDialogViewModel viewModel;

    public ConsumeDownloadCountJob(ParserDialogViewModel parserDialogViewModel, th.d_2<? super ConsumeDownloadCountJob> continuation) {
        super(2, (th.d_2) continuation);
        this.viewModel = parserDialogViewModel;
    }

    @Override
    public final th.d_2<ph.q_2> e(Object obj, th.d_2<?> continuation) {
        return (th.d_2<ph.q_2>) (th.d_2) new ConsumeDownloadCountJob(this.viewModel, (th.d_2) continuation);
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        return ((ConsumeDownloadCountJob) (Object) e((tk.b0_2) obj, (th.d_2) obj2)).l(ph.q_2.a);
    }

    @Override
    public final Object l(Object obj) {
        uh.a_2 suspended = uh.a_2.COROUTINE_SUSPENDED;
        ph.k_2.b(obj);
        // The row key is today's date in the device's default time zone, so the allowance starts
        // over when the local date changes.
        String format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        FensaDexDao fensaDexDao = this.viewModel.fensaDexDao;
        ci.k_2.e("timeTag", format);
        FensaDex findByTimeTag = fensaDexDao.findByTimeTag(format);
        // With no row for today, counting starts from the remote advanced parsing limit. With a
        // limit of 5, the stored count becomes 4.
        if (findByTimeTag == null) {
            RemoteConfigManager remoteConfigManager = RemoteConfigManager.INSTANCE;
            remoteConfigManager.getClass();
            findByTimeTag = new FensaDex(format, ((Number) RemoteConfigManager.advancedParsingLimit.getValue()).intValue());
        }
        findByTimeTag.effectTime--;
        fensaDexDao.insert(findByTimeTag);
        return ph.q_2.a;
    }
}
