/*
 * Adds one ad value to two running totals kept in the "ad_value_ins2" preferences: one over a
 * 24-hour window and one over a 72-hour window, each timed by SystemClock.elapsedRealtime. For
 * each window the code either starts a new window, passing a positive old total to u9_2.b, or adds
 * the value. When the sum passes the limit read from om.B or om.C, it calls u9_2.b with the sum
 * and zeroes the total. invoke builds a fresh copy through create and runs its body at once, and
 * the body never suspends.
 */
package app.ads3;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import app.adcache.AdManager;

import kotlin.jvm.functions.Function2;

import com.google.android.gms.internal.ads.om;
import com.google.android.gms.internal.ads.u9_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.obleria.video.libad.utils.AdValueUtils$logAdValue$1", f = "AdValueUtils.kt", l = {}, m = "invokeSuspend")
public final class LogAdValueCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // May be null; invokeSuspend then returns Unit without touching preferences.
    public final Context context;
    public final float adValue;

    public LogAdValueCoroutine(Context context, float adValue, Continuation<? super LogAdValueCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.adValue = adValue;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Binds a new instance with the same context and value to the given continuation, so each
        // run starts from the captured inputs.
        return (Continuation<Unit>) (Continuation) new LogAdValueCoroutine(this.context, this.adValue, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        float stored72h;
        SharedPreferences.Editor edit;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        Context appContext = this.context;
        if (appContext == null) {
            return Unit.INSTANCE;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("ad_value_ins2", 0);
        // Holds the class lock across each read, add and write, so two runs of this class cannot
        // both read the same old total and drop one value.
        synchronized (LogAdValueCoroutine.class) {
        float value24h = sharedPreferences.getFloat("ad_value_24h", 0.0f);
        float total24h = value24h + this.adValue;
        // 86400000 ms is 24 hours. A stored time larger than now also starts a new window, because
        // elapsed time restarts from zero at boot. With no stored time the default 0 is used, so
        // this branch is taken only once uptime exceeds 24 hours.
        if (elapsedRealtime - sharedPreferences.getLong("user_time_24", 0) > 86400000 || elapsedRealtime < sharedPreferences.getLong("user_time_24", 0)) {
            if (value24h > 0.0f) {
                // The finished window's total is passed on only when positive, and this run's
                // value is not part of it.
                u9_2.b(AdManager.application, "ad_value_24h", new kotlin.Pair[]{new kotlin.Pair<>("value_day", String.valueOf(value24h))});
            }
            sharedPreferences.edit().putLong("user_time_24", elapsedRealtime).apply();
            // The new window starts with just this value, not the sum.
            edit = sharedPreferences.edit().putFloat("ad_value_24h", this.adValue);
        } else {
            float limit24h = om.B;
            float threshold24h = limit24h < 0.0f ? 0.2f : limit24h;
            // A negative limit falls back to 0.2 but never triggers the event
            if (total24h > threshold24h && !((threshold24h == 0.2f) && limit24h < 0.0f)) {
                u9_2.b(AdManager.application, "ad_reached_value_24h", new kotlin.Pair[]{new kotlin.Pair<>("value_day", String.valueOf(total24h))});
                edit = sharedPreferences.edit().putFloat("ad_value_24h", 0.0f);
            } else {
                edit = sharedPreferences.edit().putFloat("ad_value_24h", total24h);
            }
        }
        edit.apply();
        // apply updates the in-memory map at once, so reads after this line see the 24-hour write.
        float value72h = sharedPreferences.getFloat("ad_value_72h", 0.0f);
        float total72h = value72h + this.adValue;
        // 259200000 ms is 72 hours; the same rules as the 24-hour block apply, with om.C as the
        // limit.
        if (elapsedRealtime - sharedPreferences.getLong("user_time_72", 0) > 259200000 || elapsedRealtime < sharedPreferences.getLong("user_time_72", 0)) {
            if (value72h > 0.0f) {
                u9_2.b(AdManager.application, "ad_value_72h", new kotlin.Pair[]{new kotlin.Pair<>("value_day", String.valueOf(value72h))});
            }
            sharedPreferences.edit().putLong("user_time_72", elapsedRealtime).apply();
            stored72h = this.adValue;
        } else {
            float limit72h = om.C;
            float threshold72h = limit72h < 0.0f ? 0.2f : limit72h;
            if (total72h > threshold72h && !((threshold72h == 0.2f) && limit72h < 0.0f)) {
                u9_2.b(AdManager.application, "ad_reached_value_72h", new kotlin.Pair[]{new kotlin.Pair<>("value_day", String.valueOf(total72h))});
                stored72h = 0.0f;
            } else {
                stored72h = total72h;
            }
        }
        edit = sharedPreferences.edit().putFloat("ad_value_72h", stored72h);
        edit.apply();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the body immediately with Unit as the input result and returns Unit.INSTANCE.
        return ((LogAdValueCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
