/*
 * Coroutine body that returns today's count row, creating it on first use. It keys the day as
 * yyyy-MM-dd and looks the row up through the view model's DAO. If no row exists, it builds one
 * seeded with the remote-config advanced-parsing limit and inserts it before returning it.
 * ParserDialogViewModel.completeIncentive calls invokeSuspend directly to get the row it then
 * increments.
 */
package app.dialog.parser;

import app.config.RemoteConfigManager;

import fensadex.FensaDex;
import fensadex.FensaDexDao;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ig.ins.saver.video.downloader.app.dialog.parser.ParserDialogViewModel$getUserFensaDexBean$2", f = "ParserDialogViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetUserFensaDexBeanJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final ParserDialogViewModel viewModel;

    public GetUserFensaDexBeanJob(ParserDialogViewModel parserDialogViewModel, kotlin.coroutines.Continuation<? super GetUserFensaDexBeanJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = parserDialogViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each run needs its own instance; the view model is shared between instances.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new GetUserFensaDexBeanJob(this.viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GetUserFensaDexBeanJob) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the incoming result is a failure, so a failed resume never touches the DAO.
        kotlin.ResultKt.throwOnFailure(obj);
        // The English locale and default time zone match the keys the other count jobs build.
        String format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        ParserDialogViewModel parserDialogViewModel = this.viewModel;
        FensaDexDao fensaDexDao = parserDialogViewModel.fensaDexDao;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "timeTag");
        FensaDex findByTimeTag = fensaDexDao.findByTimeTag(format);
        if (findByTimeTag == null) {
            RemoteConfigManager remoteConfigManager = RemoteConfigManager.INSTANCE;
            remoteConfigManager.getClass();
            // Example: with a remote limit of 5 and no row for today, a row holding 5 is created,
            // saved and returned.
            findByTimeTag = new FensaDex(format, ((Number) RemoteConfigManager.advancedParsingLimit.getValue()).intValue());
            // Only a new row is inserted here. An existing row is returned unchanged, so its count
            // is never reset to the limit.
            parserDialogViewModel.fensaDexDao.insert(findByTimeTag);
        }
        return findByTimeTag;
    }
}
