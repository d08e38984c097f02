package app.download.observers

import ig.ins.saver.video.downloader.app.main.download.DownloadPreviewActivity
import ig.ins.saver.video.downloader.app.membership.MembershipGuideActivity

suspend fun goMemberGuideAndClosePage(activity: DownloadPreviewActivity) {
    // The page is closed right after this call, whether or not the guide opened.
    MembershipGuideActivity.checkAndStartActivity(activity, "player")
    activity.finish()
}
