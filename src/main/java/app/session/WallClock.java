package app.session;

import android.os.SystemClock;

import com.google.android.gms.internal.ads.gk_2;
import com.google.android.gms.internal.measurement.wd_2;
import com.google.android.gms.internal.measurement.xd_2;

import measurement.FlagRegistry;
import measurement.ValueSupplier;

import java.util.List;

import session.TimeSource;

import time.TimeScale;
import time.TimeSpan;

// Firebase Sessions' WallClock and a measurement flag supplier, moved out of app/core/DeviceClock.
public final class WallClock implements ValueSupplier, TimeSource {
    /*=app.core.DeviceClock.instance=*/
    public static final WallClock instance = new WallClock();

    @Override // session.TimeSource
    public long elapsedTime() {
        int i = TimeSpan.token;
        // Based on elapsedRealtime, which keeps counting during deep sleep and ignores wall-clock
        // changes.
        return gk_2.d(SystemClock.elapsedRealtime(), TimeScale.MILLISECONDS);
    }

    @Override // session.TimeSource
    public long currentTimeMicros() {
        // Only millisecond precision; the last three digits are always zero, e.g. 1700 ms gives
        // 1700000.
        return System.currentTimeMillis() * 1000L;
    }

    @Override // measurement.ValueSupplier
    public Object get() {
        List list = FlagRegistry.flags;
        return ((xd_2) wd_2.A.z.zza_3()).zza();
    }
}
