/*
 * Mutable profile state: avatar URL, user name, bio, login flag and parsed InsUserProfile. The
 * fields are set independently, and nothing keeps them in step.
 */
package app.data;

import ig.ins.saver.video.downloader.app.parse.bean.InsUserProfile;

public final class ProfileState {
    public String avatarUrl;
    public String userName;
    public String bio;
    public boolean loggedIn;
    public InsUserProfile profile;

    // Kotlin callers read and write loggedIn as isLoggedIn.
    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }
}
