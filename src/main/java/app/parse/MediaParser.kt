/*
 * Converts media JSON into UserCacheBundle objects. parsePost reads one post object, and
 * findReelItem searches a reels_media response for a single item. Both fill an InsUserProfile from
 * the user object and a CacheEntryMeta whose tag holds a preview image url. They also build a list
 * of ProfileState entries in which isLoggedIn marks a video, userName holds the video url,
 * avatarUrl the image url and bio an id. Neither method keeps state between calls.
 */
package app.parse

import android.text.Html
import app.data.CacheEntryMeta
import app.data.ProfileState
import app.data.UserCacheBundle
import ig.ins.saver.video.downloader.app.parse.bean.InsUserProfile
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList

internal object MediaParser {
    /**
     * Returns null when no entry is built (an unknown media_type, or a carousel without
     * carousel_media) or when any exception is thrown, since the whole body runs inside the try.
     */
    fun parsePost(obj: JSONObject): UserCacheBundle? {
        return try {
            val user = obj.optJSONObject("user")
            val meta = UserCacheBundle()
            val profile = InsUserProfile()
            // A missing user object gives empty strings for every profile field rather than null.
            profile.headUrl = stripHtml(user?.optString("profile_pic_url") ?: "")
            profile.username = user?.optString("username") ?: ""
            profile.fullName = user?.optString("full_name") ?: ""
            profile.ownerId = user?.optString("pk") ?: ""
            meta.profile = profile
            val postMeta = CacheEntryMeta()
            postMeta.createdAt =
                obj.optLong("taken_at", 0L)
            val caption = obj.optJSONObject("caption")
            // uri stays null only when the caption object is absent; a caption without text gives
            // "" through optString.
            postMeta.uri = caption?.optString("text")
            val mediaType = obj.optInt("media_type")
            val itemList = ArrayList<ProfileState>()
            // media_type: 1 = image, 2 = video, 8 = carousel
            when (mediaType) {
                1 -> {
                    val imgVersions = obj.optJSONObject("image_versions2")
                    // Only the first candidate is used; a missing array or entry leaves the url as
                    // "".
                    val imgUrl = imgVersions?.optJSONArray("candidates")?.optJSONObject(0)?.optString("url") ?: ""
                    postMeta.tag = imgUrl
                    val contentValue = ProfileState()
                    contentValue.isLoggedIn = false
                    contentValue.userName = ""
                    contentValue.avatarUrl = imgUrl
                    // bio holds the post's own id.
                    contentValue.bio = obj.optString("id")
                    itemList.add(contentValue)
                    meta.items = itemList
                }
                2 -> {
                    val imgVersions = obj.optJSONObject("image_versions2")
                    val imgUrl = imgVersions?.optJSONArray("candidates")?.optJSONObject(0)?.optString("url") ?: ""
                    postMeta.tag = imgUrl
                    val contentValue = ProfileState()
                    contentValue.isLoggedIn = true
                    val videoVersions = obj.optJSONArray("video_versions")
                    // userName takes the first video_versions url, decoded by stripHtml, and
                    // avatarUrl reuses the image url already stored in tag.
                    contentValue.userName = stripHtml(videoVersions?.optJSONObject(0)?.optString("url") ?: "")
                    contentValue.avatarUrl = stripHtml(postMeta.tag ?: "")
                    contentValue.bio = obj.optString("id")
                    itemList.add(contentValue)
                    meta.items = itemList
                }
                8 -> {
                    val array = obj.optJSONArray("carousel_media")
                    if (array != null) {
                        val count = array.length()
                        // Each carousel index adds exactly one entry. An element that is null or
                        // has a media_type other than 1 or 2 still adds a ProfileState with its
                        // fields left as constructed, which also makes itemList non-empty.
                        for (i in 0 until count) {
                            val inner = array.optJSONObject(i)
                            val contentValue = ProfileState()
                            if (inner != null && inner.optInt("media_type") == 2) {
                                contentValue.isLoggedIn = true
                                val videoVersions = inner.optJSONArray("video_versions")
                                contentValue.userName = stripHtml(videoVersions?.optJSONObject(0)?.optString("url") ?: "")
                                val imgVersions = inner.optJSONObject("image_versions2")
                                contentValue.avatarUrl = stripHtml(imgVersions?.optJSONArray("candidates")?.optJSONObject(0)?.optString("url") ?: "")
                                contentValue.bio = inner.optString("id")
                            } else if (inner != null && inner.optInt("media_type") == 1) {
                                contentValue.isLoggedIn = false
                                contentValue.userName = ""
                                val imgVersions = inner.optJSONObject("image_versions2")
                                contentValue.avatarUrl = stripHtml(imgVersions?.optJSONArray("candidates")?.optJSONObject(0)?.optString("url") ?: "")
                                contentValue.bio = inner.optString("id")
                            }
                            itemList.add(contentValue)
                        }
                        meta.items = itemList
                    }
                    // For a carousel, tag is the first entry's avatarUrl, so a slide list starting
                    // with a video uses that video's cover image. Without carousel_media, items
                    // stays unset and tag stays null.
                    val items = meta.items
                    if (items != null && items.size > 0) {
                        postMeta.tag = items[0].avatarUrl
                    }
                }
            }
            meta.meta = postMeta
            // itemList decides the result, so a post whose type produced no entries returns null
            // even though profile and meta were filled.
            if (itemList.isNotEmpty())
                meta
            else
                null
        } catch (e: Exception) {
            null
        }
    }

