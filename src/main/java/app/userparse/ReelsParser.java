/*
 * Loads one story reel over HTTP and converts its items into ProfileState objects. fetchReels
 * builds the request through InsRequests.buildRequest, sends it synchronously on the OkHttpClient
 * shared in HttpClientHolder, and parses data.reels_media[0].items. Failures while sending,
 * reading or parsing the body yield an empty list. getUserReelsCache is the entry point that
 * passes the singleton instance.
 */
package app.userparse;

import app.data.ProfileState;
import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import network.HttpClientHolder;
import app.parse.InsRequests;
import kotlin.ResultKt;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import kotlin.io.CloseableKt;

import ig.ins.saver.video.downloader.app.parse.bean.InsUserProfile;

import java.net.Proxy;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReelsParser {
    public static final ReelsParser INSTANCE = new ReelsParser();

    /**
     * The story items of the reel that url (a stories query, as InsRequests.buildStoriesQuery builds)
     * answers, asked with the given cookie.
     */
    public static ArrayList<ProfileState> getUserReelsCache(String url, String cookie) {
        return fetchReels(INSTANCE, url, cookie);
    }

    /**
     * The third argument goes to buildRequest as given; getUserReelsCache passes its cookie here.
     */
    public static ArrayList fetchReels(ReelsParser parser, String url, String userNameFromInput) {
        Object result;
        parser.getClass();
        Intrinsics.checkNotNullParameter(url, "url");
        try {
            Request reelsRequest = InsRequests.buildRequest(InsRequests.INSTANCE, url, userNameFromInput, null, null, 12);
            // The client is built once and kept in HttpClientHolder.client. It uses 30 second
            // timeouts and no proxy, and later calls reuse it.
            if (HttpClientHolder.client == null) {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.SECONDS;
                builder.connectTimeout(30L, unit);
                builder.readTimeout(30L, unit);
                builder.writeTimeout(30L, unit);
                builder.proxy(Proxy.NO_PROXY);
                HttpClientHolder.client = new OkHttpClient(builder);
            }
            OkHttpClient client = HttpClientHolder.client;
            Intrinsics.checkNotNull(client);
            // execute blocks the calling thread until the response or an error arrives.
            Response response = client.newCall(reelsRequest).execute();
            try {
                ResponseBody responseBody = response.body();
                // A missing body gives null, which becomes an empty list below; string reads the
                // whole body into memory.
                String content = responseBody != null ? responseBody.string() : null;
                // Text that is not a JSON object throws JSONException, which the outer catch turns
                // into a failure.
                result = content != null ? new JSONObject(content) : null;
            } catch (Throwable th) {
                // close the response before passing the error on
                CloseableKt.closeFinally(response, th);
                throw th;
            }
            CloseableKt.closeFinally(response, null);
        } catch (Throwable th) {
            // Every Throwable from the request, the read or the parse becomes a Result failure,
            // which is turned into null just below.
            result = ResultKt.createFailure(th);
        }
        if (result instanceof Result.Failure) {
            result = null;
        }
        JSONObject root = (JSONObject) result;
        JSONObject data;
        JSONArray reelsMedia;
        JSONObject reel;
        JSONArray items;
        if (root != null && (data = root.optJSONObject("data")) != null
                && (reelsMedia = data.optJSONArray("reels_media")) != null && (reel = reelsMedia.optJSONObject(0)) != null) {
            items = reel.optJSONArray("items");
        } else {
            items = null;
        }
        ArrayList list = new ArrayList<>();
        if (items != null) {
            int length = items.length();
            for (int i = 0; i < length; i++) {
                JSONObject item = items.optJSONObject(i);
                ProfileState reelMedia = new ProfileState();
                // Fields are filled as stored: display_url into avatarUrl, is_video into loggedIn
                // and id into bio; a video's source goes into userName below.
                reelMedia.avatarUrl = item.optString("display_url");
                reelMedia.loggedIn = item.optBoolean("is_video");
                reelMedia.bio = item.optString("id");
                if (reelMedia.loggedIn) {
                    JSONArray resources = item.optJSONArray("video_resources");
                    JSONObject lastResource;
                    String videoUrl;
                    // The last entry of video_resources is used, for example index 2 of three; an
                    // empty array asks for index -1, which optJSONObject answers with null.
                    if (resources != null && (lastResource = resources.optJSONObject(resources.length() - 1)) != null) {
                        videoUrl = lastResource.optString("src");
                    } else {
                        videoUrl = null;
                    }
                    reelMedia.userName = videoUrl;
                    // without a video source the item is treated as an image
                    if (videoUrl == null || videoUrl.length() == 0) {
                        reelMedia.loggedIn = false;
                    }
                }
                JSONObject owner = item.optJSONObject("owner");
                INSTANCE.getClass();
                InsUserProfile profile = new InsUserProfile();
                // Owner fields are null without an owner object, and this profile is not merged
                // into ProfileCache.
                profile.setOwnerId(owner != null ? owner.optString("id") : null);
                profile.setUsername(owner != null ? owner.optString("username") : null);
                profile.setHeadUrl(owner != null ? owner.optString("profile_pic_url") : null);
                reelMedia.profile = profile;
                list.add(reelMedia);
            }
        }
        return list;
    }
}
