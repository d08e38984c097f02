/*
 * Parses a later profile page into a fresh PageResult, reusing the profile of the PageResult given
 * at construction. A profile is built from data.user only when that earlier profile is null. The
 * profile is merged into ProfileCache, the end_cursor under edge_owner_to_timeline_media.page_info
 * is stored as endCursor, and the media object, when present, is passed with the result to s_2.b.
 * Any Throwable leaves invoke unchanged through rethrow.
 */
package app.userparse;

import androidx.activity.s_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import ig.ins.saver.video.downloader.app.parse.bean.InsUserProfile;

import org.json.JSONObject;

public final class ProfileDetailParser extends Lambda implements Function1 {
    public final PageResult page;

    public ProfileDetailParser(PageResult pageResult) {
        super(1);
        this.page = pageResult;
    }

    @Override
    public final Object invoke(Object p0) {
        try {
            JSONObject user;
            String json = (String) p0;
            Intrinsics.checkNotNullParameter(json, "content");
            JSONObject usermedia = new JSONObject(json).optJSONObject("data");
            if (usermedia != null) {
                user = usermedia.optJSONObject("user");
            } else user = null;
            // When an earlier profile exists, this page's user fields are not read into it.
            InsUserProfile usermediaobj = page.profile;
            JSONObject userobj = user != null ? user.optJSONObject("edge_owner_to_timeline_media") : null;
            JSONObject materials = userobj != null ? userobj.optJSONObject("page_info") : null;
            if (usermediaobj == null) {
                usermediaobj = new InsUserProfile();
                usermediaobj.setFullName(user != null ? user.optString("full_name") : null);
                usermediaobj.setUsername(user != null ? user.optString("username") : null);
                usermediaobj.setOwnerId(user != null ? user.optString("id") : null);
                usermediaobj.setHeadUrl(user != null ? user.optString("profile_pic_url") : null);
                usermediaobj.setPrivate(user != null && user.optBoolean("is_private"));
            }
            ProfileCache.mergeProfile(usermediaobj);
            PageResult pageresult = new PageResult();
            // The result keeps this profile even when mergeProfile returns a different cached
            // instance.
            pageresult.profile = usermediaobj;
            // Null without page_info; an empty string when page_info lacks end_cursor.
            pageresult.endCursor = materials != null ? materials.optString("end_cursor") : null;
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
