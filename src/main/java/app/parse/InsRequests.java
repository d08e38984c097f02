/*
 * Builds OkHttp GET requests and query URLs for Instagram web endpoints, and holds a shared map
 * from user name to user id. buildRequest is the common path: a bitmask decides whether the
 * caller's headers are dropped or a default desktop user agent is substituted. It then adds the
 * cookie, the agent and any extra headers when they are non-empty. The static helpers call it with
 * fixed masks. buildStoriesQuery turns an owner id into a GraphQL stories URL that also serves as
 * a key. UserNameCallback fills the map, and readers reach it through its alias userIdCache.
 */
package app.parse;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import okhttp3.Request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import logging.Logger;


public final class InsRequests {

    public static final InsRequests INSTANCE = new InsRequests();

    public static final ConcurrentHashMap<String, String> userNameCache = new ConcurrentHashMap<>();

    /**
     * Bit 4 of mask discards headerMap and bit 0x10 replaces userAgent; no other bit is tested
     * here. For example, mask 12 (8|4) ignores the headers passed in, while mask 8 keeps both the
     * headers and the agent.
     */
    public static Request buildRequest(
        InsRequests insRequests,
        String url,
        String cookie,
        HashMap<String, String> headerMap,
        String userAgent,
        int mask
    ) {
        if ((mask & 4) != 0) {
            headerMap = null;
        }
        if ((mask & 0x10) != 0) {
            userAgent = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/93.0.4577.63 Safari/537.36";
        }
        // Intrinsics throws a NullPointerException on a null url before the builder is touched.
        Intrinsics.checkNotNullParameter(url, "url");
        Request.Builder builder = new Request.Builder();
        builder.url(url);

        // A null or empty cookie adds no Cookie header.
        if ((cookie != null && cookie.length() > 0) == true) {
            builder.header("Cookie", cookie);
        }

        // A null or empty userAgent adds no User-Agent header.
        if ((userAgent != null && userAgent.length() > 0) == true) {
            builder.header(
                "User-Agent",
                "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/93.0.4577.63 Safari/537.36"
            );
        }
        // These entries are applied last through header(), which replaces an earlier Cookie or
        // User-Agent of the same name. A null key or value makes Intrinsics throw.
        if ((headerMap != null && !headerMap.isEmpty()) == true) {
            Set<Map.Entry<String, String>> entries = headerMap.entrySet();
            Intrinsics.checkNotNullExpressionValue(entries, "headerMap.entries");
            for (Map.Entry<String, String> entry : entries) {
                String key = entry.getKey();
                Intrinsics.checkNotNullExpressionValue(key, "it.key");
                String name = key;
                String value = entry.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "it.value");
                builder.header(name, value);
            }
        }
        return builder.build();
    }

    /**
     * The variables hold the single owner id as reel_ids, empty lists for highlights, tags and
     * locations, and false overlay and viewer flags. Gson serialises them and the JSON is
     * URL-encoded into the query string.
     */
    public static String buildStoriesQuery(String ownerId) {
        try {
            Intrinsics.checkNotNullParameter(ownerId, "ownerId");

            HashMap<String, Object> variables = new HashMap<String, Object>();
            List<String> reelIdList = Arrays.asList(ownerId);
            ArrayList<String> arrayList = new ArrayList<String>(reelIdList);
            variables.put("reel_ids", arrayList);
            variables.put("highlight_reel_ids", new ArrayList<String>());
            variables.put("tag_names", new ArrayList<>());
            variables.put("location_ids", new ArrayList<>());
            Boolean bool = Boolean.FALSE;
            variables.put("precomposed_overlay", bool);
            variables.put("show_story_viewer_list", bool);
            variables.put("story_viewer_cursor", "");
            variables.put("stories_video_dash_manifest", bool);
            String json = new Gson().toJson(variables);
            return "https://www.instagram.com/graphql/query/?query_hash=52a36e788a02a3c612742ed5146f1676&variables=" + URLEncoder.encode(json, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            // rethrow passes the checked exception on without wrapping it.
            throw rethrow(e);
        }
    }

    /**
     * Adds the x-ig-app-id header and passes mask 8, which sets neither the drop-headers bit nor
     * the default-agent bit. Both that header and userAgent are therefore kept.
     */
    public final Request fetchUserInfo(String userName, String cookie, String userAgent) {
        String url = "https://i.instagram.com/api/v1/users/web_profile_info/?username=".concat(userName);
        HashMap headers = new HashMap();
        headers.put("x-ig-app-id", "YOUR_IG_APP_ID");
        Logger.tag("ParseNetworkConfig").writeFormatted(3, "getUserInfoRequest: url: " + url);
        return buildRequest(this, url, cookie, headers, userAgent, 8);
    }

    /** The user-name to user-id cache under the name the story loader reads. */
    public static final ConcurrentHashMap<String, String> userIdCache = userNameCache;

    /** A user's first page: the profile with the first timeline page (web_profile_info). */
    public static Request firstPage(String userName, String cookie, String userAgent) {
        // Delegates to the singleton, so this gives the same request as fetchUserInfo.
        return INSTANCE.fetchUserInfo(userName, cookie, userAgent);
    }

    /** A GET of url with the cookie (when non-empty) and no other header. */
    public static Request request(String url, String cookie) {
        // Mask 12 includes bit 4, so no extra headers are sent, and the agent is null. The request
        // therefore carries at most the cookie.
        return buildRequest(INSTANCE, url, cookie, null, null, 12);
    }

    /** A GET of url with the cookie, the caller's headers and the agent (see buildRequest). */
    public static Request request(String url, String cookie, HashMap<String, String> headerMap, String userAgent) {
        // Mask 0 applies the caller's arguments unchanged.
        return buildRequest(INSTANCE, url, cookie, headerMap, userAgent, 0);
    }

    /** The stories query of a user id; it also keys that user's story results. */
    public static String getStoryKey(String ownerId) {
        // Returns exactly what buildStoriesQuery returns, so the request URL and the result key
        // cannot differ.
        return buildStoriesQuery(ownerId);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T erases to Throwable, so the compiler lets a checked exception escape. The
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }

}
