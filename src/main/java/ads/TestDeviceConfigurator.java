/*
 * Single-argument Kotlin lambda, shared through INSTANCE, that takes a list of device IDs and
 * installs them as Mobile Ads test devices. The configuration comes from a fresh builder, so only
 * the test device IDs are set on it.
 */
package ads;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.List;

public final class TestDeviceConfigurator extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final TestDeviceConfigurator INSTANCE = new TestDeviceConfigurator();

    public TestDeviceConfigurator() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(list).build());
        return kotlin.Unit.INSTANCE;
    }
}
