/*
 * Wraps a UserCacheBundle with a mutable selected flag, starting unselected, which the adapter
 * reads when binding.
 */
package app.user;

import app.data.UserCacheBundle;

public final class MediaItemWrapper {
    public final UserCacheBundle data;
    public boolean selected;

    public MediaItemWrapper(UserCacheBundle userCacheBundle) {
        this.data = userCacheBundle;
        this.selected = false;
    }
}
