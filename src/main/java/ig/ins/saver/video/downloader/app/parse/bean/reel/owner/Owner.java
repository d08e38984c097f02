/*
 * Holds the poster's account details: id, username, full name, profile picture URL and a privacy
 * flag. Every field is a reference type, so each reads null until set.
 */
package ig.ins.saver.video.downloader.app.parse.bean.reel.owner;

import androidx.annotation.Keep;

import g4.b_2;

@Keep
public class Owner {
    @b_2(name = "full_name")
    private String fullName;
    @b_2(name = "id")
    private String id;
    /**
     * This is boxed, so getPrivate can return null. Boolean.TRUE.equals(getPrivate()) treats an
     * unknown value as not private, while unboxing it would throw NullPointerException.
     */
    @b_2(name = "is_private")
    private Boolean isPrivate;
    @b_2(name = "profile_pic_url")
    private String profilePicUrl;
    @b_2(name = "username")
    private String username;

    public String getFullName() {
        return fullName;
    }

    public String getId() {
        return id;
    }

    public Boolean getPrivate() {
        return isPrivate;
    }

    public String getProfilePicUrl() {
        return profilePicUrl;
    }

    public String getUsername() {
        return username;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The setter is named setPrivate, matching the getter getPrivate, rather than following the
     * field name.
     */
    public void setPrivate(Boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public void setProfilePicUrl(String profilePicUrl) {
        this.profilePicUrl = profilePicUrl;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
