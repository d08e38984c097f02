/*
 * Coroutine body that lowers today's membership show count in the local store by one. The record
 * is keyed by the current date formatted as yyyy-MM-dd, and the DAO comes from the App singleton.
 * If no record exists, a default one is built, decremented and written back with insert. It runs
 * without suspending and returns Unit.
 */
package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.os.SystemClock;

import ig.ins.saver.video.downloader.app.app.App;
import ig.ins.saver.video.downloader.app.launcher.LauncherActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import localsave.LocalSaveDao;
import localsave.LocalSaveEntity;

@DebugMetadata(c = "ig.ins.saver.video.downloader.app.launcher.LauncherActivity$refreshShowMembershipCount$1", f = "LauncherActivity.kt", l = {}, m = "invokeSuspend")
public final class RefreshMembershipCountCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LauncherActivity activity;

    public RefreshMembershipCountCoroutine(LauncherActivity launcherActivity) {
        this(launcherActivity, null);
    }

    public RefreshMembershipCountCoroutine(LauncherActivity launcherActivity, Continuation<? super RefreshMembershipCountCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = launcherActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RefreshMembershipCountCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons i = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Locale.ENGLISH keeps the formatted tag identical whatever the device locale is.
        String string = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        LocalSaveDao dao = (LocalSaveDao) App.Companion.getInstance().localSaveDao.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "dateFormat");
        LocalSaveEntity localSaveEntity = dao.findByTagAndType(string, "vip");
        if (localSaveEntity == null) {
            // A missing row is built with the default count but not inserted here; the insert
            // below stores it already decremented, so a default of 3 is saved as 2.
            localSaveEntity = new LocalSaveEntity(SystemClock.elapsedRealtime(), string, "vip", this.activity.getDefaultEffectCount(), 16, 0);
        }
        // No lower bound is applied, so a stored count of 0 becomes -1.
        localSaveEntity.showVipEffectCount--;
        // The same insert call is used for both the newly built row and an existing one.
        dao.insert(localSaveEntity);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((RefreshMembershipCountCoroutine) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }
}
