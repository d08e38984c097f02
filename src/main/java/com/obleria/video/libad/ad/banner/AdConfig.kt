/*
 * Data class of banner sizing and cache-expiry values, each defaulting to -1.
 */
package com.obleria.video.libad.ad.banner

import androidx.annotation.Keep

@Keep
data class AdConfig(
    val adWidth: Int = -1,
    val adMaxHeight: Int = -1,
    val adType: Int = -1,
    val cacheImpressionExpired: Long = -1L,
    val cacheExpired: Long = -1L,
)
