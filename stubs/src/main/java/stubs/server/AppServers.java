/*
 * Replacements for the app's own servers (StandInServers routes to them by host):
 * - tracker.example: POST /js/a/api/app/ins2TrackPoint/save (reports) and /js/a/api/app/notice/save (new
 *   users) keep each posted body, for the run to read through posted(path);
 * - service.example/api.php?v=V: V is the payload the native library "insta-lib" encodes (Base64 of
 *   "m=...&k=v..."); m=init answers the data file's service.init object, m=url answers the post or story
 *   that the payload's url names from the data file, in ApiResponse's shape (err_code, err_msg, data_type,
 *   data: author, author_imageurl, title, type, media_list, shortcode_media); both answers are encoded the
 *   same way, for the library's decodeData;
 * - ipinfo.io/json and ip-api.com/json: the caller's address, with the place and provider the data file's
 *   "network" holds, or the services' own answer for a private address when it holds none;
 * - www.google.com/generate_204: 204, no body.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.server.InstagramData.Item;
import stubs.server.InstagramData.Post;
import stubs.server.InstagramData.User;
import stubs.server.StandInServers.Answer;
import stubs.server.StandInServers.Call;

public final class AppServers {

    private static final Pattern POST_URL = Pattern.compile("instagram\\.com/(?:[^/?#]+/)?(?:p|reel|reels|tv)/([A-Za-z0-9_-]+)");
    private static final Pattern STORY_URL = Pattern.compile("instagram\\.com/stories/([^/?#]+)/(\\d+)");

    private final InstagramData data;
    private final Map<String, List<String>> posted = new LinkedHashMap<>();

    AppServers(InstagramData data) {
        this.data = data;
    }

    /** The bodies POSTed to a tracker.example path, in arrival order. */
    public synchronized List<String> posted(String path) {
        return new ArrayList<>(posted.getOrDefault(path, Collections.<String>emptyList()));
    }

    Answer tracker(Call call) {
        if (!call.path.equals("/js/a/api/app/ins2TrackPoint/save") && !call.path.equals("/js/a/api/app/notice/save")) {
            return Answer.text(404, "Not Found");
        }
        if (!"POST".equals(call.method)) {
            return Answer.text(405, "Method Not Allowed");
        }
        JsonObject ok = new JsonObject();
        ok.addProperty("code", 200);
        ok.addProperty("msg", "success");
        Answer answer = Answer.json(200, ok);
        // Kept once the answer is out, so a reader that sees the body can stop the server at once.
        answer.then = () -> {
            synchronized (this) {
                posted.computeIfAbsent(call.path, k -> new ArrayList<>()).add(new String(call.body, StandardCharsets.UTF_8));
            }
        };
        return answer;
    }

    Answer service(Call call) {
        if (!call.path.equals("/api.php")) {
            return Answer.text(404, "Not Found");
        }
        Map<String, List<String>> payload;
        try {
            payload = StandInServers.parseQuery(new String(Base64.getDecoder().decode(call.param("v")), StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            return Answer.text(400, "Bad Request");
        }
        List<String> m = payload.get("m");
        JsonObject answer;
        if (m != null && m.get(0).equals("init")) {
            answer = data.service.has("init") ? data.service.getAsJsonObject("init") : new JsonObject();
        } else if (m != null && m.get(0).equals("url") && payload.containsKey("url")) {
            answer = mediaAnswer(payload.get("url").get(0));
        } else {
            return Answer.text(400, "Bad Request");
        }
        return Answer.text(200, Base64.getEncoder().encodeToString(answer.toString().getBytes(StandardCharsets.UTF_8)));
    }

    private JsonObject mediaAnswer(String url) {
        JsonObject response = new JsonObject();
        User owner = null;
        List<Item> items = new ArrayList<>();
        String type = null;
        String title = null;
        Matcher post = POST_URL.matcher(url);
        Matcher story = STORY_URL.matcher(url);
        if (post.find() && data.post(post.group(1)) != null) {
            Post p = data.post(post.group(1));
            owner = p.owner;
            items = p.items;
            title = p.caption;
            type = url.contains("/reel") ? "reel" : url.contains("/tv/") ? "igtv" : "post";
        } else if (story.find() && data.userByName(story.group(1)) != null) {
            for (Item item : data.userByName(story.group(1)).stories) {
                if (item.id.equals(story.group(2))) {
                    owner = data.userByName(story.group(1));
                    items = Collections.singletonList(item);
                    type = "story";
                }
            }
        }
        if (owner == null) {
            response.addProperty("err_code", 404);
            response.addProperty("err_msg", "media not found");
            return response;
        }
        JsonArray list = new JsonArray();
        for (Item item : items) {
            JsonObject media = new JsonObject();
            media.addProperty("type", item.isVideo() ? "video" : "image");
            media.addProperty("url", InstagramServer.url(item.isVideo() ? item.videoPath : item.imagePath));
            media.addProperty("thumbnail", InstagramServer.url(item.imagePath));
            list.add(media);
        }
        JsonObject d = new JsonObject();
        d.addProperty("author", owner.username);
        d.addProperty("author_imageurl", InstagramServer.url(owner.picturePath));
        d.addProperty("title", title);
        d.addProperty("type", type);
        d.add("media_list", list);
        response.addProperty("err_code", 0);
        response.addProperty("err_msg", "");
        response.addProperty("data_type", type);
        response.add("data", d);
        return response;
    }

    Answer ipinfo(Call call) {
        JsonObject o = new JsonObject();
        o.addProperty("ip", call.remoteAddress);
        if (data.network == null) {
            o.addProperty("bogon", true);
            return Answer.json(200, o);
        }
        copy(o, "hostname", "hostname");
        copy(o, "city", "city");
        copy(o, "region_name", "region");
        copy(o, "country_code", "country");
        if (data.network.has("lat") && data.network.has("lon")) {
            o.addProperty("loc", data.network.get("lat").getAsString() + "," + data.network.get("lon").getAsString());
        }
        copy(o, "org", "org");
        copy(o, "postal", "postal");
        copy(o, "timezone", "timezone");
        return Answer.json(200, o);
    }

    Answer ipApi(Call call) {
        JsonObject o = new JsonObject();
        if (data.network == null) {
            o.addProperty("status", "fail");
            o.addProperty("message", "private range");
            o.addProperty("query", call.remoteAddress);
            return Answer.json(200, o);
        }
        o.addProperty("status", "success");
        copy(o, "country", "country");
        copy(o, "country_code", "countryCode");
        copy(o, "region", "region");
        copy(o, "region_name", "regionName");
        copy(o, "city", "city");
        copy(o, "postal", "zip");
        copy(o, "lat", "lat");
        copy(o, "lon", "lon");
        copy(o, "timezone", "timezone");
        copy(o, "isp", "isp");
        copy(o, "org", "org");
        o.addProperty("query", call.remoteAddress);
        return Answer.json(200, o);
    }

    Answer google(Call call) {
        return call.path.equals("/generate_204") ? new Answer(204, null, new byte[0]) : Answer.text(404, "Not Found");
    }

    private void copy(JsonObject to, String from, String as) {
        if (data.network.has(from)) {
            to.add(as, data.network.get(from));
        }
    }
}
