/*
 * Describes one node: its id, shortcode, display images, preview string and, for videos, the video
 * URL. Unlike ShortcodeMedia, the video flag here is a boxed Boolean. Code that moves values
 * between the two types must therefore handle null here, where ShortcodeMedia would give false.
 * All other fields are references and read null until set.
 */
package ig.ins.saver.video.downloader.app.parse.bean.reel.edges;

import androidx.annotation.Keep;

import g4.b_2;

import ig.ins.saver.video.downloader.app.parse.bean.reel.display.DisplayResources;

import java.util.List;

@Keep
public class EdgesNode {
    /**
     * This uses the same DisplayResources element type as ShortcodeMedia, so one piece of
     * size-picking code can serve both node and top-level media.
     */
    @b_2(name = "display_resources")
    private List<DisplayResources> displayResources;
    @b_2(name = "display_url")
    private String displayUrl;
    @b_2(name = "id")
    private String id;
    /**
     * This is null when unset. Unboxing it, as in if (node.getVideo()), throws
     * NullPointerException, so compare with Boolean.TRUE.equals instead, which treats null as not
     * a video.
     */
    @b_2(name = "is_video")
    private Boolean isVideo;
    @b_2(name = "media_preview")
    private String mediaPreview;
    @b_2(name = "shortcode")
    private String shortcode;
    @b_2(name = "video_url")
    private String videoUrl;

    public List<DisplayResources> getDisplayResources() {
        return displayResources;
    }

    public String getDisplayUrl() {
        return displayUrl;
    }

    public String getId() {
        return id;
    }

    public String getMediaPreview() {
        return mediaPreview;
    }

    public String getShortcode() {
        return shortcode;
    }

    public Boolean getVideo() {
        return isVideo;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setDisplayResources(List<DisplayResources> displayResources) {
        this.displayResources = displayResources;
    }

    public void setDisplayUrl(String displayUrl) {
        this.displayUrl = displayUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMediaPreview(String mediaPreview) {
        this.mediaPreview = mediaPreview;
    }

    public void setShortcode(String shortcode) {
        this.shortcode = shortcode;
    }

    public void setVideo(Boolean video) {
        isVideo = video;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
