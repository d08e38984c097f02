/*
 * Groups unrelated stateless helpers behind three shared instances. It has a seek-table reader, a
 * Poly1305-style one-time authenticator with little-endian 32-bit load and store helpers, a flag
 * supplier, and an Android log sink whose level checks gate debug, verbose and warning output
 * under one fixed tag.
 */
package app.measurement;

import android.util.Log;

import com.google.android.gms.internal.ads.pv1;
import com.google.android.gms.internal.measurement.kd_2;

import app.logging.LogSink;
import app.support.EventDispatcher;

import java.util.Arrays;
import java.util.List;

public final class Poly1305Util implements FlagSupplier, LogSink {

    public static final Poly1305Util instance = new Poly1305Util();
    public static final Poly1305Util instanceA = new Poly1305Util();
    public static final Poly1305Util instanceB = new Poly1305Util();

    // Reads a FLAC seek table: 18-byte points of sample number, byte offset and sample count.
    public static com.google.android.gms.internal.ads.b0_2 readSeekTable(pv1 data) {
        data.f(1);
        int length = data.m();
        long end = data.b + ((long) length);
        // Integer division drops a partial point; for example, a length of 40 gives 2 points.
        int pointCount = length / 18;
        long[] sampleNumbers = new long[pointCount];
        long[] offsets = new long[pointCount];
        int index = 0;
        while (true) {
            if (index >= pointCount) {
                break;
            }
            long sampleNumber = data.r();
            if (sampleNumber == -1) {
                // The -1 sentinel ends the table early, and both arrays are cut to the points
                // already read so they stay the same length.
                sampleNumbers = Arrays.copyOf(sampleNumbers, index);
                offsets = Arrays.copyOf(offsets, index);
                break;
            }
            sampleNumbers[index] = sampleNumber;
            offsets[index] = data.r();
            data.f(2);
            index++;
        }
        // The end position is computed before the loop so that any bytes not consumed by the
        // points can be accounted for here.
        data.f((int) (end - data.b));
        return new com.google.android.gms.internal.ads.b0_2(sampleNumbers, offsets);
    }

