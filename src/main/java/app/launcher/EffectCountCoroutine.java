/*
 * Coroutine body that reads the per-day membership record from the local store and returns its
 * show count. If no record exists, it first creates and stores a default one. The constructor
 * captures the DAO, the tag string and the activity. create() copies them into a new instance
 * bound to the given continuation, and invoke() runs that copy's invokeSuspend() at once. The body
 * never suspends, so it returns the count directly as a boxed Integer rather than the suspended
 * marker.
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

import ig.ins.saver.video.downloader.app.launcher.LauncherActivity;

import localsave.LocalSaveDao;
import localsave.LocalSaveEntity;

@DebugMetadata(c = "ig.ins.saver.video.downloader.app.launcher.LauncherActivity$getShowMembershipEffectCount$effectCount$1", f = "LauncherActivity.kt", l = {}, m = "invokeSuspend")
public final class EffectCountCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LocalSaveDao dao;
    // Used as the record's tag in findByTagAndType; invokeSuspend requires it to be non-null.
    public final String dateFormat;
    public final LauncherActivity activity;

    public EffectCountCoroutine(LocalSaveDao localSaveDao, String str, LauncherActivity launcherActivity) {
        this(localSaveDao, str, launcherActivity, null);
    }

    public EffectCountCoroutine(LocalSaveDao localSaveDao, String str, LauncherActivity launcherActivity, Continuation<? super EffectCountCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.dao = localSaveDao;
        this.dateFormat = str;
        this.activity = launcherActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EffectCountCoroutine(this.dao, this.dateFormat, this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons i = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value carries a failure, so a failed resume never reaches the
        // DAO.
        ResultKt.throwOnFailure(obj);
        String str = this.dateFormat;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "dateFormat");
        LocalSaveDao localSaveDao = this.dao;
        LocalSaveEntity localSaveEntity = localSaveDao.findByTagAndType(str, "vip");
        if (localSaveEntity == null) {
            // No row for this tag yet: build one of type "vip" whose count starts at
            // getDefaultEffectCount(), insert it and use it as the result; a later call with the
            // same tag finds the stored row instead.
            LocalSaveEntity localSaveEntity2 = new LocalSaveEntity(SystemClock.elapsedRealtime(), str, "vip", this.activity.getDefaultEffectCount(), 16, 0);
            localSaveDao.insert(localSaveEntity2);
            localSaveEntity = localSaveEntity2;
        }
        // For a freshly created record this equals the activity's default count.
        return new Integer(localSaveEntity.showVipEffectCount);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        // Builds a fresh instance through create() and runs its body with Unit.
        return ((EffectCountCoroutine) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }
}
