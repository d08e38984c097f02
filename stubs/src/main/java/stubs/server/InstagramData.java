/*
 * The data file a run gives the Instagram replacement and the app's servers (StandInServers): users with
 * their posts (each with one or more items), stories and highlights, the network facts ipinfo.io and
 * ip-api.com tell about the caller, and the init answer of service.example. Media files are named relative
 * to the data file. Shape:
 * {"users": [{"id", "username", "full_name", "is_private", "profile_pic": FILE,
 *             "posts": [{"shortcode", "id", "taken_at", "caption", "items": [ITEM...]}],
 *             "stories": [ITEM...], "highlights": [{"id", "title", "items": [ITEM...]}]}],
 *  "network": {"country", "country_code", "region", "region_name", "city", "postal", "hostname", "isp", "org",
 *              "timezone", "lat", "lon"}, each optional,
 *  "service": {"init": {...}}}
 * ITEM = {"id", "taken_at", "width", "height", "image": FILE, "video": FILE (videos only)}.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class InstagramData {

    public static final String MEDIA_HOST = "https://scontent.cdninstagram.com";

    public static final class Item {
        public String id;
        public long takenAt;
        public int width;
        public int height;
        /** Paths on the media host. */
        public String imagePath;
        public String videoPath;

        public boolean isVideo() {
            return videoPath != null;
        }
    }

    public static final class Post {
        public String shortcode;
        public String id;
        public long takenAt;
        public String caption;
        public final List<Item> items = new ArrayList<>();
        public User owner;
    }

    public static final class Highlight {
        public String id;
        public String title;
        public final List<Item> items = new ArrayList<>();
    }

    public static final class User {
        public String id;
        public String username;
        public String fullName;
        public boolean isPrivate;
        public String picturePath;
        public final List<Post> posts = new ArrayList<>();
        public final List<Item> stories = new ArrayList<>();
        public final List<Highlight> highlights = new ArrayList<>();
    }

    public final List<User> users = new ArrayList<>();
    public final Map<String, Path> mediaFiles = new LinkedHashMap<>();
    public JsonObject network;
    public JsonObject service;

    public static InstagramData load(Path file) throws IOException {
        JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
        InstagramData data = new InstagramData();
        Path dir = file.toAbsolutePath().getParent();
        for (JsonElement u : array(root, "users")) {
            JsonObject o = u.getAsJsonObject();
            User user = new User();
            user.id = string(o, "id");
            user.username = string(o, "username");
            user.fullName = string(o, "full_name");
            user.isPrivate = o.has("is_private") && o.get("is_private").getAsBoolean();
            user.picturePath = data.media(dir, string(o, "profile_pic"), "t51.2885-19", user.id + "_pic");
            for (JsonElement p : array(o, "posts")) {
                JsonObject po = p.getAsJsonObject();
                Post post = new Post();
                post.shortcode = string(po, "shortcode");
                post.id = string(po, "id");
                post.takenAt = po.has("taken_at") ? po.get("taken_at").getAsLong() : 0L;
                post.caption = string(po, "caption");
                post.owner = user;
                data.items(dir, array(po, "items"), post.items, post.takenAt);
                user.posts.add(post);
            }
            data.items(dir, array(o, "stories"), user.stories, 0L);
            for (JsonElement h : array(o, "highlights")) {
                JsonObject ho = h.getAsJsonObject();
                Highlight highlight = new Highlight();
                highlight.id = string(ho, "id");
                highlight.title = string(ho, "title");
                data.items(dir, array(ho, "items"), highlight.items, 0L);
                user.highlights.add(highlight);
            }
            data.users.add(user);
        }
        data.network = root.has("network") ? root.getAsJsonObject("network") : null;
        data.service = root.has("service") ? root.getAsJsonObject("service") : new JsonObject();
        return data;
    }

    private void items(Path dir, JsonArray source, List<Item> into, long defaultTakenAt) {
        for (JsonElement e : source) {
            JsonObject o = e.getAsJsonObject();
            Item item = new Item();
            item.id = string(o, "id");
            item.takenAt = o.has("taken_at") ? o.get("taken_at").getAsLong() : defaultTakenAt;
            item.width = o.has("width") ? o.get("width").getAsInt() : 0;
            item.height = o.has("height") ? o.get("height").getAsInt() : 0;
            item.imagePath = media(dir, string(o, "image"), "t51.2885-15", item.id);
            item.videoPath = media(dir, string(o, "video"), "t50.2886-16", item.id);
            into.add(item);
        }
    }

    /** Registers a media file under a path of the media host and returns that path (null for no file). */
    private String media(Path dir, String file, String kind, String name) {
        if (file == null) {
            return null;
        }
        int dot = file.lastIndexOf('.');
        String path = "/v/" + kind + "/" + name + (dot < 0 ? "" : file.substring(dot));
        mediaFiles.put(path, dir.resolve(file));
        return path;
    }

    public User userByName(String username) {
        for (User user : users) {
            if (user.username.equals(username)) {
                return user;
            }
        }
        return null;
    }

    public User userById(String id) {
        for (User user : users) {
            if (user.id.equals(id)) {
                return user;
            }
        }
        return null;
    }

    /** A post by shortcode or by media id ("id" or "id_ownerid"). */
    public Post post(String shortcodeOrId) {
        for (User user : users) {
            for (Post post : user.posts) {
                if (post.shortcode.equals(shortcodeOrId) || post.id.equals(shortcodeOrId)
                        || (post.id + "_" + user.id).equals(shortcodeOrId)) {
                    return post;
                }
            }
        }
        return null;
    }

    private static JsonArray array(JsonObject o, String name) {
        return o.has(name) ? o.getAsJsonArray(name) : new JsonArray();
    }

    private static String string(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }
}
