/*
 * Opens the membership guide from the player entry point and then closes the preview activity,
 * which must still be alive when the guide starts. GoMemberGuideCoroutine wraps this step as a
 * suspend block that takes a CoroutineScope, and the scope itself is not used.
 */
package app.download.observers

import ig.ins.saver.video.downloader.app.main.download.DownloadPreviewActivity
import ig.ins.saver.video.downloader.app.membership.MembershipGuideActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun goMemberGuideAndClosePage(activity: DownloadPreviewActivity) {
    MembershipGuideActivity.checkAndStartActivity(activity, "player")
    activity.finish()
}

/** [goMemberGuideAndClosePage] as the block that PreviewExitListener launches. */
class GoMemberGuideCoroutine(private val activity: DownloadPreviewActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        goMemberGuideAndClosePage(activity)
    }
}
