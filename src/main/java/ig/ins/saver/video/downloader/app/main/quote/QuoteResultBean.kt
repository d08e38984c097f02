/*
 * Holds one result record for Gson, which maps the snake_case keys task_id, message_id and
 * created_at onto the camelCase fields.
 */
package ig.ins.saver.video.downloader.app.main.quote

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class QuoteResultBean(
    val event: String?,
    val id: String?,
    @field:JsonKey("task_id") val taskId: String,
    @field:JsonKey("message_id") val messageId: String,
    val answer: String?,
    @field:JsonKey("created_at") val createdAt: Long?,
)
