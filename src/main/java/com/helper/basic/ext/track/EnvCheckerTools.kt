/*
 * Gathers separate yes/no signals about the device: a VPN tunnel, su binaries on disk, an
 * emulator, the ADB setting, well-known messaging and social apps installed for over a day, and a
 * Play Store installer. Each check stands alone and can be called in any order. Only checkRoot
 * keeps state: it caches its file scan in rootCheckResult, so later calls skip the disk. Emulator
 * detection is handed to ParserState.
 */
package com.helper.basic.ext.track

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import app.core.AppHolder
import app.shell.ParserState
import com.helper.basic.ext.utils.AppUtils
import java.io.File
import java.net.NetworkInterface
import java.util.Collections
import java.util.Enumeration

object EnvCheckerTools {
    // Cached root check: -1 not checked yet, 1 rooted, 0 not rooted
    private var rootCheckResult = -1

    @JvmStatic
    fun checkDeviceVpnOn(context: Context): Boolean {
        // Enumerating interfaces can throw, for example SocketException; the error is logged and
        // the check falls through to the ConnectivityManager path instead of failing.
        var iefs: Enumeration<NetworkInterface>? = null
        try {
            iefs = NetworkInterface.getNetworkInterfaces()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (iefs != null) {
            for (netEntity in Collections.list(iefs)) {
                // A tun0, tun1 or ppp0 interface counts as a VPN at once, before the active
                // network is consulted.
                if (netEntity.name == "tun0" || netEntity.name == "tun1" || netEntity.name == "ppp0") {
                    return true
                }
            }
        }
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // With no active network, or no capabilities for it, the result is false.
        if (networkCapabilities == null) {
            return false
        }
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }


    @JvmStatic
    fun checkRoot(): Boolean {
        if (rootCheckResult == 1) return true
        if (rootCheckResult == 0) return false
        // The any call stops at the first path that exists, so the order of paths only changes how
        // many File.exists calls are made.
        val rooted = arrayOf(
            "/sbin/su",
            "/system/bin/su",
            "/system/sbin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/vendor/bin/su"
        ).any { path ->
            File(path).exists()
        }
        // The result is stored for the life of the process and never reset, so a su binary that
        // appears later is not seen until the process restarts.
        rootCheckResult = if (rooted) 1 else 0
        return rooted
    }


    @JvmStatic
    fun findEmulator(): Boolean = ParserState.checkEmulator(AppHolder.getApplication(), ParserState.logFound)

    @JvmStatic
    fun findEmulator(context: Context): Boolean = ParserState.checkEmulator(context, ParserState.logFound)

    fun checkAdbEnable(context: Context): Boolean {

        // If the setting is absent, the default of 0 is returned, so a missing value reads as
        // disabled.
        val enabled = 0
        val value = Settings.Secure.getInt(
            context.contentResolver,
            Settings.Global.ADB_ENABLED, enabled
        )
        return value > 0
    }

    fun checkInstallCommonApps(context: Context): Boolean {
        return listOf(*arrayOf<String>("com.whatsapp", "com.whatsapp.w4b",
            "org.telegram.messenger", "com.instagram.android","com.instagram.lite" ))
            .any { packageName ->
                if (!AppUtils.isAppInstalled(packageName)) {
                    // An app that is not installed never counts.
                    return@any false
                }
                val packageManager: PackageManager = context.packageManager
                // If the package info lookup throws, firstInstallTime becomes -1, so the age
                // computed below is larger than a day and the app still counts.
                val firstInstallTime = try {
                    packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA).firstInstallTime
                } catch (e: Exception) {
                    e.printStackTrace()
                    -1L
                }
                // 86400_000 ms is 24 hours. An app installed 25 h ago gives 90,000,000 >
                // 86,400,000, which is true; one installed 23 h ago gives false.
                System.currentTimeMillis() - firstInstallTime > 86400_000L
            }
    }

    fun checkInstallFromGpStore(): Boolean {
        // When getAppInfo returns null, the safe call yields null, which never equals the Play
        // Store package name, so the result is false.
        return AppUtils.getAppInfo()?.installerPackageName == "com.android.vending"
    }
}
