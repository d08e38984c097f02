package ipinfo

import com.helper.basic.ext.data.bean.ip.IPApiBean
import com.helper.basic.ext.data.bean.ip.IPBean
import java.util.Locale

/**
 * What the two IP lookups of the launcher found (ipinfo.io and ip-api.com). Each bean stays null
 * until its answer has arrived; the derived values prefer ipinfo.io's and are "" while neither
 * lookup has answered.
 */
object IpInfoRepository {
    @Volatile
    private var ipBean: IPBean? = null

    @Volatile
    private var ipApiBean: IPApiBean? = null

    @JvmStatic
    fun getIpBean(): IPBean? = ipBean

    @JvmStatic
    fun setIpBean(bean: IPBean?) {
        ipBean = bean
    }

    @JvmStatic
    fun getIpApiBean(): IPApiBean? = ipApiBean

    @JvmStatic
    fun setIpApiBean(bean: IPApiBean?) {
        ipApiBean = bean
    }

    /**
     * The two-letter country code of the device's address.
     */
    @JvmStatic
    fun getCountry(): String =
        ipBean?.country?.takeIf { it.isNotEmpty() } ?: ipApiBean?.countryCode ?: ""

    /**
     * The network provider of the device's address.
     */
    @JvmStatic
    fun getIsp(): String = ipApiBean?.isp?.takeIf { it.isNotEmpty() } ?: ipBean?.org ?: ""

    /**
     * The organisation that owns the address (ipinfo.io's org, else ip-api.com's).
     */
    @JvmStatic
    fun getOrg(): String = ipBean?.org?.takeIf { it.isNotEmpty() } ?: ipApiBean?.org ?: ""

    @JvmStatic
    fun getLanguage(): String = Locale.getDefault().language

    /**
     * Reports send the country as their sub-track and the provider as their IP data.
     */
    @JvmStatic
    fun getSubTrack(): String = getCountry()

    @JvmStatic
    fun getIpData(): String = getIsp()
}
