package network

import com.google.gson.Gson
import com.helper.basic.ext.data.bean.ip.IPApiBean
import ipinfo.IpInfoRepository
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * Stores the answer of http://ip-api.com/json in IpInfoRepository. A failed call stores nothing,
 * so the launcher's wait runs on to its time limit.
 */
class IpApiCallback : Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
    }

    override fun onResponse(call: Call, response: Response) {
        response.use {
            val body = it.body?.string() ?: return
            IpInfoRepository.setIpApiBean(Gson().fromJson(body, IPApiBean::class.java))
        }
    }
}
