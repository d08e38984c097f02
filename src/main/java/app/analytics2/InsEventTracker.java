package app.analytics2;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import p0.e_2;

import ph.i;

/**
 * Each report sends the same event name and properties to both Firebase and ThinkingData, so keys
 * must change in both calls together.
 */
public final class InsEventTracker {

    public static void reportDetect(String str, boolean z) {
        // site is "ins" when z is true, "empty" for an empty str, else "other". The raw text goes
        // under islink or noislink to match. A null str with z false throws here, outside the try.
        String str2 = z ? "ins" : str.length() == 0 ? "empty" : "other";
        // Send failures are printed and swallowed so detection reporting does not throw.
        try {
            AnalyticsHub.EventLogger.logFirebaseEvent(e_2.a(new i[]{new i<>("site", str2), z ? new i<>("islink", str) : new i<>("noislink", str)}), "ins_detect");
            ThinkingAnalyticsSDK thinkingAnalyticsSDK = ThinkingTracker.thinkingSdk;
            ThinkingTracker.ThinkingEventSender.track("ins_detect", a.a_2.i(new i[]{new i<>("site", str2), z ? new i<>("islink", str) : new i<>("noislink", str)}));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no try/catch, an exception from the Firebase call reaches the caller and the
     * ThinkingData event is skipped. Note the argument order: str2 is islink and str3 is from.
     */
    public static void reportStartResolve(String str, String str2, String str3) {
        AnalyticsHub.EventLogger.logFirebaseEvent(e_2.a(new i[]{new i<>("site", str), new i<>("from", str3), new i<>("islink", str2)}), "ins_start_resolve");
        ThinkingAnalyticsSDK thinkingAnalyticsSDK = ThinkingTracker.thinkingSdk;
        ThinkingTracker.ThinkingEventSender.track("ins_start_resolve", a.a_2.i(new i[]{new i<>("site", str), new i<>("from", str3), new i<>("islink", str2)}));
    }

    /**
     * Argument order matches the property order here: str2 is islink and str3 is from.
     */
    public static void reportResolveSuccess(String str, String str2, String str3) {
        AnalyticsHub.EventLogger.logFirebaseEvent(e_2.a(new i[]{new i<>("site", str), new i<>("islink", str2), new i<>("from", str3)}), "ins_resolve_success");
        ThinkingAnalyticsSDK thinkingAnalyticsSDK = ThinkingTracker.thinkingSdk;
        ThinkingTracker.ThinkingEventSender.track("ins_resolve_success", a.a_2.i(new i[]{new i<>("site", str), new i<>("islink", str2), new i<>("from", str3)}));
    }

    public static void reportResolveFreeS(String str, String str2) {
        AnalyticsHub.EventLogger.logFirebaseEvent(e_2.a(new i[]{new i<>("site", str), new i<>("islink", str2)}), "ins_resolve_free_s");
        ThinkingAnalyticsSDK thinkingAnalyticsSDK = ThinkingTracker.thinkingSdk;
        ThinkingTracker.ThinkingEventSender.track("ins_resolve_free_s", a.a_2.i(new i[]{new i<>("site", str), new i<>("islink", str2)}));
    }

    public static void reportResolveFreeB(String str, String str2) {
        // reason is always "link" for this event.
        AnalyticsHub.EventLogger.logFirebaseEvent(e_2.a(new i[]{new i<>("site", str), new i<>("reason", "link"), new i<>("islink", str2)}), "ins_resolve_free_b");
        ThinkingAnalyticsSDK thinkingAnalyticsSDK = ThinkingTracker.thinkingSdk;
        ThinkingTracker.ThinkingEventSender.track("ins_resolve_free_b", a.a_2.i(new i[]{new i<>("site", str), new i<>("reason", "link"), new i<>("islink", str2)}));
    }

    public static void reportResolveFailNoReason(String str, String str2) {
        AnalyticsHub.EventLogger.logFirebaseEvent(e_2.a(new i[]{new i<>("site", str), new i<>("islink", str2)}), "ins_resolve_fail_noreason");
        ThinkingAnalyticsSDK thinkingAnalyticsSDK = ThinkingTracker.thinkingSdk;
        ThinkingTracker.ThinkingEventSender.track("ins_resolve_fail_noreason", a.a_2.i(new i[]{new i<>("site", str), new i<>("islink", str2)}));
    }

    public static void setTimeToTA(long j, long j2) {
        try {
            // elapsed whole seconds, rounded up by one
            long j3 = ((j2 - j) / 1000) + 1;
            AnalyticsHub.EventLogger.logFirebaseEvent(e_2.a(new i[]{new i<>("timing", String.valueOf(j3))}), "ins_resolve_time_exempt");
            ThinkingAnalyticsSDK thinkingAnalyticsSDK = ThinkingTracker.thinkingSdk;
            ThinkingTracker.ThinkingEventSender.track("ins_resolve_time_exempt", a.a_2.i(new i[]{new i<>("timing", String.valueOf(j3))}));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportResolveSuccessExemptA(String str) {
        AnalyticsHub.EventLogger.logFirebaseEvent(e_2.a(new i[]{new i<>("site", str)}), "ins_resolve_success_exempt_a");
        ThinkingAnalyticsSDK thinkingAnalyticsSDK = ThinkingTracker.thinkingSdk;
        ThinkingTracker.ThinkingEventSender.track("ins_resolve_success_exempt_a", a.a_2.i(new i[]{new i<>("site", str)}));
    }

    public static void reportResolveSuccessExempt(String str) {
        AnalyticsHub.EventLogger.logFirebaseEvent(e_2.a(new i[]{new i<>("site", str)}), "ins_resolve_success_exempt");
        ThinkingAnalyticsSDK thinkingAnalyticsSDK = ThinkingTracker.thinkingSdk;
        ThinkingTracker.ThinkingEventSender.track("ins_resolve_success_exempt", a.a_2.i(new i[]{new i<>("site", str)}));
    }

    /**
     * The event name carries an _a suffix that the method name lacks.
     */
    public static void reportStartResolveExempt(String str) {
        AnalyticsHub.EventLogger.logFirebaseEvent(e_2.a(new i[]{new i<>("site", str)}), "ins_start_resolve_exempt_a");
        ThinkingAnalyticsSDK thinkingAnalyticsSDK = ThinkingTracker.thinkingSdk;
        ThinkingTracker.ThinkingEventSender.track("ins_start_resolve_exempt_a", a.a_2.i(new i[]{new i<>("site", str)}));
    }

    /**
     * Reported as ins_resolve_fail_exempt, with str3 as the reason.
     */
    public static void reportResolveFail(String str, String str2, String str3) {
        AnalyticsHub.EventLogger.logFirebaseEvent(e_2.a(new i[]{new i<>("site", str), new i<>("islink", str2), new i<>("reason", str3)}), "ins_resolve_fail_exempt");
        ThinkingAnalyticsSDK thinkingAnalyticsSDK = ThinkingTracker.thinkingSdk;
        ThinkingTracker.ThinkingEventSender.track("ins_resolve_fail_exempt", a.a_2.i(new i[]{new i<>("site", str), new i<>("islink", str2), new i<>("reason", str3)}));
    }
}
