/*
 * Describes one media item: its sized display images, caption, sidecar children, owner and, for
 * videos, the video URL and duration. Nested types split the data. DisplayResources gives sized
 * image sources, EdgeMediaToCaption wraps CaptionEdges whose nodes hold the caption,
 * EdgeSidecarToChildren holds child items, and Owner describes the poster. Values come in through
 * setters and leave through getters unchanged, and no method computes or validates anything.
 * Renaming a Java field leaves the name string in its annotation as it is, so the two are
 * separate.
 */
package ig.ins.saver.video.downloader.app.parse.bean.reel;

import androidx.annotation.Keep;

import g4.b_2;

import ig.ins.saver.video.downloader.app.parse.bean.reel.display.DisplayResources;
import ig.ins.saver.video.downloader.app.parse.bean.reel.edges.EdgeMediaToCaption;
import ig.ins.saver.video.downloader.app.parse.bean.reel.edges.EdgeSidecarToChildren;
import ig.ins.saver.video.downloader.app.parse.bean.reel.owner.Owner;

import java.util.List;

@Keep
public class ShortcodeMedia {
    /**
     * This list is null when never set and may be empty, so callers picking an image by size
     * should check both cases before indexing into it.
     */
    @b_2(name = "display_resources")
    private List<DisplayResources> displayResources;
    @b_2(name = "display_url")
    private String displayUrl;
    @b_2(name = "edge_media_to_caption")
    private EdgeMediaToCaption edgeMediaToCaption;
    @b_2(name = "edge_sidecar_to_children")
    private EdgeSidecarToChildren edgeSidecarToChildren;
    /**
     * This flag is primitive, so it reads false when never set. Its accessors are named isVideo
     * and setVideo, not getIsVideo or setIsVideo.
     */
    @b_2(name = "is_video")
    private boolean isVideo;
    @b_2(name = "owner")
    private Owner owner;
    @b_2(name = "shortcode")
    private String shortcode;
    /**
     * This is a primitive long, so an absent value reads as 0 rather than null, and callers cannot
     * tell a missing timestamp from a zero one.
     */
    @b_2(name = "taken_at_timestamp")
    private long takenAtTimestamp;
    @b_2(name = "thumbnail_src")
    private String thumbnailSrc;
    /**
     * This is a boxed Double that stays null when unset. Unboxing it into a double without a null
     * check throws NullPointerException.
     */
    @b_2(name = "video_duration")
    private Double videoDuration;
    /**
     * Nothing in this class ties videoUrl to isVideo, so a true isVideo does not by itself
     * guarantee that this URL is non-null.
     */
    @b_2(name = "video_url")
    private String videoUrl;

    public List<DisplayResources> getDisplayResources() {
        return displayResources;
    }

    public String getDisplayUrl() {
        return displayUrl;
    }

    public EdgeMediaToCaption getEdgeMediaToCaption() {
        return edgeMediaToCaption;
    }

    public EdgeSidecarToChildren getEdgeSidecarToChildren() {
        return edgeSidecarToChildren;
    }

    public Owner getOwner() {
        return owner;
    }

    public String getShortcode() {
        return shortcode;
    }

    public long getTakenAtTimestamp() {
        return takenAtTimestamp;
    }

    public String getThumbnailSrc() {
        return thumbnailSrc;
    }

    public Double getVideoDuration() {
        return videoDuration;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setDisplayResources(List<DisplayResources> displayResources) {
        this.displayResources = displayResources;
    }

    public void setDisplayUrl(String displayUrl) {
        this.displayUrl = displayUrl;
    }

    public void setEdgeMediaToCaption(EdgeMediaToCaption edgeMediaToCaption) {
        this.edgeMediaToCaption = edgeMediaToCaption;
    }

    public void setEdgeSidecarToChildren(EdgeSidecarToChildren edgeSidecarToChildren) {
        this.edgeSidecarToChildren = edgeSidecarToChildren;
    }

    public void setOwner(Owner owner) {
        this.owner = owner;
    }

    public void setShortcode(String shortcode) {
        this.shortcode = shortcode;
    }

    public void setTakenAtTimestamp(long takenAtTimestamp) {
        this.takenAtTimestamp = takenAtTimestamp;
    }

    public void setThumbnailSrc(String thumbnailSrc) {
        this.thumbnailSrc = thumbnailSrc;
    }

    public void setVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public void setVideoDuration(Double videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
