/*
 * Reports ad-loading analytics for one ad type. Each report method passes a named event to u9_2.b,
 * tagged with the type name as "site" and the placement as "type". Failures and timed successes
 * also go through ReportParamBuilder.sendReport. reportLoadStart must run before reportLoadSuccess
 * so the elapsed time is measured from a real start stamp. Banner and native trackers send the
 * timing event only once, while every other type sends it on each success.
 */
package ads2;

import android.os.SystemClock;

import app.adcache.AdManager;
import app.ads2.AdType;
import app.analytics.ReportParamBuilder;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.ads.u9_2;

import java.math.RoundingMode;
import java.text.NumberFormat;

import kotlin.Pair;

public final class AdLoadTracker {
    public final AdType adType;
    /**
     * Holds the elapsedRealtime stamp from reportLoadStart and starts at -1, so a success with no
     * prior start measures from almost device boot.
     */
    public long loadStartTime;

    /**
     * Set only for BANNER and NATIVE after their first success and never cleared, so their later
     * successes skip the timing block.
     */
    public boolean counted;
    /**
     * Counts the timing reports sent so far and is sent as "duration", so for a banner it stays at
     * 1.
     */
    public int loadCount;

    public final String typeName() {
        return adType.name();
    }

    public AdLoadTracker(AdType adType) {
        Intrinsics.checkNotNullParameter(adType, "adType");
        this.adType = adType;
        this.loadStartTime = -1;
    }

    public final void reportLoadFailure(String adPlatform, int errorCode, String message, String placement) {
        Intrinsics.checkNotNullParameter(placement, "placement");
        // A null or empty message is reported as "non", so the reason field is never blank.
        String reason = "non";
        if (message != null) {
            reason = message.length() == 0 ? "non" : message;
        }
        u9_2.b(AdManager.application,"ad_load_fail",
                new Pair<>("site", typeName()),
                new Pair<>("type", placement),
                new Pair<>("reason", reason),
                new Pair<>("error_code", String.valueOf(errorCode)),
                new Pair<>("mediation", adPlatform));
        ReportParamBuilder.sendReport(ReportParamBuilder.buildRequestParam("ad_load_fail", typeName(), placement, String.valueOf(errorCode), reason, adPlatform));
    }
    public final void reportLoadStart(String placement) {
        Intrinsics.checkNotNullParameter(placement, "placement");
        // elapsedRealtime keeps running through wall-clock changes, so the difference taken in
        // reportLoadSuccess cannot go negative from a clock reset.
        loadStartTime = SystemClock.elapsedRealtime();
        u9_2.b(AdManager.application,"ad_start_load",
                new Pair<>("site", typeName()),
                new Pair<>("type", placement));
    }

    public final void reportLoadSuccess(String placement, String adPlatform) {
        Intrinsics.checkNotNullParameter(placement, "placement");
        u9_2.b(AdManager.application,"ad_load_success",
                new Pair<>("site", typeName()),
                new Pair<>("type", placement),
                new Pair<>("mediation", adPlatform));
        // Non-banner, non-native types never set counted, so they enter this block on every
        // success and loadCount keeps growing.
        if (!counted) {
            if (adType == AdType.BANNER || adType == AdType.NATIVE) {
                counted = true;
            }
            // 请求成功时长埋点
            loadCount ++;
            // Converts milliseconds to seconds; a start stamp of 12000 and a success at 15460
            // gives 3.46, which is formatted below as "3.5".
            float l = (SystemClock.elapsedRealtime()- loadStartTime)*1.0f / 1000;
            String time;
            try {
                NumberFormat format4;
                // The formatter uses the default locale, so the decimal separator may be a comma
                // rather than a point.
                format4 = NumberFormat.getInstance();
                format4.setMaximumFractionDigits(1);
                format4.setMinimumFractionDigits(1);
                format4.setRoundingMode(RoundingMode.HALF_UP);
                // Without grouping, 1234.5 seconds is written as "1234.5" rather than "1,234.5".
                format4.setGroupingUsed(false);
                time = format4.format(l);
            }catch (Exception e) {
                // Any formatting exception sends this fixed string in place of a measured time.
                time = "10010";
            }
            u9_2.b(AdManager.application,"ad_load_success_time",
                    new Pair<>("time", time),
                    new Pair<>("duration", String.valueOf(loadCount)),
                    new Pair<>("site", typeName()),
                    new Pair<>("type", placement));
            // mask 32 leaves the last event argument at its default
            ReportParamBuilder.sendReport(ReportParamBuilder.buildRequestParamWithDefaults("ad_load_success_time", typeName(), placement, String.valueOf(loadCount), time, null, 32));
        }
    }

    public final void reportClick(String placement, String adPlatform) {
        Intrinsics.checkNotNullParameter(placement, "placement");
        // Clicks and opens go only to u9_2.b, with no ReportParamBuilder report.
        u9_2.b(AdManager.application,"ad_click_a",
                new Pair<>("site", typeName()),
                new Pair<>("type", placement),
                new Pair<>("mediation", adPlatform));
    }

    public final void reportOpen(String placement, String adPlatform) {
        Intrinsics.checkNotNullParameter(placement, "placement");
        u9_2.b(AdManager.application,"ad_open_a",
                new Pair<>("site", typeName()),
                new Pair<>("type", placement),
                new Pair<>("mediation", adPlatform));
    }
}
