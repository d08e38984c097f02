/*
 * Holds request fields about country, network, app version and device, all nullable and defaulting
 * to null so callers name only the ones they have. Seven of them are var and can be filled in
 * after construction. @Keep stops code shrinking from removing or renaming the class and its
 * members.
 */
package com.helper.basic.ext.report.self.param

import androidx.annotation.Keep

@Keep
class RequestParam (
    val country: String? = null,
    val ip: String? = null,
    val isp: String? = null,
    val ver: String? = null,
    val lang: String? = null,
    val pk: String? = null,
    val uuid: String? = null,
    val channel: String? = null,
    var keyName: String? = null,
    var site: String? = null,
    var isLink: String? = null,
    var nosLink: String? = null,
    var from: String? = null,
    var reason: String? = null,
    val networkType: String? = null,
    var phoneModel: String? = null,
    val phoneSdk: String? = null,
    val isRoot: Int? = null,
    val isVip: Int? = null,
    val isVpn: Int? = null,
    val installer: String? = null,
) {
    /**
     * The class itself reads none of these strings.
     */
    companion object {
        const val PARSE_CLIENT_CLIENT: String = "client"
        const val PARSE_CLIENT_INS: String = "ins"
        const val PARSE_CLIENT_WEBVIEW: String = "webview"
        const val PARSE_CLIENT_API: String = "api"
        const val PARSE_CLIENT_CLIENT_J: String = "client_j"
    }
}
