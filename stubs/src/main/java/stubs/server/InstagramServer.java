/*
 * Replacement for Instagram's web API and media host, serving only what the run's data file holds
 * (InstagramData), in the JSON shapes the app's parsers read:
 * - GET /api/v1/users/web_profile_info/?username=U: data.user with edge_owner_to_timeline_media (first 12);
 * - GET /graphql/query/?query_hash=H&variables=V, told apart by the variables: "shortcode" gives
 *   data.xdt_shortcode_media (also as shortcode_media), "id"/"first"/"after" a timeline page, "user_id" the
 *   highlight reels, "reel_ids" the stories (data.reels_media with items of display_url / video_resources);
 * - GET /api/v1/media/ID/info/ and /p|reel|reels|tv/CODE/: {"items": [media]} as the private API;
 * - GET /api/v1/feed/reels_media/?reel_ids=ID or highlight:ID: reels_media with items and cover_media;
 * - the media host scontent.cdninstagram.com: each item's bytes, from the files the data file names.
 * Unknown users, posts and media get Instagram's answers for them: 404 or a null user / media, or an
 * empty reels list.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.server.InstagramData.Highlight;
import stubs.server.InstagramData.Item;
import stubs.server.InstagramData.Post;
import stubs.server.InstagramData.User;
import stubs.server.StandInServers.Answer;
import stubs.server.StandInServers.Call;

/**
 * Serves GET calls that StandInServers routes here, trying the paths in a fixed order (profile,
 * graphql, reels feed, media info, post page) and building every JSON body from the shared
 * InstagramData, which it only reads. For graphql, the first of shortcode, reel_ids, user_id and
 * id found in the variables picks the answer. Media bytes come from media(), which looks the
 * request path up in the mediaFiles map that InstagramData.load fills. Posts, items and users keep
 * the order of the data file, so pages and reels come out in that order.
 */
public final class InstagramServer {

    private static final Pattern MEDIA_INFO = Pattern.compile("^/api/v1/media/([^/]+)/info/?$");
    private static final Pattern POST_PAGE = Pattern.compile("^/(?:[^/]+/)?(?:p|reel|reels|tv)/([A-Za-z0-9_-]+)/?$");
    private static final int PAGE_SIZE = 12;

    final InstagramData data;

    InstagramServer(InstagramData data) {
        this.data = data;
    }

    Answer answer(Call call) throws Exception {
        if (!"GET".equals(call.method)) {
            return Answer.json(405, fail("Method not allowed"));
        }
        if (call.path.matches("^/api/v1/users/web_profile_info/?$")) {
            User user = call.param("username") == null ? null : data.userByName(call.param("username"));
            return user == null ? Answer.json(404, dataUser(JsonNull.INSTANCE)) : Answer.json(200, dataUser(profile(user)));
        }
        if (call.path.matches("^/graphql/query/?$")) {
            return graphql(call);
        }
        if (call.path.matches("^/api/v1/feed/reels_media/?$")) {
            return Answer.json(200, reelsMedia(call));
        }
        Matcher m = MEDIA_INFO.matcher(call.path);
        if (m.matches()) {
            Post post = data.post(m.group(1));
            return post == null ? Answer.json(400, fail("Invalid media_id " + m.group(1))) : Answer.json(200, items(post));
        }
        m = POST_PAGE.matcher(call.path);
        if (m.matches()) {
            Post post = data.post(m.group(1));
            return post == null ? Answer.json(404, fail("Page not found")) : Answer.json(200, items(post));
        }
        return Answer.json(404, fail("Page not found"));
    }