    @Throws(JSONException::class)
    fun findReelItem(pk: String?, mediaId: String?, json: String): UserCacheBundle? {
        val o = JSONObject(json)
        val dataArr = o.optJSONArray("reels_media")
        if (dataArr != null) {
            val arrLen = dataArr.length()
            for (i in 0 until arrLen) {
                val jItem = dataArr[i] as JSONObject
                val jUser = jItem.optJSONObject("user")
                val profile = InsUserProfile()
                jUser?.let {
                    profile.headUrl = it.optString("profile_pic_url")
                    profile.username = it.optString("username")
                    profile.ownerId = it.optString("pk")
                    profile.fullName = it.optString("full_name")
                    profile.isPrivate = it.optBoolean("is_private")
                }
                val itemArr = jItem.optJSONArray("items")
                // Set only when mediaId is non-null and cover_media exists. A cover without
                // media_id gives "" through optString, which then matches only items that also
                // lack an id.
                var iconId: String? = null
                if (mediaId != null) {
                    val cover = jItem.optJSONObject("cover_media")
                    cover?.let {
                        iconId = it.optString("media_id")
                    }
                }
                // Skips only this reel; later reels are still checked.
                if (iconId == null && pk == null) {
                    continue
                }
                if (itemArr != null) {
                    val itemLen = itemArr.length()
                    for (j in 0 until itemLen) {
                        val jSubItem = itemArr[j] as JSONObject
                        // An item matches either the reel's cover media or the requested pk.
                        val isSelectedIcon = iconId != null && (iconId == jSubItem.optString("id"))
                        val isSameItem = pk != null && (pk == jSubItem.optString("pk"))
                        if (isSelectedIcon || isSameItem) {
                            // Falls back to image_versions when image_versions2 is absent; having
                            // no candidate leaves imgUri null.
                            val imgObj = jSubItem.optJSONObject("image_versions2") ?: jSubItem.optJSONObject("image_versions")
                            var imgUri: String? = null
                            if (imgObj != null) {
                                val imgArr = imgObj.optJSONArray("candidates")
                                if (imgArr != null && imgArr.length() > 0) {
                                    imgUri = (imgArr[0] as JSONObject).optString("url")
                                }
                            }
                            val netType = jSubItem.optInt("media_type")
                            var videoUri: String? = null
                            // Only media_type 2 reads a video url, so images keep videoUri null.
                            if (netType == 2) {
                                val vArr = jSubItem.optJSONArray("video_versions")
                                if (vArr != null && vArr.length() > 0) {
                                    val vObj = vArr[0] as JSONObject
                                    videoUri = vObj.optString("url")
                                }
                            }
                            val accessibilityString = jSubItem.optString("accessibility_caption")
                            val meta = UserCacheBundle()
                            val itemList = ArrayList<ProfileState>()
                            val contentValue = ProfileState()
                            // isLoggedIn is true whenever video_versions has a first entry,
                            // because optString returns "" rather than null for a missing url.
                            contentValue.isLoggedIn = videoUri != null
                            contentValue.userName = videoUri
                            contentValue.avatarUrl = imgUri
                            // bio gets the requested pk, not the item's own id, so it is null when
                            // the match came through iconId alone.
                            contentValue.bio = pk
                            itemList.add(contentValue)
                            meta.items = itemList
                            val tagMeta = CacheEntryMeta()
                            // tag and avatarUrl both hold the first image candidate, while uri
                            // holds the accessibility caption, which is "" when that field is
                            // absent.
                            tagMeta.tag = imgUri
                            tagMeta.uri = accessibilityString
                            meta.meta = tagMeta
                            // The profile is the one read from the reel that contains the match.
                            meta.profile = profile
                            return meta
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Decodes HTML entities in the text, e.g. "a&amp;b" becomes "a&b".
     */
    private fun stripHtml(string: String): String {
        return Html.fromHtml(string).toString()
    }
}
