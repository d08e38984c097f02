package app.user

import app.data.model.InsMedia
import app.data.model.InsMediaItem
import app.data.model.InsUser

/** VipGuideDialog's view model: the saved-user pages' download model, shared through the activity. */
typealias DownloadViewModel = UserPageViewModel2

/** The dialog's name in the coroutine files. */
typealias DownloadAndVipGuideDialog = VipGuideDialog

/*
 * The model rows in the named forms UserPageViewModel2.startDownload builds them: a user from its
 * picture, name and id; an item from its address, Instagram id, owner's name and type ("photo" / "video"); a
 * post from its owner's name (also its owner column), link, display address, caption, time and item count (its index). The
 * update times are stamped now.
 */

fun InsUser(avatarUri: String, username: String, ownerId: String): InsUser =
    InsUser(avatarUri, username, ownerId, 8 or 128 or 256 or 1024 or 2048)

fun InsMediaItem(downloadUrl: String, bio: String, ownerId: String, type: String): InsMediaItem =
    InsMediaItem(0L, bio, ownerId, downloadUrl, type, if (type == "photo") downloadUrl else "",
        if (type == "video") downloadUrl else "", type == "video", 16 or 64 or 2048 or 4096 or 262144 or 1048576)

fun InsMedia(ownerId: String?, sourceUrl: String, tag: String, uri: String, createdAt: Long, count: Int): InsMedia =
    InsMedia(0L, 0L, ownerId ?: "", ownerId ?: "", "", "", sourceUrl, tag, uri, count, 0L, false, createdAt,
        System.currentTimeMillis(), -1, 0L, false, 0, "")
