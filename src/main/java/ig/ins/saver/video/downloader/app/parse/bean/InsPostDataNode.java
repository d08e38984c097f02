/*
 * One media item of a post: URL strings, an owner profile, a video flag, an item id and a height;
 * @Keep protects it from code shrinking.
 */
package ig.ins.saver.video.downloader.app.parse.bean;

import androidx.annotation.Keep;

@Keep
public class InsPostDataNode {

    public String displayUrl;

    public InsUserProfile owner;

    public String videoUrl;

    public boolean isVideo;

    public int tempHeight;

    public String mediaUrl;

    public String itemId;

}
