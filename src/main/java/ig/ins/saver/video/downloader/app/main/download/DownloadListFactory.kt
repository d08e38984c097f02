/*
 * A function object that returns a new, empty, independent DownloadItemList on every call.
 */
package ig.ins.saver.video.downloader.app.main.download

import items.DownloadItemList

object DownloadListFactory : () -> DownloadItemList {
    override fun invoke(): DownloadItemList {
        return DownloadItemList(ArrayList())
    }
}
