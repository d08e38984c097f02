/*
 * Mutable holder for a user profile: name, full name, description, avatar URL, a count, an owner
 * id and three flags. It is read and written only through plain getters and setters that make no
 * checks.
 */
package ig.ins.saver.video.downloader.app.parse.bean;

import androidx.annotation.Keep;

/**
 * Keep stops code shrinking from removing or renaming the class, so its members stay reachable by
 * name.
 */
@Keep
public class InsUserProfile {
    private String username;
    private String fullName;
    private String describe;
    private String headUrl;
    private int collectNum;
    private boolean isStory;
    private boolean isPrivate;
    /**
     * Starts false explicitly; the other two flags start false by Java default.
     */
    private boolean isTag = false;
    private String ownerId;


    public int getCollectNum() {
        return collectNum;
    }

    public String getDescribe() {
        return describe;
    }

    public String getFullName() {
        return fullName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getUsername() {
        return username;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public boolean isStory() {
        return isStory;
    }

    public boolean isTag() {
        return isTag;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * The boolean setters drop the "is" prefix, while the getters keep it.
     */
    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public void setStory(boolean story) {
        isStory = story;
    }

    public void setTag(boolean tag) {
        isTag = tag;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
