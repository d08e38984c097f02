/*
 * Runs when Mobile Ads initialization finishes. It first fires the shared callback held in f31.B,
 * if one is set. It then writes one line per adapter, with its name, description and latency, to
 * r21.b under the tag "MobileAds.initialize".
 */
package ads;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.f31;
import com.google.android.gms.internal.ads.r21;

import java.util.Arrays;
import java.util.Map;

public final class AdapterStatusListener implements OnInitializationCompleteListener {
    public final f31 owner;

    public AdapterStatusListener(f31 owner) {
        this.owner = owner;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // Throws if the listener was built with a null owner, before any callback runs or anything
        // is logged.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.owner, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(initializationStatus, "it");
        // The callback runs before the adapter lines are written, so it fires even when the status
        // map is empty.
        kotlin.jvm.functions.Function0 callback = f31.B;
        if (callback != null) {
            callback.invoke();
        }
        Map<String, AdapterStatus> adapterStatusMap = initializationStatus.getAdapterStatusMap();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(adapterStatusMap, "it.adapterStatusMap");
        for (String str : adapterStatusMap.keySet()) {
            AdapterStatus adapterStatus = adapterStatusMap.get(str);
            Object[] objArr = new Object[3];
            objArr[0] = str;
            // A key mapped to a null status throws here, and the remaining adapters are not
            // logged.
            kotlin.jvm.internal.Intrinsics.checkNotNull(adapterStatus);
            objArr[1] = adapterStatus.getDescription();
            objArr[2] = adapterStatus.getLatency();
            // getLatency returns a long millisecond count, which matches the %d placeholder.
            String format = String.format("Adapter name: %s, Description: %s, Latency: %d", Arrays.copyOf(objArr, 3));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            r21.b("MobileAds.initialize", format);
        }
    }
}
