package com.helper.basic.ext.data.bean.ip

/**
 * The answer of https://ipinfo.io/json; country is the two-letter code, org the network's owner.
 */
class IPBean {
    var city: String? = null
    var country: String? = null
    var hostname: String? = null
    var ip: String? = null
    var postal: String? = null
    var region: String? = null
    var loc: String? = null
    var org: String? = null
}
