/*
 * Parses the text of a user's first page into a PageResult. It reads data.user, builds an
 * InsUserProfile named after the userName given at construction, caches a non-empty id in
 * InsRequests.userIdCache under that name and merges the profile into ProfileCache. When data.user
 * has an edge_owner_to_timeline_media object, that object and the result are passed to s_2.b
 * before the result is returned. Any Throwable, including a JSONException from malformed text,
 * leaves invoke unchanged through rethrow.
 */
package app.userparse;

import androidx.activity.s_2;

import kotlin.jvm.functions.Function1;
import app.parse.InsRequests;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import ig.ins.saver.video.downloader.app.parse.bean.InsUserProfile;

import logging.LogDispatcher;
import logging.Logger;

import org.json.JSONObject;

public final class FirstPageParser extends Lambda implements Function1 {
    public final String userName;

    public FirstPageParser(String str) {
        super(1);
        this.userName = str;
    }

    @Override
    public final Object invoke(Object p0) {
        try {
            JSONObject user;
            String json = (String) p0;
            Intrinsics.checkNotNullParameter(json, "content");
            LogDispatcher tag = Logger.tag("InstaUserLoader");
            tag.writeFormatted(3, "parseFirstPage: content.length: " + json.length());
            JSONObject usermedia = new JSONObject(json).optJSONObject("data");
            PageResult pageresult = new PageResult();
            // A missing data object leaves user null, so every field below falls back to null and
            // the private flag to false.
            if (usermedia != null) {
                user = usermedia.optJSONObject("user");
            } else user = null;
            InsUserProfile usermediaobj = new InsUserProfile();
            usermediaobj.setUsername(userName);
            usermediaobj.setFullName(user != null ? user.optString("full_name") : null);
            usermediaobj.setHeadUrl(user != null ? user.optString("profile_pic_url_hd") : null);
            // optString yields an empty string for a missing key, so an absent or empty HD url
            // falls back to profile_pic_url.
            if (usermediaobj.getHeadUrl() == null || usermediaobj.getHeadUrl().length() == 0) {
                usermediaobj.setHeadUrl(user != null ? user.optString("profile_pic_url") : null);
            }
            String userId = user != null ? user.optString("id") : null;
            // An empty or missing id is not written into the cache.
            if (userId != null && userId.length() != 0) {
                InsRequests.userIdCache.put(userName, userId);
            }
            usermediaobj.setOwnerId(userId);
            usermediaobj.setPrivate(user != null && user.optBoolean("is_private"));
            ProfileCache.mergeProfile(usermediaobj);
            // The result keeps the freshly built profile, not the instance mergeProfile returns,
            // which may be an earlier cached one.
            pageresult.profile = usermediaobj;
            JSONObject userobj = user != null ? user.optJSONObject("edge_owner_to_timeline_media") : null;
            if (userobj != null) {
                s_2.b(userobj, pageresult);
            }
            return pageresult;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
