package ig.ins.saver.video.downloader.app.main.quote

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class QuoteResultBean(
    val event: String?,
    val id: String?,
    @SerializedName("task_id") val taskId: String,
    @SerializedName("message_id") val messageId: String,
    val answer: String?,
    @SerializedName("created_at") val createdAt: Long?,
)
