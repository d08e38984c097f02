/*
 * Loads a user's story reels and highlights and publishes the outcome to the page view model. When
 * only a username is given, it first resolves the numeric id, either from a shared cache or from
 * an asynchronous HTTP call that a latch turns into a blocking wait on the IO dispatcher. With an
 * id, it refreshes the highlight map in LiveCache unless a recent entry exists. It then marks the
 * story entry as loading, fetches the reel items and wraps them in an ApiResult whose code tells
 * success, failure or emptiness. Finally it maps the items to ReelItem entries, caches them in
 * MediaCache and sets pageStatus.
 */
package app.user

import android.os.SystemClock
import android.webkit.CookieManager
import app.data.CacheEntryMeta
import app.data.UserCacheBundle
import network.HttpClientHolder
import app.parse.InsRequests
import app.userparse.ApiResult
import app.userparse.HighlightParser
import app.userparse.LiveCache
import app.userparse.MediaCache
import app.userparse.PageResult
import app.userparse.ReelItem
import app.userparse.ReelsParser
import ig.ins.saver.video.downloader.app.parse.bean.InsUserProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response
import java.io.IOException
import java.net.Proxy
import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * Identifies one profile. Either the id or the username must be non-empty for load to do any work,
 * and headUrl is only copied into the placeholder profile attached to results.
 */