    Answer media(Call call) throws Exception {
        Path file = data.mediaFiles.get(call.path);
        if (file == null || !Files.exists(file)) {
            return Answer.text(404, "Not Found");
        }
        String name = file.getFileName().toString().toLowerCase();
        String type = name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".png") ? "image/png"
                : name.endsWith(".webp") ? "image/webp" : "image/jpeg";
        return new Answer(200, type, Files.readAllBytes(file));
    }

    private Answer graphql(Call call) {
        JsonObject variables;
        try {
            variables = JsonParser.parseString(call.param("variables")).getAsJsonObject();
        } catch (RuntimeException e) {
            return Answer.json(400, fail("Invalid variables"));
        }
        // Any value of query_hash or doc_id is accepted here, and the answer depends only on the
        // variables; Instagram picks the query by that hash or doc id.
        if (call.param("query_hash") == null && call.param("doc_id") == null) {
            return Answer.json(400, fail("Invalid query"));
        }
        JsonObject result = new JsonObject();
        JsonObject out = new JsonObject();
        result.add("data", out);
        result.addProperty("status", "ok");
        if (variables.has("shortcode")) {
            Post post = data.post(variables.get("shortcode").getAsString());
            JsonElement media = post == null ? JsonNull.INSTANCE : graphNode(post);
            out.add("xdt_shortcode_media", media);
            out.add("shortcode_media", media);
        } else if (variables.has("reel_ids")) {
            JsonArray reels = new JsonArray();
            for (JsonElement id : variables.getAsJsonArray("reel_ids")) {
                User user = data.userById(id.getAsString());
                if (user != null && !user.stories.isEmpty()) {
                    reels.add(graphReel(user));
                }
            }
            out.add("reels_media", reels);
        } else if (variables.has("user_id")) {
            User user = data.userById(variables.get("user_id").getAsString());
            if (user == null) {
                out.add("user", JsonNull.INSTANCE);
            } else {
                JsonObject u = new JsonObject();
                u.add("edge_highlight_reels", highlightEdges(user));
                out.add("user", u);
            }
        } else if (variables.has("id")) {
            User user = data.userById(variables.get("id").getAsString());
            if (user == null) {
                out.add("user", JsonNull.INSTANCE);
            } else {
                int first = variables.has("first") ? variables.get("first").getAsInt() : PAGE_SIZE;
                String after = variables.has("after") ? variables.get("after").getAsString() : "";
                JsonObject u = new JsonObject();
                // The cursor is read as a decimal post offset, so only cursors this class issued
                // are understood; Instagram's end_cursor is an opaque string. For example, with 30
                // posts and first 12, the first page ends at 12 and gives cursor "12", and after
                // "24" gives posts 24 to 29.
                u.add("edge_owner_to_timeline_media", timeline(user, after.isEmpty() ? 0 : Integer.parseInt(after), first));
                out.add("user", u);
            }
        } else {
            return Answer.json(400, fail("Invalid query"));
        }
        return Answer.json(200, result);
    }

    private JsonObject reelsMedia(Call call) {
        List<String> ids = new ArrayList<>();
        for (String value : call.query.getOrDefault("reel_ids", new ArrayList<>())) {
            for (String id : value.split(",")) {
                ids.add(id.trim());
            }
        }
        JsonArray reels = new JsonArray();
        JsonObject byId = new JsonObject();
        for (String id : ids) {
            JsonObject reel = null;
            if (id.startsWith("highlight:")) {
                for (User user : data.users) {
                    for (Highlight h : user.highlights) {
                        if (h.id.equals(id.substring("highlight:".length())) && !h.items.isEmpty()) {
                            reel = apiReel(id, user, h.items);
                            reel.addProperty("title", h.title);
                            JsonObject cover = new JsonObject();
                            cover.addProperty("media_id", h.items.get(0).id + "_" + user.id);
                            reel.add("cover_media", cover);
                        }
                    }
                }
            } else {
                User user = data.userById(id);
                if (user != null && !user.stories.isEmpty()) {
                    reel = apiReel(id, user, user.stories);
                }
            }
            if (reel != null) {
                reels.add(reel);
                byId.add(id, reel);
            }
        }
        JsonObject result = new JsonObject();
        result.add("reels", byId);
        result.add("reels_media", reels);
        result.addProperty("status", "ok");
        return result;
    }

    // ---- private API shapes (media info, reels_media) ----

    private JsonObject items(Post post) {
        JsonArray items = new JsonArray();
        items.add(apiPost(post));
        JsonObject result = new JsonObject();
        result.add("items", items);
        result.addProperty("num_results", 1);
        result.addProperty("status", "ok");
        return result;
    }

    private JsonObject apiPost(Post post) {
        JsonObject o = post.items.size() == 1 ? apiItem(post.items.get(0), post.owner) : new JsonObject();
        o.addProperty("id", post.id + "_" + post.owner.id);
        o.addProperty("pk", post.id);
        o.addProperty("code", post.shortcode);
        o.addProperty("taken_at", post.takenAt);
        if (post.items.size() != 1) {
            o.addProperty("media_type", 8);
            JsonArray carousel = new JsonArray();
            for (Item item : post.items) {
                carousel.add(apiItem(item, post.owner));
            }
            o.add("carousel_media", carousel);
            o.addProperty("carousel_media_count", post.items.size());
        }
        if (post.caption == null) {
            o.add("caption", JsonNull.INSTANCE);
        } else {
            JsonObject caption = new JsonObject();
            caption.addProperty("text", post.caption);
            o.add("caption", caption);
        }
        o.add("user", apiUser(post.owner));
        return o;
    }

    private JsonObject apiItem(Item item, User owner) {
        JsonObject o = new JsonObject();
        o.addProperty("id", item.id + "_" + owner.id);
        o.addProperty("pk", item.id);
        o.addProperty("taken_at", item.takenAt);
        o.addProperty("media_type", item.isVideo() ? 2 : 1);
        JsonObject images = new JsonObject();
        images.add("candidates", versions("url", "width", "height", item.imagePath, item));
        o.add("image_versions2", images);
        if (item.isVideo()) {
            o.add("video_versions", versions("url", "width", "height", item.videoPath, item));
        }
        o.addProperty("original_width", item.width);
        o.addProperty("original_height", item.height);
        return o;
    }

    private JsonObject apiReel(String id, User user, List<Item> items) {
        JsonObject reel = new JsonObject();
        reel.addProperty("id", id);
        reel.add("user", apiUser(user));
        JsonArray array = new JsonArray();
        for (Item item : items) {
            JsonObject o = apiItem(item, user);
            o.add("user", apiUser(user));
            array.add(o);
        }
        reel.add("items", array);
        reel.addProperty("media_count", items.size());
        return reel;
    }

    private JsonObject apiUser(User user) {
        JsonObject o = new JsonObject();
        o.addProperty("pk", user.id);
        o.addProperty("pk_id", user.id);
        o.addProperty("username", user.username);
        o.addProperty("full_name", user.fullName);
        o.addProperty("is_private", user.isPrivate);
        o.addProperty("profile_pic_url", url(user.picturePath));
        return o;
    }

    // ---- web / graphql shapes ----

    private JsonObject profile(User user) {
        JsonObject o = graphOwner(user);
        o.addProperty("profile_pic_url_hd", url(user.picturePath));
        o.add("edge_owner_to_timeline_media", timeline(user, 0, PAGE_SIZE));
        o.add("edge_highlight_reels", highlightEdges(user));
        return o;
    }

    private JsonObject timeline(User user, int start, int count) {
        JsonArray edges = new JsonArray();
        int end = Math.min(user.posts.size(), start + Math.max(count, 0));
        for (int i = start; i < end; i++) {
            edges.add(edge(graphNode(user.posts.get(i))));
        }
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("has_next_page", end < user.posts.size());
        // Unlike Instagram's opaque cursor, end_cursor is just the index of the next post as a
        // string. It is null on the last page, when has_next_page is false.
        pageInfo.addProperty("end_cursor", end < user.posts.size() ? String.valueOf(end) : null);
        JsonObject o = new JsonObject();
        o.addProperty("count", user.posts.size());
        o.add("page_info", pageInfo);
        o.add("edges", edges);
        return o;
    }

    private JsonObject graphNode(Post post) {
        boolean sidecar = post.items.size() != 1;
        JsonObject o = graphItem(post.items.get(0));
        o.addProperty("__typename", sidecar ? "GraphSidecar" : post.items.get(0).isVideo() ? "GraphVideo" : "GraphImage");
        o.addProperty("id", post.id);
        o.addProperty("shortcode", post.shortcode);
        o.addProperty("taken_at_timestamp", post.takenAt);
        JsonArray captions = new JsonArray();
        if (post.caption != null) {
            JsonObject text = new JsonObject();
            text.addProperty("text", post.caption);
            captions.add(edge(text));
        }
        JsonObject caption = new JsonObject();
        caption.add("edges", captions);
        o.add("edge_media_to_caption", caption);
        o.add("owner", graphOwner(post.owner));
        if (sidecar) {
            o.addProperty("is_video", false);
            o.remove("video_url");
            JsonArray children = new JsonArray();
            for (Item item : post.items) {
                children.add(edge(graphItem(item)));
            }
            JsonObject sidecarEdges = new JsonObject();
            sidecarEdges.add("edges", children);
            o.add("edge_sidecar_to_children", sidecarEdges);
        }
        return o;
    }

    private JsonObject graphItem(Item item) {
        JsonObject o = new JsonObject();
        o.addProperty("__typename", item.isVideo() ? "GraphVideo" : "GraphImage");
        o.addProperty("id", item.id);
        o.addProperty("display_url", url(item.imagePath));
        o.addProperty("thumbnail_src", url(item.imagePath));
        o.add("display_resources", versions("src", "config_width", "config_height", item.imagePath, item));
        o.addProperty("is_video", item.isVideo());
        if (item.isVideo()) {
            o.addProperty("video_url", url(item.videoPath));
        }
        JsonObject dimensions = new JsonObject();
        dimensions.addProperty("width", item.width);
        dimensions.addProperty("height", item.height);
        o.add("dimensions", dimensions);
        return o;
    }

    private JsonObject graphReel(User user) {
        JsonObject reel = new JsonObject();
        reel.addProperty("id", user.id);
        reel.add("owner", graphOwner(user));
        reel.add("user", graphOwner(user));
        JsonArray items = new JsonArray();
        for (Item item : user.stories) {
            JsonObject o = graphItem(item);
            o.addProperty("__typename", item.isVideo() ? "GraphStoryVideo" : "GraphStoryImage");
            o.addProperty("taken_at_timestamp", item.takenAt);
            if (item.isVideo()) {
                JsonArray resources = versions("src", "config_width", "config_height", item.videoPath, item);
                resources.get(0).getAsJsonObject().addProperty("mime_type", "video/mp4");
                o.add("video_resources", resources);
            }
            o.add("owner", graphOwner(user));
            items.add(o);
        }
        reel.add("items", items);
        return reel;
    }

    private JsonObject highlightEdges(User user) {
        JsonArray edges = new JsonArray();
        for (Highlight h : user.highlights) {
            JsonObject node = new JsonObject();
            node.addProperty("__typename", "GraphHighlightReel");
            node.addProperty("id", h.id);
            node.addProperty("title", h.title);
            JsonObject thumb = new JsonObject();
            thumb.addProperty("url", h.items.isEmpty() ? null : url(h.items.get(0).imagePath));
            node.add("cover_media_cropped_thumbnail", thumb);
            node.add("owner", graphOwner(user));
            edges.add(edge(node));
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", user.highlights.size());
        o.add("edges", edges);
        return o;
    }

    private JsonObject graphOwner(User user) {
        JsonObject o = new JsonObject();
        o.addProperty("id", user.id);
        o.addProperty("username", user.username);
        o.addProperty("full_name", user.fullName);
        o.addProperty("is_private", user.isPrivate);
        o.addProperty("profile_pic_url", url(user.picturePath));
        return o;
    }

    // ---- helpers ----

    private static JsonArray versions(String urlKey, String widthKey, String heightKey, String path, Item item) {
        JsonObject o = new JsonObject();
        o.addProperty(urlKey, url(path));
        o.addProperty(widthKey, item.width);
        o.addProperty(heightKey, item.height);
        JsonArray array = new JsonArray();
        array.add(o);
        return array;
    }

    private static JsonObject edge(JsonObject node) {
        JsonObject o = new JsonObject();
        o.add("node", node);
        return o;
    }

    private static JsonObject dataUser(JsonElement user) {
        JsonObject data = new JsonObject();
        data.add("user", user);
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("status", "ok");
        return o;
    }

    static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.addProperty("status", "fail");
        return o;
    }

    static String url(String path) {
        return path == null ? null : InstagramData.MEDIA_HOST + path;
    }
}
