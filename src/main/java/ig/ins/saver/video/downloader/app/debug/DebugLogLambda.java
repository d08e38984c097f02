/*
 * A coroutine body run from the debug screen that saves a discount record pairing today's date
 * with the device's time since boot, then asks the activity to refresh its subscription state.
 * invoke builds a fresh copy through create and runs invokeSuspend on it once; nothing inside
 * suspends.
 */
package ig.ins.saver.video.downloader.app.debug;

import android.os.SystemClock;

import app.support.k_2;

import discount.DiscountRecord;

import ig.ins.saver.video.downloader.app.app.App;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "ig.ins.saver.video.downloader.app.dt.DebugActivity$initListener$2$1", f = "DebugActivity.kt", l = {}, m = "invokeSuspend")
public final class DebugLogLambda extends SuspendLambda implements Function2 {
    // Passed to each copy made by create; it is the target of the final refresh call.
    public final DebugActivity activity;

    public DebugLogLambda(DebugActivity debugActivity, Continuation<? super DebugLogLambda> continuation) {
        super(2, (Continuation) continuation);
        this.activity = debugActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DebugLogLambda(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((DebugLogLambda) (Object) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure in the resume value before the record is built.
        ResultKt.throwOnFailure(obj);
        // 拿到当前日期字符串
        String timeTag = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        // Milliseconds since boot, counting deep sleep. It restarts from zero after a reboot, so
        // values are not comparable across restarts.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        k_2.e("timeTag", timeTag);
        DiscountRecord discountRecord = new DiscountRecord(timeTag, elapsedRealtime);
        App.Companion.getInstance().getSettingsRepository().saveDiscountRecord(discountRecord);

        // Called only after the save returns, so the refresh can read the new record.
        DebugActivity.access$syncSubscriptionState(this.activity);
        return Unit.INSTANCE;
    }
}