class StoryDataLoader(
    private val userId: String?,
    private val userName: String?,
    private val viewModel: UserPageViewModel,
    private val headUrl: String?
) {

    /**
     * The network work runs inside withContext(Dispatchers.IO) blocks. The final writes to
     * pageStatus happen after those blocks return, in the caller's own context.
     */
    @Throws(Exception::class)
    suspend fun load() {
        //检查userId是否存在，不存在就拿
        var ref: String? = userId
        // The id lookup runs only when no id was given but a username was. If both are empty, ref
        // stays null and load returns at the empty check below.
        if (userId.isNullOrEmpty() && !userName.isNullOrEmpty()) {
            // A failure while reading the cookie store yields null cookies instead of aborting the
            // lookup.
            val cookies = try {
                CookieManager.getInstance().getCookie("https://instagram.com/")
            } catch (e: Throwable) {
                null
            }
            ref = withContext(Dispatchers.IO) {
                val name = userName!!
                // A cached id for this username skips the network request entirely.
                var fetchedId: String? = InsRequests.userIdCache[name]
                if (fetchedId == null) {
                    val request = InsRequests.firstPage(
                        name, cookies,
                        "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.110 Mobile Safari/537.36"
                    )
                    // enqueue returns at once, so the latch keeps this IO thread waiting until
                    // onFailure or onResponse counts it down.
                    val latch = CountDownLatch(1)
                    // The shared client is created lazily with 30-second timeouts and no proxy;
                    // the highlights request below repeats the same block.
                    if (HttpClientHolder.client == null) {
                        HttpClientHolder.client = OkHttpClient.Builder()
                            .connectTimeout(30L, TimeUnit.SECONDS)
                            .readTimeout(30L, TimeUnit.SECONDS)
                            .writeTimeout(30L, TimeUnit.SECONDS)
                            .proxy(Proxy.NO_PROXY)
                            .build()
                    }
                    val client = HttpClientHolder.client!!
                    client.newCall(request).enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            latch.countDown()
                        }

                        override fun onResponse(call: Call, response: Response) {
                            // Any parse error, such as an empty or non-JSON body, is swallowed so
                            // that countDown below still runs. Only a non-empty data.user.id is
                            // stored, both locally and in the shared cache.
                            runCatching {
                                response.use {
                                    val id = JSONObject(it.body?.string() ?: "")
                                        .optJSONObject("data")?.optJSONObject("user")?.optString("id")
                                    if (!id.isNullOrEmpty()) {
                                        fetchedId = id
                                        InsRequests.userIdCache[name] = id
                                    }
                                }
                            }
                            latch.countDown()
                        }
                    })
                    // Wait at most 10 seconds for the callback to deliver the id
                    runCatching { latch.await(10L, TimeUnit.SECONDS) }
                }
                // If the request failed or the 10-second wait timed out, this is still null, and
                // load ends at the next check.
                fetchedId
            }
        }

        // Without an id nothing is fetched and the view model is left unchanged.
        if (ref.isNullOrEmpty()) {
            return
        }
        withContext(Dispatchers.IO) {
            val realUserId = ref!!
            val now2 = SystemClock.elapsedRealtime()
            val reCacheMap = LiveCache.reelsCacheLive.value
            // Highlights are reused when the last refresh was at most three minutes ago (180000 ms
            // on the elapsed-realtime clock) and the map already holds this user. Reposting the
            // same map lets observers receive it again.
            if (now2 - LiveCache.lastRefresh <= 1000 * 60 * 3L && reCacheMap != null && reCacheMap[realUserId] != null) {
                LiveCache.reelsCacheLive.postValue(reCacheMap)
            } else {
                val cookies = LiveCache.getCookies()
                // These variables ask for highlight reels and live status and switch the other
                // sections off. They are sent as URL-encoded JSON in the query string.
                val variables = JSONObject().apply {
                    put("user_id", realUserId)
                    put("include_chaining", true)
                    put("include_reel", false)
                    put("include_suggested_users", false)
                    put("include_logged_out_extras", false)
                    put("include_highlight_reels", true)
                    put("include_related_profiles", false)
                    put("include_live_status", true)
                }
                val request = InsRequests.request(
                    "https://www.instagram.com/graphql/query/?query_hash=ad99dd9d3646cc3c0dda65debcd266a7&variables=${URLEncoder.encode(variables.toString(), "UTF-8")}",
                    cookies
                )
                // An exception, a non-successful status or a missing body all collapse to an empty
                // list, so the cache entry for this user is written in every case.
                val highlights = runCatching {
                    if (HttpClientHolder.client == null) {
                        HttpClientHolder.client = OkHttpClient.Builder()
                            .connectTimeout(30L, TimeUnit.SECONDS)
                            .readTimeout(30L, TimeUnit.SECONDS)
                            .writeTimeout(30L, TimeUnit.SECONDS)
                            .proxy(Proxy.NO_PROXY)
                            .build()
                    }
                    val client = HttpClientHolder.client!!
                    client.newCall(request).execute().use { response ->
                        if (response.isSuccessful) {
                            response.body?.string()?.let { HighlightParser.parseHighlights(it) }
                        } else {
                            null
                        }
                    }
                }.getOrNull() ?: emptyList()
                // Writes into the existing map if there is one, otherwise into a new concurrent
                // map, and then posts it.
                val cacheMap = LiveCache.reelsCacheLive.value ?: ConcurrentHashMap()
                cacheMap[realUserId] = highlights
                LiveCache.reelsCacheLive.postValue(cacheMap)
                // An empty result sets lastRefresh to 0, so the three-minute check normally fails
                // on the next load and the highlights are fetched again.
                LiveCache.lastRefresh = if (highlights.isNotEmpty()) SystemClock.elapsedRealtime() else 0L
            }
        }

        // The ApiResult published to the view model uses this key, whatever the outcome.
        val profileKey = InsRequests.getStoryKey(ref!!)
        val parseResult = withContext(Dispatchers.IO) {
            val targetUserId = ref!!
            val profileUrl = InsRequests.getStoryKey(targetUserId)
            // A placeholder profile built from the constructor arguments is attached to every
            // result, so callers get a profile even when no items load.
            val dummyUserProfile = InsUserProfile().apply {
                ownerId = targetUserId
                username = userName
                headUrl = this@StoryDataLoader.headUrl
            }
            // Code 1000 is put into cookieCacheLive for this user before the fetch begins. The
            // result computed below is returned to the caller, not written back to that map.
            val loadingResult = ApiResult<UserCacheBundle>(profileUrl, 1000, "", null)
            val cacheMap = LiveCache.cookieCacheLive.value ?: ConcurrentHashMap()
            cacheMap[targetUserId] = loadingResult
            LiveCache.cookieCacheLive.postValue(cacheMap)
            try {
                // The code is 2000 when items are returned, 3003 when getUserReelsCache throws,
                // and 3002 when it returns an empty list. On success, meta.tag takes the first
                // item's avatarUrl.
                val mediaList =
                    ReelsParser.getUserReelsCache(profileUrl, LiveCache.getCookies())
                if (mediaList.isNotEmpty()) {
                    val meta = CacheEntryMeta().apply { tag = mediaList.getOrNull(0)?.avatarUrl }
                    return@withContext ApiResult(
                        profileUrl, 2000, "",
                        UserCacheBundle().apply {
                            profile = dummyUserProfile
                            items = mediaList
                            this.meta = meta
                        }
                    )
                }
            } catch (ignore: Exception) {
                return@withContext ApiResult(profileUrl, 3003, "", UserCacheBundle().apply { profile = dummyUserProfile })
            }
            ApiResult(profileUrl, 3002, "", UserCacheBundle().apply { profile = dummyUserProfile })
        }
        val postNodeList = parseResult.data?.items
        val list = postNodeList?.map {
            val postUrl = "https://instagram.com/${it.profile?.username ?: ""}/insaver_add_story/$ref/" + it.bio
            MediaCache.mediaByCode[postUrl] = it
            ReelItem().apply {
                avatarUrl = it.avatarUrl
                loggedIn = it.loggedIn
                this.postUrl = postUrl
                data = parseResult.data
            }
        }
        when {
            // Null data, null items or an empty list all publish the parse code with no payload.
            // Because 2000 always comes with a non-empty list, this code is 3002 or 3003.
            list.isNullOrEmpty() -> {
                viewModel.pageStatus.value = ApiResult(profileKey, parseResult.code, "", null)
            }
            else -> {
                // The stable key drops the per-item suffix and uses the first item's username, so
                // the whole list is cached under one key per user and id.
                val userName = postNodeList!![0].profile?.username
                val stableKey = "https://instagram.com/${userName ?: ""}/insaver_add_story/$ref/"
                MediaCache.mediaListByUser[stableKey] = postNodeList
                val pageResult: PageResult = PageResult().apply {
                    items = list
                }
                viewModel.pageStatus.value = ApiResult(profileKey, 2000, "", pageResult)
            }
        }
    }
}
