/*
 * Attaches one throwable to another as suppressed. It chooses between Throwable.addSuppressed and
 * the base class method by the Android SDK level, which is read once when the class loads.
 */
package app.errors;

import app.support.k_2;

public class ThrowableSuppressionStrategy extends xh.a_2 {
    @Override // xh.a_2
    public final void a(final Throwable cause, final Throwable exception) {
        k_2.f("cause", cause);
        k_2.f("exception", exception);
        // Example: SDK 18 goes to super.a, while SDK 30, or a plain JVM where sdkInt is null, uses
        // addSuppressed, which Android provides from API 19.
        final Integer sdkInt = ThrowableSuppressionStrategy.AndroidSdkVersion.sdkInt;
        // Only Android below API 19 falls back to the base implementation
        if (sdkInt == null || sdkInt >= 19) {
            cause.addSuppressed(exception);
            return;
        }
        super.a(cause, exception);
    }
    
    public static final class AndroidSdkVersion
    {
        // Build.VERSION.SDK_INT read reflectively; null off Android or when not positive
        public static final Integer sdkInt;
        
        static {
            Integer version;
            try {
                final Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (value instanceof Integer) {
                    version = (Integer) value;
                }
                else {
                    version = null;
                }
            }
            catch (final Throwable t) {
                version = null;
            }
            // Readings of zero or below become null, so the null test in a covers both a failed
            // lookup and a non-positive value.
            sdkInt = version != null && version > 0 ? version : null;
        }
    }
}
