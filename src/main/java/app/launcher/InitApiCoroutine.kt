/*
 * Requests the init API on the IO dispatcher, creating the shared OkHttp client if none exists,
 * and stores the response's request timeout in preferences. The body passes through
 * PowerfulAnalysisUtil.checkUserMetaInfo before being parsed as InitResponse. Exceptions thrown by
 * the request, parsing or storing are printed and swallowed, so the caller continues without a
 * stored timeout.
 */
package app.launcher

import app.core.PrefsStore
import config.InitResponse
import ig.ins.saver.video.downloader.app.utils.PowerfulAnalysisUtil
import json.JsonUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.HttpClientHolder
import okhttp3.OkHttpClient
import okhttp3.Request
import java.net.Proxy
import java.util.concurrent.TimeUnit

class InitApiCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        withContext(Dispatchers.IO) {
            InitApiRequestCoroutine().run()
        }
    }

    private class InitApiRequestCoroutine {
        suspend fun run() {
            try {
                val initApi = PowerfulAnalysisUtil.getInitApi()
                // The client is built only when the holder is empty, so the 30 second timeouts and
                // the direct, proxy-free connection apply to calls made through that shared
                // instance.
                if (HttpClientHolder.client == null) {
                    HttpClientHolder.client = OkHttpClient.Builder().apply {
                        connectTimeout(30L, TimeUnit.SECONDS)
                        readTimeout(30L, TimeUnit.SECONDS)
                        writeTimeout(30L, TimeUnit.SECONDS)
                        proxy(Proxy.NO_PROXY)
                    }.build()
                }
                // execute blocks the thread, which is why run switches to Dispatchers.IO; use
                // closes the response after the body is read.
                HttpClientHolder.client!!.newCall(
                    Request.Builder().url(initApi).build()
                ).execute().use {
                    // A missing body becomes an empty string, which is still passed on to be
                    // checked and parsed.
                    val body = it.body?.string() ?: ""
                    withContext(Dispatchers.IO) {
                        UserMetaInfoCoroutine(body).run()
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        class UserMetaInfoCoroutine(
            private val body: String
        ) {
            suspend fun run() {
                val initResponse = JsonUtil.fromJson(InitResponse::class.java, PowerfulAnalysisUtil.checkUserMetaInfo(body))
                val reqTimeout: Long = initResponse.reqTimeout
                // apply writes asynchronously, so the value may not yet be on disk when run
                // returns.
                PrefsStore.getInstance().prefs.edit().putLong("key_req_timeout", reqTimeout).apply()
            }
        }
    }
}