    public static byte[] computeMac(byte[] key, byte[] data) {
        // The first 16 key bytes give the multiplier r and the last 16 give the value s, which is
        // added at the end.
        if (key.length != 32) {
            throw new IllegalArgumentException("The key length in bytes must be 32.");
        }
        // Clamped r, split into 26-bit limbs.
        long r0 = load32(0, key) & 67108863;
        // Loads at byte offsets 3, 6, 9 and 12, shifted by 2, 4, 6 and 8 bits, start at bits 26,
        // 52, 78 and 104, so each limb holds the next 26 bits.
        long r1 = (load32(3, key) >> 2) & 67108611;
        long r2 = (load32(6, key) >> 4) & 67092735;
        long r3 = (load32(9, key) >> 6) & 66076671;
        long r4 = (load32(12, key) >> 8) & 1048575;
        // Since 2^130 is congruent to 5 modulo 2^130-5, products that wrap past the top limb fold
        // back multiplied by 5.
        long s1 = r1 * 5;
        long s2 = r2 * 5;
        long s3 = r3 * 5;
        long s4 = r4 * 5;
        // The 17th byte holds the appended 1 that marks the end of each block.
        byte[] block = new byte[17];
        long h1 = 0;
        int offset = 0;
        long h2 = 0;
        long h3 = 0;
        long h4 = 0;
        long h0 = 0;
        while (offset < data.length) {
            int min = Math.min(16, data.length - offset);
            System.arraycopy(data, offset, block, 0, min);
            // A 5-byte tail block becomes bytes 0-4 of data, block[5]=1, then zeros. A full block
            // sets block[16]=1, which lands at bit 128 through the << 24 shift into limb 4.
            block[min] = 1;
            if (min != 16) {
                Arrays.fill(block, min + 1, 17, (byte) 0);
            }
            long t0 = h0 + (load32(0, block) & 67108863);
            long t1 = h1 + ((load32(3, block) >> 2) & 67108863);
            long t2 = h2 + ((load32(6, block) >> 4) & 67108863);
            long t3 = h3 + ((load32(9, block) >> 6) & 67108863);
            long t4 = h4 + ((load32(12, block) >> 8) & 67108863 | block[16] << 24);
            // This multiplies the accumulator plus the block by r, limb by limb; each d carries
            // the overflow above 26 bits of the previous one.
            long d0 = t4 * s1 + (t3 * s2 + (t2 * s3 + (t1 * s4 + t0 * r0)));
            long d1 = t4 * s2 + (t3 * s3 + (t2 * s4 + (t1 * r0 + t0 * r1))) + (d0 >> 26);
            long d2 = t4 * s3 + (t3 * s4 + (t2 * r0 + (t1 * r1 + t0 * r2))) + (d1 >> 26);
            long d3 = t4 * s4 + (t3 * r0 + (t2 * r1 + (t1 * r2 + t0 * r3))) + (d2 >> 26);
            long d4 = t4 * r0 + (t3 * r1 + (t2 * r2 + (t1 * r3 + t0 * r4))) + (d3 >> 26);
            h4 = d4 & 67108863;
            // The overflow from the top limb is multiplied by 5 and added to limb 0, reducing
            // modulo 2^130-5.
            long carry = (d4 >> 26) * 5 + (d0 & 67108863);
            offset += 16;
            h2 = d2 & 67108863;
            h3 = d3 & 67108863;
            h0 = carry & 67108863;
            h1 = (d1 & 67108863) + (carry >> 26);
        }
        // Fully carry h.
        long c2 = h2 + (h1 >> 26);
        long g2 = c2 & 67108863;
        long c3 = h3 + (c2 >> 26);
        long g3 = c3 & 67108863;
        long c4 = h4 + (c3 >> 26);
        long g4 = c4 & 67108863;
        // Empty data skips the loop, so h stays 0 and the tag equals s.
        long c0 = (c4 >> 26) * 5 + h0;
        long g0 = c0 & 67108863;
        long g1 = (h1 & 67108863) + (c0 >> 26);
        // Compute h - p.
        long n0 = g0 + 5;
        long n1 = g1 + (n0 >> 26);
        long n2 = g2 + (n1 >> 26);
        long n3 = g3 + (n2 >> 26);
        long n4 = g4 + (n3 >> 26) - 67108864L;
        // Select h if h < p, else h - p.
        long useH = n4 >> 63;
        long useReduced = ~useH;
        long out1 = g1 & useH | n1 & 67108863 & useReduced;
        long out2 = g2 & useH | n2 & 67108863 & useReduced;
        long out3 = n3 & 67108863 & useReduced | g3 & useH;
        // Add the second half of the key modulo 2^128.
        long word0 = load32(16, key) + ((g0 & useH | n0 & 67108863 & useReduced | out1 << 26) & 4294967295L);
        long word1 = load32(20, key) + ((out1 >> 6 | out2 << 20) & 4294967295L) + (word0 >> 32);
        long word2 = load32(24, key) + ((out2 >> 12 | out3 << 14) & 4294967295L) + (word1 >> 32);
        // The final mask drops the carry out of the top word, so the sum is taken modulo 2^128.
        long word3 = load32(28, key) + ((out3 >> 18 | (n4 & useReduced | g4 & useH) << 8) & 4294967295L) + (word2 >> 32) & 4294967295L;
        byte[] mac = new byte[16];
        store32(0, word0 & 4294967295L, mac);
        store32(4, word1 & 4294967295L, mac);
        store32(8, word2 & 4294967295L, mac);
        store32(12, word3, mac);
        return mac;
    }

    public static long load32(int offset, byte[] bytes) {
        // Each byte is masked with 255 to avoid sign extension, giving an unsigned little-endian
        // value; offset+3 must be within the array.
        return (((long) ((bytes[offset] & 255) | ((bytes[offset + 1] & 255) << 8) | ((bytes[offset + 2] & 255) << 16)) | ((((long) bytes[offset + 3]) & 255) << 24))) & 4294967295L;
    }

    public static void store32(int offset, long value, byte[] bytes) {
        // Writes the low 4 bytes of value in little-endian order; higher bits are ignored.
        for (int i = 0; i < 4; i++) {
            bytes[offset + i] = (byte) ((int) (255 & value));
            value >>= 8;
        }
    }

    @Override // app.measurement.FlagSupplier
    public final Object getFlagValue() {
        List flags = FlagRegistry.flags;
        return kd_2.A.zza_3().zzd();
    }

    @Override // app.logging.LogSink
    public final void log(String tag, String message) {
        // Both arguments go through checkNotNullParameter before the message is written at debug
        // level under the caller's tag.
        EventDispatcher.checkNotNullParameter("tag", tag);
        EventDispatcher.checkNotNullParameter("message", message);
        Log.d(tag, message);
    }

    public final boolean isLoggable(int level) {
        // Levels 4 and above always pass; lower levels depend on the platform's per-tag log
        // setting.
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    public final void logDebug(String msg) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", msg, null);
        }
    }

    public final void logVerbose(String msg) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", msg, null);
        }
    }

    public final void logWarning(String msg, Exception ex) {
        // Level 5 always passes isLoggable, so warnings are always written.
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", msg, ex);
        }
    }
}
