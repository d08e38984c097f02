/*
 * Holds lazily resolved config entries, each built from a ConfigSupplier keyed by a number from 15
 * to 27, and exposes typed accessors over some of them. Each accessor reads an entry's value and
 * casts it either to ConfigHolder, returned as is, or to ConfigValue, whose read() result is cast
 * to a nullable String with a fallback for null.
 */
package ig.ins.saver.video.downloader.app.app

import androidx.annotation.Keep

import config.ConfigHolder
import config.ConfigValue

import lazyinit.ConfigLazy

import res.Res

import supplier.ConfigSupplier

object AppNotifyHelper {

    @JvmField
    val config15 = ConfigLazy(ConfigSupplier(15))
    @JvmField
    val config16 = ConfigLazy(ConfigSupplier(16))
    @JvmField
    val config17 = ConfigLazy(ConfigSupplier(17))
    @JvmField
    val config18 = ConfigLazy(ConfigSupplier(18))
    @JvmField
    val config19 = ConfigLazy(ConfigSupplier(19))
    @JvmField
    val config20 = ConfigLazy(ConfigSupplier(20))
    @JvmField
    val config21 = ConfigLazy(ConfigSupplier(21))
    @JvmField
    val config22 = ConfigLazy(ConfigSupplier(22))
    @JvmField
    val config23 = ConfigLazy(ConfigSupplier(23))
    @JvmField
    val config24 = ConfigLazy(ConfigSupplier(24))
    @JvmField
    val config25 = ConfigLazy(ConfigSupplier(25))
    @JvmField
    val config26 = ConfigLazy(ConfigSupplier(26))
    @JvmField
    val config27 = ConfigLazy(ConfigSupplier(27))


    /**
     * If the value is not a ConfigHolder, the cast throws ClassCastException instead of returning
     * null.
     */
    @JvmStatic
    fun loadConfig18(): ConfigHolder {
        val read = config18.value as ConfigHolder
        return read
    }


    @JvmStatic
    fun loadConfig19(): ConfigHolder {
        val read = config19.value as ConfigHolder
        return read
    }


    @Keep
    @JvmStatic
    fun getBackupUrl(): String {
        // A null read gives a literal fallback, while a non-null read that is not a String makes
        // the cast throw.
        return (config16.value as ConfigValue).read() as String? ?: ""
    }



    @Keep
    @JvmStatic
    fun getInstaLoginTimes(): String {
        // Unlike getBackupUrl, a null read falls back to Res.defaultString.
        return (config26.value as ConfigValue).read() as String? ?: Res.defaultString("", "")
    }

    @Keep
    @JvmStatic
    fun getInstaReportTimes(): String {
        return (config27.value as ConfigValue).read() as String? ?: Res.defaultString("", "")
    }


}
