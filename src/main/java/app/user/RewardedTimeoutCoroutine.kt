/*
 * Sets rewardedReady once the download rewarded ad can show or the configured wait runs out.
 */
package app.user

import ads3.AdHelper
import app.config.RemoteConfigManager
import kotlinx.coroutines.delay

// 每 500ms 检查一次激励广告，可展示或超时后标记为就绪
suspend fun UserPageViewModel2.rewardedTimeoutCoroutine() {
    var duration = RemoteConfigManager.getLong("load_rewarded_duration")
    if (duration <= 0) {
        rewardedReady.value.value = true
        return
    }
    delay(500)
    duration -= 500
    // The ad is checked before the timeout, so a duration of 1200 gives checks at 500, 1000 and
    // 1500 ms.
    do {
        val findAd = AdHelper.findAd("ins2_download_excitation")
        if (findAd != null && findAd.canShow()) {
            break
        }
        if (duration <= 0) {
            break
        }
        delay(500)
        duration -= 500
    } while (true)
    rewardedReady.value.value = true
}
