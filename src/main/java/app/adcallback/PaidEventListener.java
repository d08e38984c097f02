package app.adcallback;

import app.adcache.AdManager;
import app.ads2.BaseAd;
import app.ads3.LogAdValueCoroutine;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.internal.ads.u9_2;

import kotlin.Pair;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Reports each paid event of the app-open ad as "ad_value_impr" and adds its value to the 24 h and
 * 72 h totals, as the other formats' paid listeners do.
 */
public final class PaidEventListener implements OnPaidEventListener {
    public final BaseAd ad;

    public PaidEventListener(BaseAd ad) {
        this.ad = ad;
    }

    @Override
    public void onPaidEvent(AdValue value) {
        float amount = value.getValueMicros() / 1000000.0f;
        u9_2.b(AdManager.application, "ad_value_impr",
                new Pair<>("adNetwork", ad.mediationName),
                new Pair<>("precisionType", String.valueOf(value.getPrecisionType())),
                new Pair<>("unit_id", ad.getAdUnitId(false)),
                new Pair<>("value", String.valueOf(amount)),
                new Pair<>("currency", value.getCurrencyCode()));
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new LogAdValueCoroutine(AdManager.application, amount, null));
    }
}
