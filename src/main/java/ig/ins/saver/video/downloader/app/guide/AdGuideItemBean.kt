/*
 * Gson model of one guide entry, with snake_case JSON keys mapped by SerializedName.
 */
package ig.ins.saver.video.downloader.app.guide

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields reflectively, so a missing key can leave the non-null dataType, iconUrl or
 * title null.
 */
@Keep
data class AdGuideItemBean(
    @SerializedName("data_type")
    val dataType: String,
    @SerializedName("icon_url")
    val iconUrl: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("target_url")
    val targetUrl: String?,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("big_img_url")
    val bigImgUrl: String?,
    @SerializedName("web_url")
    val webUrl: String?
)
