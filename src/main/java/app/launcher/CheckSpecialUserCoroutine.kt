/*
 * Gives the IP lookups time to produce either IP record, then answers whether the user is an ad
 * platform user. Each 500 ms poll reloads IP info and takes time from the shared
 * LauncherActivity.launcherDelayMs, so the caller's remaining wait shrinks by the time spent here.
 * Polling stops once 5 seconds or less remain.
 */
package app.launcher

import app.utils.AdEnvironmentChecker
import ig.ins.saver.video.downloader.app.launcher.LauncherActivity
import ipinfo.IpInfoRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CheckSpecialUserCoroutine(
    private val activity: LauncherActivity
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(p1: CoroutineScope) = run()

    // Polls every 500 ms until IP info is available or the remaining time drops to 5 seconds.
    suspend fun run(): Boolean {
        activity.loadIpInfo()
        val ipBean = IpInfoRepository.getIpBean()
        val ipApiBean = IpInfoRepository.getIpApiBean()
        if (ipBean == null &&
            ipApiBean == null &&
            LauncherActivity.launcherDelayMs > 5000L
        ) {
            delay(500L)
            while (true) {
                // Example: starting at 6200 ms, checks run at 5700 and 5200, and the check at 4700
                // ends the wait without IP data.
                LauncherActivity.launcherDelayMs -= 500
                activity.loadIpInfo()
                val nextIpBean = IpInfoRepository.getIpBean()
                val nextIpApiBean = IpInfoRepository.getIpApiBean()
                if (nextIpBean != null ||
                    nextIpApiBean != null ||
                    LauncherActivity.launcherDelayMs <= 5000L
                ) {
                    return AdEnvironmentChecker.isAdPlatformUser()
                } else {
                    delay(500L)
                }
            }
        }
        // Reached directly when a record already existed or no more than 5 seconds remained.
        return AdEnvironmentChecker.isAdPlatformUser()
    }
}
