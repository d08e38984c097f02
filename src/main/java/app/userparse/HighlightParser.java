/*
 * Turns the JSON under data.user.edge_highlight_reels.edges into a list of Highlight objects. Each
 * node with a non-empty id gets an owner profile, a title and a cover url taken from
 * cover_media_cropped_thumbnail. The list comes back empty when any level of that path is missing;
 * a JSONException comes from the top-level parse when the text is not a JSON object.
 */
package app.userparse;

import ig.ins.saver.video.downloader.app.parse.bean.InsUserProfile;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HighlightParser {
    public static final HighlightParser INSTANCE = new HighlightParser();

    public static ArrayList<Highlight> parseHighlights(String json) throws JSONException {
        ArrayList items = new ArrayList();
        JSONObject data = new JSONObject(json).optJSONObject("data");
        JSONObject user = data != null ? data.optJSONObject("user") : null;
        JSONObject reels = user != null ? user.optJSONObject("edge_highlight_reels") : null;
        JSONArray edges = reels != null ? reels.optJSONArray("edges") : null;
        if (edges == null || edges.length() == 0) return items;
        int length = edges.length();
        for (int i = 0; i < length; i++) {
            JSONObject edge = edges.optJSONObject(i);
            JSONObject node = edge != null ? edge.optJSONObject("node") : null;
            String id = node != null ? node.optString("id") : null;
            Highlight highlight = null;
            // Edges whose entry, node or id is missing or empty are skipped, so the result can be
            // shorter than edges.
            if (id == null || id.length() == 0) {
                continue;
            }
            JSONObject owner = node.optJSONObject("owner");
            InsUserProfile insUserProfile = new InsUserProfile();
            // Without an owner object these fields are null; with an owner that lacks a key they
            // are empty strings.
            insUserProfile.setUsername(owner != null ? owner.optString("username") : null);
            insUserProfile.setOwnerId(owner != null ? owner.optString("id") : null);
            insUserProfile.setHeadUrl(owner != null ? owner.optString("profile_pic_url") : null);
            highlight = new Highlight();
            JSONObject croppedThumb = node.optJSONObject("cover_media_cropped_thumbnail");
            if (croppedThumb != null) {
                croppedThumb.optString("url");
            }
            node.optString("title");
            highlight.id = id;
            highlight.owner = insUserProfile;
            highlight.title = node.optString("title");
            // Null when the thumbnail object is absent and empty when it has no url; the title
            // above is likewise empty when missing.
            highlight.coverUrl = croppedThumb != null ? croppedThumb.optString("url") : null;
            if (highlight != null) {
                items.add(highlight);
            }
        }
        return items;
    }
}
