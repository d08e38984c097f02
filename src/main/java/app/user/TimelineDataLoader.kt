/*
 * Loads one page of a user's timeline and hands the result to the view model's mediaItems stream.
 * With no stored page data, it passes a first-page request and a FirstPageParser to t_2.h.
 * Otherwise it needs an owner id from ProfileCache and builds a query for the next 12 posts after
 * the stored cursor. pageData is replaced before the emit, and loaded is cleared afterwards.
 */
package app.user

import androidx.activity.t_2
import app.parse.InsRequests
import app.userparse.ApiResult
import app.userparse.FirstPageParser
import app.userparse.PageResult
import app.userparse.ProfileCache
import app.userparse.ProfileDetailParser
import timber.log.Timber
import java.net.URLEncoder
import org.json.JSONObject

class TimelineDataLoader(
    private val loadMore: Boolean,
    private val viewModel: UserPageViewModel,
    private val username: String?,
    private val cookie: String?,
    private val refresh: Boolean,
    private val referer: String?
) {

    @Throws(Exception::class)
    suspend fun load() {
        // When loadMore is false, no request is made: pageData becomes null and a null result is
        // emitted.
        val dataTask = if (loadMore) {
            val vmData = viewModel.pageData
            val forUserId = username
            val intentCookie = cookie
            val currentReferer = referer
            val endCursor = vmData?.endCursor
            Timber.tag("InstaUserLoader").d("parseUserTimeline: endCursor: $endCursor")

            // Since endCursor comes from vmData, this holds exactly when no page data is stored. A
            // stored page with an empty cursor still takes the next-page branch.
            if (endCursor.isNullOrEmpty() && vmData == null) {
                // Fetch first page
                t_2.h(InsRequests.firstPage(forUserId, intentCookie, currentReferer), FirstPageParser(forUserId)).apply {
                    done = true
                }
            } else {
                val profileUrl = "https://www.instagram.com/$forUserId/"
                val profile = ProfileCache.profileCache[forUserId]
                val userId = profile?.ownerId
                // A missing cached profile or owner id yields a 3003 result carrying the message,
                // with no network call.
                if (userId.isNullOrEmpty()) {
                    val message = "Load more data error: no userId by $forUserId"
                    ApiResult<PageResult>(profileUrl, 3003, "[3003]$message", null)
                } else {
                    // Fetch more data
                    val cursor = vmData?.endCursor
                    val variables = JSONObject().apply {
                        put("id", userId)
                        put("first", 12)
                        // Without a cursor, the after field is left out of the variables.
                        if (!cursor.isNullOrEmpty()) {
                            put("after", cursor)
                        }
                    }

                    val url =
                        "https://www.instagram.com/graphql/query/?query_hash=44efc15d3c13342d02df0b5a9fa3d33f&variables=${URLEncoder.encode(variables.toString(), "UTF-8")}"
                    t_2.h(InsRequests.request(url, intentCookie, null, currentReferer), ProfileDetailParser(vmData))
                }
            }
        } else {
            null
        }
        // pageData is taken from the result's data, so a 3003 or null result clears it, and the
        // next loadMore call requests the first page again.
        viewModel.pageData = dataTask?.data
        viewModel.mediaItems.emit(dataTask)
        viewModel.loaded = false
    }
}
