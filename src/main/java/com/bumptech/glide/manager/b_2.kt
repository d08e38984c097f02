package com.bumptech.glide.manager

import com.google.gson.Gson
import com.helper.basic.ext.data.bean.ip.IPBean
import ipinfo.IpInfoRepository
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * The app's callback for https://ipinfo.io/json (not part of Glide): stores the answer in
 * IpInfoRepository. A failed call stores nothing.
 */
class b_2 : Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
    }

    override fun onResponse(call: Call, response: Response) {
        response.use {
            val body = it.body?.string() ?: return
            IpInfoRepository.setIpBean(Gson().fromJson(body, IPBean::class.java))
        }
    }
}
