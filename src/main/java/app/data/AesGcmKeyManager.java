/*
 * Groups unrelated static helpers in one class: color matrices and sRGB linearization, binary
 * searches over sorted arrays, shared empty arrays, and a wrapper that turns null into a sentinel.
 * As a ph2, it turns AES-GCM parameters into a Tink key template. The template holds the type URL,
 * a serialized nk2 built from aesParameters.B, and an int chosen by the output variant. As an f0,
 * it returns an int read from a flag accessor. The groups share no state.
 */
package app.data;

import com.google.android.gms.internal.ads.af2;
import com.google.android.gms.internal.ads.ai2;
import com.google.android.gms.internal.ads.cf2;
import com.google.android.gms.internal.ads.ci_2;
import com.google.android.gms.internal.ads.fl2;
import com.google.android.gms.internal.ads.gl2;
import com.google.android.gms.internal.ads.gr0;
import com.google.android.gms.internal.ads.n11;
import com.google.android.gms.internal.ads.nk2;
import com.google.android.gms.internal.ads.oh2;
import com.google.android.gms.internal.ads.oo2;
import com.google.android.gms.internal.ads.ph2;
import com.google.android.gms.internal.ads.z1_2;
import com.google.android.gms.internal.ads.ze2;
import com.google.android.gms.internal.measurement.xa_2;

import app.measurement.f0;
import app.measurement.h0_2;

import java.security.GeneralSecurityException;
import java.util.List;

import wk.w_2;

public class AesGcmKeyManager implements ph2, f0 {
    public static final n11 SINGLETON = new n11();
    public static final AesGcmKeyManager INSTANCE = new AesGcmKeyManager();
    public static final AesGcmKeyManager SECOND_INSTANCE = new AesGcmKeyManager();
    public static final float[][] XYZ_TO_CONE = {{0.401288F, 0.650173F, -0.051461F}, {-0.250268F, 1.204414F, 0.045854F},
            {-0.002079F, 0.048952F, 0.953127F}};
    public static final float[][] CONE_TO_XYZ = {{1.8620678F, -1.0112547F, 0.14918678F}, {0.38752654F, 0.62144744F, -0.00897398F},
            {-0.0158415F, -0.03412294F, 1.0499644F}};
    /**
     * The D65 reference white in XYZ on a 0–100 scale. This is the same scale that srgbToLinear
     * returns.
     */
    public static final float[] whitePoint = {95.047F, 100.0F, 108.883F};
    public static final float[][] SRGB_TO_XYZ = {{0.41233894F, 0.35762063F, 0.18051042F}, {0.2126F, 0.7152F, 0.0722F},
            {0.01932141F, 0.11916382F, 0.9503448F}};
    /**
     * Shared zero-length arrays let callers hand out empty results without allocating.
     */
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    public static final gr0 noneStatus = new gr0(2, "NONE");
    public static final gr0 pendingStatus = new gr0(2, "PENDING");

    /**
     * Null is swapped for ci_2.B, so w_2 never receives null.
     */
    public static final w_2 toStateFlow(Object obj) {
        if (obj == null) {
            obj = ci_2.B;
        }
        return new w_2(obj);
    }

    // Returns the index of value, or the bitwise complement of its insertion point.
    public static int binarySearchInt(int size, int value, int[] array) {
        // Only the first size entries are searched, and they must be in ascending order. Example:
        // with array [2,5,9], size 3 and value 7, low goes to 2, then high drops to 1, and the
        // method returns ~2 = -3.
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // The unsigned shift keeps the midpoint correct even when low + high overflows int.
            int mid = (low + high) >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue <= value) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return ~low;
    }

    // Returns the index of value, or the bitwise complement of its insertion point.
    public static int binarySearchLong(long[] array, int size, long value) {
        // The same loop as binarySearchInt, applied to longs.
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue <= value) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return ~low;
    }

    /**
     * Applies the sRGB transfer curve and scales the result to 0–100. Example: 255 gives f = 1 and
     * returns 100. 10 gives f ≈ 0.0392, which falls on the linear branch and returns ≈ 0.3035.
     */
    public static float srgbToLinear(int component) {
        float f = component / 255.0f;
        return (f <= 0.04045f ? f / 12.92f : (float) Math.pow((f + 0.055f) / 1.055f, 2.4000000953674316d)) * 100.0f;
    }

    /**
     * Inverts the CIELAB L* formula for L* = 50, giving ((50+16)/116)^3 × 100 ≈ 18.42 on the Y
     * scale.
     */
    public static float labEpsilonLimit() {
        return (float) Math.pow((50.0f + 16.0) / 116.0, 3.0) * 100.0f;
    }

    @Override
    public ai2 c(z1_2 parameters) throws GeneralSecurityException {
        // Any z1_2 that is not an af2 fails here with a ClassCastException, not a
        // GeneralSecurityException.
        af2 aesParameters = (af2) parameters;
        oh2 serialization = cf2.a;
        fl2 instance = gl2.x();
        // Tink uses this type URL to pick the key manager that reads the serialized value.
        instance.k("type.googleapis.com/google.crypto.tink.AesGcmKey");
        oo2 instance2 = nk2.y();
        instance2.i();
        nk2.B((nk2) instance2.A, aesParameters.B);
        instance.l(((nk2) instance2.e()).b());
        ze2 variant = aesParameters.C;
        // Each of the three known variants maps to its own int. Any other variant, including null,
        // reaches the exception.
        if (ze2.b.equals(variant)) {
            instance.j(2);
        } else if (ze2.c.equals(variant)) {
            instance.j(5);
        } else if (ze2.d.equals(variant)) {
            instance.j(4);
        } else {
            throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(variant)));
        }
        return new ai2((gl2) instance.e());
    }

    @Override
    public Object zza_2() {
        List flags = h0_2.a;
        // The (int) cast narrows the long, so only its low 32 bits survive when the value is
        // larger.
        return (int) xa_2.A.zza_3().zzc();
    }
}
