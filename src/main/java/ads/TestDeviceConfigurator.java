package ads;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.List;

public final class TestDeviceConfigurator extends ci.m_2 implements bi.l_2 {
    public static final TestDeviceConfigurator INSTANCE = new TestDeviceConfigurator();

    public TestDeviceConfigurator() {
        super(1);
    }

    /**
     * Takes a list of test device ids and sets them as the global ad request configuration, built
     * from a fresh builder.
     */
    @Override
    public final Object b(Object obj) {
        List list = (List) obj;
        ci.k_2.f("it", list);
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(list).build());
        return ph.q_2.a;
    }
}
