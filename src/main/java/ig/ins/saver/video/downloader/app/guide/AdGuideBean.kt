/*
 * Gson model of a guide payload; SerializedName maps the JSON keys loop_interval and data_list.
 */
package ig.ins.saver.video.downloader.app.guide

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AdGuideBean(
    val type: String,
    @SerializedName("loop_interval")
    val loopInterval: Int,
    @SerializedName("data_list")
    val dataList: List<AdGuideItemBean>?
)
