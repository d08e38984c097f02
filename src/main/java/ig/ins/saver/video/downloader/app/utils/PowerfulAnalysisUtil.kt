/*
 * Builds request URLs for a remote service by joining app, device and network details into a
 * query-style string, passing it through a native library routine and placing the URL-encoded
 * result into the v parameter of BASE_URL. The shared commonParams string is computed once and
 * reused by getInitApi and getRequestUrl. The native library is loaded in the init block. If it
 * fails to load, the external calls later throw, and each caller turns that into an empty string.
 */
package ig.ins.saver.video.downloader.app.utils

import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import app.core.CarrierNames
import app.core.AppHolder
import app.core.DeviceClock
import com.google.android.gms.internal.ads.z1_2
import com.helper.basic.ext.utils.AppUtils
import ig.ins.saver.video.downloader.app.app.App
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ipinfo.IpInfoRepository
import app.analytics2.AnalyticsHub

object PowerfulAnalysisUtil {

    /**
     * This is evaluated lazily on first access, so its values reflect the device state at that
     * moment and never refresh afterward. Each segment starts with "&" so the whole string can
     * follow "m=init" or "m=url" directly.
     */
    private val commonParams: String by lazy {
        val sb = StringBuilder()
        sb.append("&pk=").append(AppHolder.getApp().getPackageName());
        sb.append("&lang=").append(IpInfoRepository.getLanguage())
        sb.append("&region=").append(Locale.getDefault().country)
        // 版本号数据
        var versionCode = -1
        val pkg = AppHolder.getApp().packageName
        // A blank package name skips the lookup and leaves versionCode at -1.
        if (pkg != null && !pkg.all { Character.isWhitespace(it) }) {
            try {
                val packageManager = AppHolder.getApp().packageManager
                val packageInfo = packageManager.getPackageInfo(pkg, 0)
                versionCode = packageInfo?.versionCode ?: -1
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                versionCode = -1
            }
        }
        sb.append("&ver=").append(versionCode)
        sb.append("&uuid=").append(z1_2.f())
        sb.append("&country=").append(IpInfoRepository.getCountry())
        sb.append("&sdk=").append(Build.VERSION.SDK_INT)
        sb.append("&isp=").append(URLEncoder.encode(IpInfoRepository.getIsp()))
        // 运营商名称：优先使用映射表中的名称，否则取 SIM 运营商名称
        val operatorNames: HashMap<String, String> = CarrierNames()
        // The carrier name comes from the mapped name for the SIM operator code when that code is
        // a key in operatorNames. Otherwise it is the SIM operator name. "NULL" is used when that
        // name is empty or when any exception is thrown.
        val carrierName = try {
            val telephonyManager = AppHolder.getApplication().getSystemService("phone") as TelephonyManager
            val simOperator = telephonyManager.simOperator
            if (!TextUtils.isEmpty(simOperator) && operatorNames.containsKey(simOperator)) {
                operatorNames[simOperator]
            } else {
                val simOperatorName = telephonyManager.simOperatorName
                if (TextUtils.isEmpty(simOperatorName)) "NULL" else simOperatorName
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "NULL"
        }
        sb.append("&operator=").append(URLEncoder.encode(carrierName))
        sb.append("&network_type=").append(DeviceClock.getNetworkType())
        val context = AppHolder.getApplication()
        val appPackageName = AppUtils.getAppPackageName()
        val packageManager = context.packageManager
        // If the package lookup throws, firstInstallTime is sent as -1.
        val firstInstallTime = try {
            packageManager.getPackageInfo(appPackageName, 0).firstInstallTime
        } catch (e: Exception) {
            e.printStackTrace()
            -1L
        }
        sb.append("&firstInstallTime=").append(firstInstallTime)
        sb.append("&phone_model=").append(URLEncoder.encode(Build.MODEL));
        sb.append("&phone_sdk=").append(Build.VERSION.SDK_INT);
        sb.append("&timezone=").append(TimeZone.getDefault().id);
        sb.toString()

    }

    private external fun tagUserMetaInfo(app: App, userData: String): String;

    const val BASE_URL = "https://service.example/api.php?v=%s"

    private external fun decodeData(app: App, encodeData: String): String

    /**
     * This runs once, when the object is first accessed. A load failure is only recorded, so the
     * external functions stay unlinked and fail when they are called.
     */
    init {
        try {
            System.loadLibrary("insta-lib")
        } catch (e: UnsatisfiedLinkError) {
            AnalyticsHub.EventLogger.recordException(e)
        }
    }

    /**
     * This runs the native decode on the IO dispatcher. Any Throwable, including a link error
     * after a failed load, yields "".
     */
    suspend fun checkUserMetaInfo(userData: String) = withContext(Dispatchers.IO) {
        try {
            decodeData(App.getInstance(), userData)
        } catch (e: Throwable) {
            ""
        }
    }

    /**
     * The native result is percent-encoded as UTF-8 before it is substituted for %s in BASE_URL. A
     * failed native call therefore produces a URL whose v parameter is empty.
     */
    @Throws(UnsupportedEncodingException::class)
    suspend fun getInitApi(): String {
        val data = "m=init$commonParams"
        val encodedData = withContext(Dispatchers.IO) {
            try {
                tagUserMetaInfo(App.getInstance(), data)
            } catch (e: Throwable) {
                ""
            }
        }
        return BASE_URL.format(URLEncoder.encode(encodedData, StandardCharsets.UTF_8.name()))
    }

    suspend fun getRequestUrl(sourceUrl: String): String {
        // The source URL is encoded before embedding so its own "&" and "=" are not read as
        // separate parameters. For example, "a?x=1&y=2" becomes "a%3Fx%3D1%26y%3D2".
        var url1 = URLEncoder.encode(sourceUrl)
        val data = "m=url$commonParams&url=$url1"
        val encodedData = withContext(Dispatchers.IO) {
            try {
                tagUserMetaInfo(App.getInstance(), data)
            } catch (e: Throwable) {
                ""
            }
        }
        // Unlike getInitApi, this uses the URLEncoder overload without a charset, which relies on
        // the platform default encoding.
        return BASE_URL.format(URLEncoder.encode(encodedData))
    }


}
