/*
 * Handles a finished native ad load for its AdmobNativeAd owner by writing only the owner's
 * fields: it swaps in the new ad, records the mediation source, wires the owner's paid-event
 * helper, stamps the load time and renders at once if a target is set.
 */
package ads.nativead;

import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.r21;

public final class NativeLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdmobNativeAd owner;

    public NativeLoadedListener(AdmobNativeAd owner) {
        this.owner = owner;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd unifiedNativeAd) {
        String str;
        AdapterResponseInfo adapterResponseInfo;
        AdmobNativeAd admobNativeAd = this.owner;
        if (r21.a(3)) {
            Log.d("AdmobNativeAd", "onNativeAdLoaded(" + admobNativeAd.placement + ":" + admobNativeAd.getAdUnitId(false) + ")");
        }
        NativeAd nativeAd2 = admobNativeAd.nativeAd;
        // The previous ad is destroyed before the field is overwritten, because once it is
        // replaced nothing here can reach it to release it.
        if (nativeAd2 != null) {
            nativeAd2.destroy();
        }
        admobNativeAd.nativeAd = unifiedNativeAd;
        ResponseInfo responseInfo = unifiedNativeAd.getResponseInfo();
        // A missing response info or loaded adapter leaves mediationName null rather than failing.
        if (responseInfo == null || (adapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo()) == null) {
            str = null;
        } else {
            str = adapterResponseInfo.getAdSourceName();
        }
        admobNativeAd.mediationName = str;
        NativeAd nativeAd3 = admobNativeAd.nativeAd;
        if (nativeAd3 != null) {
            nativeAd3.setOnPaidEventListener(admobNativeAd.eventHelper);
        }
        admobNativeAd.loadTime = System.currentTimeMillis();
        ViewGroup viewGroup = admobNativeAd.container;
        // Rendering happens only when a container and a non-zero layout resource are both already
        // set; otherwise the new ad is just stored in the owner.
        if (viewGroup != null) {
            int layoutRes = admobNativeAd.layoutRes;
            if (layoutRes != 0) {
                admobNativeAd.renderInto(viewGroup, layoutRes);
            }
        }
    }

}
