package app.data

import ig.ins.saver.video.downloader.app.parse.bean.InsUserProfile

/** A post as the app's server parse hands it to LinkViewModel.processInsPostData. */
class InsPostData(val profile: InsUserProfile, val postInfo: PostInfo, val mediaList: List<Media>?) {
    class PostInfo(val caption: String?, val thumbnailUrl: String?, val timestamp: Long)

    class Media(val videoUrl: String?, val imageUrl: String?, val thumbnailUrl: String?)
}
