/*
 * Data holder for the payload of an API reply: author, author image, title, type, a list of media
 * entries and an optional shortcode media object. Every field carries a b_2 annotation with a name
 * string, and access is only through plain getters and setters.
 */
package ig.ins.saver.video.downloader.app.parse.bean.api;

import androidx.annotation.Keep;

import g4.b_2;

import ig.ins.saver.video.downloader.app.parse.bean.reel.ShortcodeMedia;

import java.util.List;

@Keep
public class ApiData {
    @b_2(name = "author")
    private String author;

    @b_2(name = "author_imageurl")
    private String authorImageUrl;

    /**
     * Null until set; the getter returns this same list, not a copy.
     */
    @b_2(name = "media_list")
    private List<ApiMedia> mediaList;

    @b_2(name = "shortcode_media")
    private ShortcodeMedia shortcodeMedia;

    @b_2(name = "title")
    private String title;

    /**
     * A plain string; nothing here checks it against the type constants in ApiResponse.
     */
    @b_2(name = "type")
    private String type;

    public String getAuthor() {
        return this.author;
    }

    public String getAuthorImageUrl() {
        return this.authorImageUrl;
    }

    public List<ApiMedia> getMediaList() {
        return this.mediaList;
    }

    public ShortcodeMedia getShortcodeMedia() {
        return this.shortcodeMedia;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public void setAuthor(String str) {
        this.author = str;
    }

    public void setAuthorImageUrl(String str) {
        this.authorImageUrl = str;
    }

    public void setMediaList(List<ApiMedia> list) {
        this.mediaList = list;
    }

    public void setShortcodeMedia(ShortcodeMedia shortcodeMedia) {
        this.shortcodeMedia = shortcodeMedia;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setType(String str) {
        this.type = str;
    }
}
