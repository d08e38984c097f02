package com.helper.basic.ext.data.bean.ip

/**
 * The answer of http://ip-api.com/json; query is the address that was looked up.
 */
class IPApiBean {
    var query: String? = null
    var countryCode: String? = null
    var isp: String? = null
    var org: String? = null
}
