package app.dialog.parser;

import app.config.RemoteConfigManager;

import fensadex.FensaDex;
import fensadex.FensaDexDao;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Returns today's limit row, creating and storing it first if it is missing.
 */
@vh.e_2(c = "ig.ins.saver.video.downloader.app.dialog.parser.ParserDialogViewModel$getUserFensaDexBean$2", f = "ParserDialogViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetUserFensaDexBeanJob extends vh.i implements bi.p {

    public final ParserDialogViewModel viewModel;

    public GetUserFensaDexBeanJob(ParserDialogViewModel parserDialogViewModel, th.d_2<? super GetUserFensaDexBeanJob> continuation) {
        super(2, (th.d_2) continuation);
        this.viewModel = parserDialogViewModel;
    }

    @Override
    public final th.d_2<ph.q_2> e(Object obj, th.d_2<?> continuation) {
        return (th.d_2<ph.q_2>) (th.d_2) new GetUserFensaDexBeanJob(this.viewModel, (th.d_2) continuation);
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        return ((GetUserFensaDexBeanJob) (Object) e((tk.b0_2) obj, (th.d_2) obj2)).l(ph.q_2.a);
    }

    @Override
    public final Object l(Object obj) {
        uh.a_2 suspended = uh.a_2.COROUTINE_SUSPENDED;
        ph.k_2.b(obj);
        String format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        ParserDialogViewModel parserDialogViewModel = this.viewModel;
        FensaDexDao fensaDexDao = parserDialogViewModel.fensaDexDao;
        ci.k_2.e("timeTag", format);
        FensaDex findByTimeTag = fensaDexDao.findByTimeTag(format);
        // The seeded row is stored, so ConsumeDownloadCountJob later finds it and counts down from
        // the same starting value even if remote config changes during the day.
        if (findByTimeTag == null) {
            RemoteConfigManager remoteConfigManager = RemoteConfigManager.INSTANCE;
            remoteConfigManager.getClass();
            findByTimeTag = new FensaDex(format, ((Number) RemoteConfigManager.advancedParsingLimit.getValue()).intValue());
            parserDialogViewModel.fensaDexDao.insert(findByTimeTag);
        }
        return findByTimeTag;
    }
}
