/*
 * Fills page.endCursor and page.items from one timeline JSON object. b walks the edges and calls
 * state once per media node, so a plain post gives one state and a carousel gives one per child.
 * Missing keys read as the org.json opt defaults ("", false, 0) rather than throwing.
 */
package androidx.activity;

import app.data.CacheEntryMeta;
import app.data.ProfileState;
import app.data.UserCacheBundle;
import app.userparse.PageResult;
import app.userparse.ReelItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The timeline-edge parser of the user pages (FirstPageParser, ProfileDetailParser): reads one
 * edge_owner_to_timeline_media object into the page. Each edge's node becomes a ReelItem whose media
 * holds the post, with one ProfileState per item in the same fields MediaParser.parsePost fills
 * (userName the video URL, avatarUrl the image URL, bio the item id, loggedIn true for videos).
 */
public final class s_2 {

    private s_2() {
    }

    public static void b(JSONObject timeline, PageResult page) {
        // With no page_info, the page's existing endCursor is left as it was.
        JSONObject pageInfo = timeline.optJSONObject("page_info");
        // The cursor is kept only while Instagram says another page follows.
        if (pageInfo != null) {
            page.endCursor = pageInfo.optBoolean("has_next_page") ? pageInfo.optString("end_cursor") : null;
        }
        List<ReelItem> items = new ArrayList<>();
        JSONArray edges = timeline.optJSONArray("edges");
        // A missing edges array counts as zero edges, so page.items becomes an empty list, not
        // null.
        int length = edges != null ? edges.length() : 0;
        for (int i = 0; i < length; i++) {
            // Entries that are not objects, or that lack a node, are skipped, so items can be
            // shorter than edges.
            JSONObject node = edges.optJSONObject(i) != null ? edges.optJSONObject(i).optJSONObject("node") : null;
            if (node == null) {
                continue;
            }
            ReelItem item = new ReelItem();
            item.id = node.optString("id");
            item.isVideo = node.optBoolean("is_video");
            item.url = node.optString("display_url");
            UserCacheBundle media = new UserCacheBundle();
            // Every media and state built here points to the page's one profile object.
            media.profile = page.profile;
            CacheEntryMeta meta = new CacheEntryMeta();
            // The display URL doubles as the meta tag. createdAt is taken_at_timestamp as given,
            // or 0 when it is absent.
            meta.tag = item.url;
            meta.createdAt = node.optLong("taken_at_timestamp");
            JSONObject caption = node.optJSONObject("edge_media_to_caption");
            JSONArray captionEdges = caption != null ? caption.optJSONArray("edges") : null;
            // Only the first caption edge is read. With no caption chain meta.uri stays null,
            // while a caption node without text gives "".
            JSONObject captionEdge = captionEdges != null ? captionEdges.optJSONObject(0) : null;
            JSONObject captionNode = captionEdge != null ? captionEdge.optJSONObject("node") : null;
            meta.uri = captionNode != null ? captionNode.optString("text") : null;
            media.meta = meta;
            ArrayList<ProfileState> states = new ArrayList<>();
            JSONObject sidecar = node.optJSONObject("edge_sidecar_to_children");
            JSONArray children = sidecar != null ? sidecar.optJSONArray("edges") : null;
            // A node without sidecar children yields one state built from the node itself. A
            // sidecar yields one state per child node and none for the parent, so an empty
            // children array leaves states empty.
            if (children == null) {
                states.add(state(node, page));
            } else {
                for (int j = 0; j < children.length(); j++) {
                    JSONObject child = children.optJSONObject(j) != null ? children.optJSONObject(j).optJSONObject("node") : null;
                    if (child != null) {
                        states.add(state(child, page));
                    }
                }
            }
            media.items = states;
            item.media = media;
            items.add(item);
        }
        // The new list replaces whatever items the page held before.
        page.items = items;
    }

    private static ProfileState state(JSONObject node, PageResult page) {
        ProfileState state = new ProfileState();
        state.loggedIn = node.optBoolean("is_video");
        // Images get "" instead of a URL, and so does a video node that lacks video_url.
        state.userName = state.loggedIn ? node.optString("video_url") : "";
        state.avatarUrl = node.optString("display_url");
        state.bio = node.optString("id");
        state.profile = page.profile;
        return state;
    }
}
