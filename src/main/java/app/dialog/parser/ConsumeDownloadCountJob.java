/*
 * Coroutine body that uses up one of today's advanced parsings. It keys the day as a yyyy-MM-dd
 * string and loads that day's row through the DAO. When no row exists it creates one seeded from
 * the remote-config limit, then lowers the count by one and writes the row back.
 * ParserDialogViewModel.trackDownloadResult runs it on the IO dispatcher.
 */
package app.dialog.parser;

import app.config.RemoteConfigManager;

import fensadex.FensaDex;
import fensadex.FensaDexDao;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ig.ins.saver.video.downloader.app.dialog.parser.ParserDialogViewModel$consumeDownloadCount$1", f = "ParserDialogViewModel.kt", l = {}, m = "invokeSuspend")
public final class ConsumeDownloadCountJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final ParserDialogViewModel viewModel;

    public ConsumeDownloadCountJob(ParserDialogViewModel parserDialogViewModel, kotlin.coroutines.Continuation<? super ConsumeDownloadCountJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = parserDialogViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each run needs its own instance, so create builds a fresh job bound to the same view
        // model.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ConsumeDownloadCountJob(this.viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument reaches create, which does not read it, and the fresh job's body runs
        // with Unit.
        return ((ConsumeDownloadCountJob) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the incoming result is a failure, so a failed resume never reaches the DAO.
        kotlin.ResultKt.throwOnFailure(obj);
        // The English locale keeps the digits ASCII, and the default time zone makes the day roll
        // over at local midnight. The other count jobs build the same key, so all of them hit the
        // same row.
        String format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        FensaDexDao fensaDexDao = this.viewModel.fensaDexDao;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "timeTag");
        FensaDex findByTimeTag = fensaDexDao.findByTimeTag(format);
        if (findByTimeTag == null) {
            RemoteConfigManager remoteConfigManager = RemoteConfigManager.INSTANCE;
            remoteConfigManager.getClass();
            findByTimeTag = new FensaDex(format, ((Number) RemoteConfigManager.advancedParsingLimit.getValue()).intValue());
        }
        // No lower bound applies. With a limit of 3 and no row, the stored count becomes 2, and a
        // row already at 0 is stored as -1.
        findByTimeTag.effectTime--;
        fensaDexDao.insert(findByTimeTag);
        return kotlin.Unit.INSTANCE;
    }
}
