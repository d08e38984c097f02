/*
 * Wraps the product list and one separate product id, with limitProductId read from the
 * discount_id key. Both default to null when a key is absent.
 */
package ig.ins.saver.video.downloader.app.membership

import androidx.annotation.Keep

import json.JsonName

@Keep
class RemoteSubscriptionWrap(
    @JsonName("product_list") val productList: List<RemoteSubscriptionBean>? = null,
    @JsonName("discount_id") val limitProductId: String? = null,
)
