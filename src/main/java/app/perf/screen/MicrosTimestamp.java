/*
 * Records a moment as two microsecond values: wall-clock time and boot-relative elapsed time. The
 * object can be sent through a Parcel.
 */
package app.perf.screen;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public final class MicrosTimestamp implements Parcelable {

    /**
     * wallMicros comes from a millisecond clock, so its last three digits are always zero.
     * elapsedMicros has true microsecond precision.
     */
    public long wallMicros, elapsedMicros;

    public MicrosTimestamp(long wallMicros, long elapsedMicros) {
        this.wallMicros = wallMicros;
        this.elapsedMicros = elapsedMicros;
    }

    public MicrosTimestamp() {
        this(
                TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()),
                TimeUnit.NANOSECONDS.toMicros(
                        SystemClock.elapsedRealtimeNanos()
                )
        );
    }

    /**
     * Measures on the monotonic clock. A timestamp taken at 1,000,000 µs and read at 1,250,000 µs
     * returns 250,000.
     */
    public final long getElapsedMicros() {
        return new MicrosTimestamp().elapsedMicros - this.elapsedMicros;
    }

    public final long getWallMicros() {
        return wallMicros;
    }

    public final void reset() {
        wallMicros = TimeUnit.MILLISECONDS.toMicros(
                System.currentTimeMillis()
        );
        elapsedMicros = TimeUnit.NANOSECONDS.toMicros(
                SystemClock.elapsedRealtimeNanos()
        );
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The write order must match createFromParcel. Java evaluates arguments left to right, so
        // the first readLong fills wallMicros.
        dest.writeLong(wallMicros);
        dest.writeLong(elapsedMicros);
    }

    public static final Creator<MicrosTimestamp> CREATOR = new Creator<MicrosTimestamp>() {
        @Override
        public MicrosTimestamp createFromParcel(Parcel in) {
            return new MicrosTimestamp(in.readLong(), in.readLong());
        }

        @Override
        public MicrosTimestamp[] newArray(int size) {
            return new MicrosTimestamp[size];
        }
    };

}
