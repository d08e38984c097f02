/*
 * Gathers device, app, network and install details into a RequestParam, and sends its Gson JSON
 * through a new ReportSender. buildRequestParam reads every value at call time from shared helpers
 * and preferences. buildRequestParamWithDefaults sets selected arguments to null by bit mask and
 * then delegates to it. sendReport serializes the parameter and sends it, catching exceptions from
 * serialization and from sending.
 */
package app.analytics;

import android.os.Build;
import android.text.TextUtils;

import app.core.AppHolder;
import app.core.DeviceClock;
import app.core.PrefsStore;

import com.google.android.gms.internal.ads.z1_2;
import com.google.gson.Gson;
import com.helper.basic.ext.data.bean.ip.IPApiBean;
import com.helper.basic.ext.data.bean.ip.IPBean;
import com.helper.basic.ext.report.self.param.RequestParam;
import com.helper.basic.ext.track.EnvCheckerTools;
import com.helper.basic.ext.utils.AppUtils;

import ipinfo.IpInfoRepository;

import java.util.Locale;

import logging.Logger;

public final class ReportParamBuilder {
    public static final RequestParam buildRequestParam(String page, String token, String param, String referrer, String key, String event) {
        String lang = Locale.getDefault().getLanguage();
        String packageName = AppUtils.getAppPackageName();
        String versionCode = String.valueOf(AppUtils.getAppVersionCode());
        String adid = z1_2.f();

        // prefer the primary IP lookup, fall back to the secondary one
        IPBean ipBean = IpInfoRepository.getIpBean();
        String ip;
        if (ipBean != null && !TextUtils.isEmpty(ipBean.getIp())) {
            ip = ipBean.getIp();
        } else {
            IPApiBean ipApiBean = IpInfoRepository.getIpApiBean();
            // When neither lookup has an address, the ip field is sent as an empty string rather
            // than null.
            ip = ipApiBean != null && !TextUtils.isEmpty(ipApiBean.getQuery()) ? ipApiBean.getQuery() : "";
        }

        String subTrack = IpInfoRepository.getSubTrack();
        String ipData = IpInfoRepository.getIpData();
        String network = DeviceClock.getNetworkType();

        // The environment checks are encoded as 1 or 0 ints for the request, and contaminationFlag
        // is fixed at 0 here.
        int vpnFlag = EnvCheckerTools.checkDeviceVpnOn(AppHolder.getApplication()) ? 1 : 0;
        int rootFlag = EnvCheckerTools.checkRoot() ? 1 : 0;
        int contaminationFlag = 0;

        // A device with no stored ad network value reports organic.
        String adNetwork = PrefsStore.getInstance().prefs.getString(
                "key_ad_network",
                "organic"
        );
        String androidVer = String.valueOf(Build.VERSION.SDK_INT);
        String phoneModel = Build.MODEL;
        AppUtils.AppInfo appInfo = AppUtils.getAppInfo();
        // installSource stays null when AppUtils returns no app info.
        String installSource = appInfo != null ? appInfo.installerPackageName : null;

        // The arguments are positional, so their order must match the RequestParam constructor.
        // Here event comes before key, although this method's parameters take key first.
        return new RequestParam(
                subTrack, ip, ipData, versionCode, lang, packageName, adid, adNetwork,
                page, token, param, referrer, event, key, network, phoneModel,
                androidVer, rootFlag, contaminationFlag, vpnFlag, installSource
        );
    }

    public static final RequestParam buildRequestParamWithDefaults(
            String callerTag,
            String token,
            String param,
            String referrer,
            String key,
            String event,
            int flags
    ) {
        // Each bit in flags sets one argument to null: 2 token, 4 param, 8 referrer, 16 key, 32
        // event. Bit 1 is not checked, so callerTag always passes through. For example, flags 6
        // (2|4) sends a null token and param but keeps referrer, key and event.
        String tk = (2 & flags) != 0 ? null : token;
        String pm = (4 & flags) != 0 ? null : param;
        String rf = (8 & flags) != 0 ? null : referrer;
        String ky = (16 & flags) != 0 ? null : key;
        String ev = (32 & flags) != 0 ? null : event;
        return buildRequestParam(callerTag, tk, pm, rf, ky, ev);
    }

    public static final void sendReport(RequestParam reportParam) {
        String json = null;
        try {
            // A Gson failure leaves json null, which skips sending, although the debug line still
            // logs it.
            json = new Gson().toJson(reportParam);
        } catch (Exception e) {
            json = null;
        }
        Logger.debug("report request ev = " + json);
        if (json != null) {
            try {
                // Each report gets its own ReportSender, so the retry count and sent flag belong
                // to that one report.
                ReportSender reportSender = new ReportSender(json);
                reportSender.send();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
