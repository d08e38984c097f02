/*
 * Holds ad tuning values for the library, with a default for every value except
 * showOpenAdActNames; @JvmOverloads lets Java callers leave out trailing defaulted arguments.
 */
package com.obleria.video.libad

import androidx.annotation.Keep

@Keep
class AdCommendConfig @JvmOverloads constructor(
    var showOpenAdActNames: List<String>,
    var isRobotUser: Boolean = false,
    val maxLoadAdFailCount: Int = 1,
    val maxCoolingTimeInterstitialSen: Int = 60,
    val limitClickAdCount: Int = 5,
    val maxShowOpenAdCount: Int = Int.MAX_VALUE,
    val openAdCacheTime: Long = 4 * 60 * 60L,
    val interstitialAdCacheTime: Long = 1 * 60 * 60L,
    @Volatile var isVip: Boolean = false,
    var refreshNativeAdDuration: Long = 15000

)
