/*
 * Holds one subscription product entry, with each property mapped from the snake_case JSON key
 * named in its JsonName annotation.
 */
package ig.ins.saver.video.downloader.app.membership

import androidx.annotation.Keep

import json.JsonName

@Keep
class RemoteSubscriptionBean(
    @JsonName("product_id") val productId: String,
    @JsonName("is_default") val isDefault: Boolean,
    @JsonName("show_off") val showOff: Boolean,
)
