package app.parse

import androidx.activity.s_2
import app.data.ErrorInfo
import app.data.UserCacheBundle
import app.userparse.PageResult
import ig.ins.saver.video.downloader.app.parse.bean.InsUserProfile
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLEncoder
import java.util.concurrent.CountDownLatch
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

/**
 * The requests behind a pasted post, reel, tv or story link, each read by the parser beside it:
 * the post page (PostResponseCallback / MediaParser.parsePost), the graphql post by shortcode
 * (the timeline-edge parser) and a user's reels_media (MediaParser.findReelItem).
 */
internal object PostRequests {
    private val SHORTCODE = Pattern.compile("https?://(www\\.)?instagram\\.com/(p|reel|reels|tv)/([\\w-]+)")
    private val STORY = Pattern.compile("https?://(www\\.)?instagram\\.com/(stories|s)/([\\w.]+)/(\\d+)")

    /** The post page of a shortcode: code 2000 with the post, else the failure code; null without an answer. */
    fun fetchPost(client: OkHttpClient, shortcode: String, sourceUrl: String, cookie: String): ErrorInfo? {
        val latch = CountDownLatch(1)
        val result = Ref.ObjectRef<ErrorInfo?>()
        val url = "https://www.instagram.com/p/$shortcode/?__a=1&__d=dis"
        client.newCall(InsRequests.buildRequest(InsRequests.INSTANCE, url, cookie, null, "agent", 0))
            .enqueue(PostResponseCallback(result, sourceUrl, latch, Ref.ObjectRef()))
        latch.await()
        return result.element
    }

    /** The post of a link by the graphql shortcode query; null when the link has no shortcode or the post is unknown. */
    fun fetchGraphqlPost(client: OkHttpClient, sourceUrl: String, cookie: String): UserCacheBundle? {
        val m = SHORTCODE.matcher(sourceUrl)
        if (!m.find()) return null
        val variables = URLEncoder.encode(JSONObject().put("shortcode", m.group(3)).toString(), "UTF-8")
        val url = "https://www.instagram.com/graphql/query/?query_hash=b3055c01b4b222b8a47dc12b090e4e64&variables=$variables"
        val body = client.newCall(InsRequests.buildRequest(InsRequests.INSTANCE, url, cookie, null, "agent", 0)).execute().use {
            if (!it.isSuccessful) return null
            it.body?.string() ?: return null
        }
        val node = JSONObject(body).optJSONObject("data")?.optJSONObject("shortcode_media") ?: return null
        return pageOfPostNode(node).items.firstOrNull()?.media
    }

    /** A post's graphql media node (owner, shortcode, display_url, …) read as a one-edge timeline page. */
    fun pageOfPostNode(node: JSONObject): PageResult {
        val owner = node.optJSONObject("owner")
        val page = PageResult()
        page.profile = InsUserProfile().apply {
            username = owner?.optString("username") ?: ""
            ownerId = owner?.optString("id") ?: ""
            fullName = owner?.optString("full_name") ?: ""
            headUrl = owner?.optString("profile_pic_url") ?: ""
        }
        s_2.b(JSONObject().put("edges", JSONArray().put(JSONObject().put("node", node))), page)
        return page
    }

    /** The story item a stories link names, from its user's reels_media; null when the link or the item is unknown. */
    fun fetchStory(client: OkHttpClient, sourceUrl: String, cookie: String): UserCacheBundle? {
        val m = STORY.matcher(sourceUrl)
        if (!m.find()) return null
        val name = m.group(3)
        val userId = InsRequests.userNameCache[name] ?: run {
            val latch = CountDownLatch(1)
            val id = Ref.ObjectRef<String>()
            client.newCall(InsRequests.INSTANCE.fetchUserInfo(name, cookie, "agent")).enqueue(UserNameCallback(latch, id, name))
            latch.await()
            id.element
        } ?: return null
        val url = "https://i.instagram.com/api/v1/feed/reels_media/?reel_ids=$userId"
        val body = client.newCall(InsRequests.buildRequest(InsRequests.INSTANCE, url, cookie, null, "agent", 0)).execute().use {
            if (!it.isSuccessful) return null
            it.body?.string() ?: return null
        }
        return MediaParser.findReelItem(m.group(4), null, body)
    }
}
