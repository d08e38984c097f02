/*
 * Checks both ad-value windows in the "ad_value_ins2" preferences without adding any value, so
 * finished windows are closed out. A stored start time of 0 is replaced by the current elapsed
 * realtime. A window that has run its full length, or whose start lies ahead of now after a
 * reboot, has any positive total passed to u9_2.b and zeroed, and its start time reset. It writes
 * the same keys and start times that LogAdValueCoroutine compares against.
 */
package app.ads3;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import app.adcache.AdManager;

import kotlin.jvm.functions.Function2;

import com.google.android.gms.internal.ads.u9_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.obleria.video.libad.utils.AdValueUtils$resetUserTime$2", f = "AdValueUtils.kt", l = {}, m = "invokeSuspend")
public final class ResetUserTimeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public ResetUserTimeCoroutine(Context context, Continuation<? super ResetUserTimeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ResetUserTimeCoroutine(this.context, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("ad_value_ins2", 0);
        long lastTime24h = sharedPreferences.getLong("user_time_24", 0);
        if (lastTime24h != 0) {
            // Uses >= here, so exactly 86400000 ms (24 hours) already ends the window;
            // LogAdValueCoroutine needs strictly more.
            if (elapsedRealtime < lastTime24h || elapsedRealtime - lastTime24h >= 86400000) {
                float value24h = sharedPreferences.getFloat("ad_value_24h", 0.0f);
                // A zero total is neither passed on nor rewritten; only the start time moves.
                if (value24h > 0.0f) {
                    u9_2.b(AdManager.application, "ad_value_24h", new kotlin.Pair[]{new kotlin.Pair<>("value_day", String.valueOf(value24h))});
                    sharedPreferences.edit().putFloat("ad_value_24h", 0.0f).apply();
                }
                sharedPreferences.edit().putLong("user_time_24", elapsedRealtime).apply();
            }
        } else {
            sharedPreferences.edit().putLong("user_time_24", elapsedRealtime).apply();
        }
        // Read after the 24-hour block. The two windows are independent, each with its own start
        // time.
        long lastTime72h = sharedPreferences.getLong("user_time_72", 0);
        if (lastTime72h == 0) {
            sharedPreferences.edit().putLong("user_time_72", elapsedRealtime).apply();
        } else if (elapsedRealtime < lastTime72h || elapsedRealtime - lastTime72h >= 259200000) {
            float value72h = sharedPreferences.getFloat("ad_value_72h", 0.0f);
            if (value72h > 0.0f) {
                u9_2.b(AdManager.application, "ad_value_72h", new kotlin.Pair[]{new kotlin.Pair<>("value_day", String.valueOf(value72h))});
                sharedPreferences.edit().putFloat("ad_value_72h", 0.0f).apply();
            }
            sharedPreferences.edit().putLong("user_time_72", elapsedRealtime).apply();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the body at once with Unit as the input result; it never suspends.
        return ((ResetUserTimeCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
