/*
 * Deletes one saved media entry together with its items. It first stops any tracked download for
 * the media's id and publishes that download as the current state. It then deletes the parent's
 * display file and the parent row. Each item's video file, display file and local download path
 * are deleted next, and then the item row. No failure to delete a file stops the loop.
 */
package app.vms

import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.provider.DocumentsContract
import android.util.Log
import android.webkit.URLUtil
import ig.ins.saver.video.downloader.app.app.App
import ig.ins.saver.video.downloader.app.data.database.AppDatabase
import app.data.model.InsMediaWithItems as DeleteMediaWithItemsRequest
import logging.Logger
import app.download2.DownloadHelper
import java.io.File

fun deleteInsMediaWithItems(request: DeleteMediaWithItemsRequest) {
  val mediaId = request.media.mediaId
  // Looks for the media id in the current snapshot of the download list; when nothing is tracked,
  // the stop step and the state update are both skipped.
  val item = DownloadHelper.downloadListFlow().value.firstOrNull { it.igMedia.mediaId == mediaId }
  if (item != null) {
    item.downloadInfo?.let { info ->
      Logger.tag("DownloadContextTT").debug("stop: started: ${info.isStarted}")
      // Cancels the tasks in OkDownload's dispatcher if they were started.
      // Cleared whether or not the download had started.
      info.stop()
    }
    // Publishes a one-element list holding the matched download as the current download state.
    DownloadHelper.currentDownloadState.value = listOf(item)
  }

  val instance = AppDatabase.Companion.getInstance(App.Companion.getContext())

  // The parent media row goes through the history DAO and each item row through the favorite DAO;
  // both come from the same database instance.
  val instagramMediaDao = instance.getHistoryDao()
  val downloadedMediaDao = instance.getFavoriteDao()
  val mediaEntity = request.media

  // The parent's display path is only treated as a plain file path; unlike the items, it has no
  // content-URI fallback.
  val primaryMediaFile = File(mediaEntity.displayFilePath)
  if (primaryMediaFile.exists()) {
    primaryMediaFile.delete()
  }

  // The parent row is deleted before any item is touched, so the item loop below runs after the
  // parent row is already gone.
  instagramMediaDao.delete(mediaEntity)
  for (downloadedMedia in request.itemList) {
    val videoPathFile = File(downloadedMedia.videoFilePath)
    // A path that is not an existing file is parsed as a document URI and passed to
    // DocumentsContract; a failed delete is silently ignored.
    if (videoPathFile.exists()) {
      videoPathFile.delete()
    } else {
      try {
        val app = App.Companion.getContext()
        val videoUri = Uri.parse(downloadedMedia.videoFilePath)
        try {
          DocumentsContract.deleteDocument(app.contentResolver, videoUri)
        } catch (e: Exception) {
          // ignored
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }

    val displayPathFile = File(downloadedMedia.displayFilePath)
    Logger.debug("delete file exist = ${displayPathFile.exists()}")
    if (displayPathFile.exists()) {
      displayPathFile.delete()
    } else {
      try {
        Logger.debug("delete doc path = ${downloadedMedia.displayFilePath}")
        //delete doc file
        val application = App.Companion.getContext()
        val fileUri = Uri.parse(downloadedMedia.displayFilePath)
        val contentResolver = application.contentResolver
        var cursor: Cursor? = null
        val exists = try {
          // This query only feeds the log line below; a null cursor makes the `!!` throw, which is
          // caught and logged as not existing.
          cursor = contentResolver.query(fileUri, arrayOf("document_id"), null, null, null)
          cursor!!.count > 0
        } catch (e: Exception) {
          Log.w("DocumentFile", "Failed query: $e")
          false
        } finally {
          cursor?.close()
        }
        Logger.debug("delete doc file exist = $exists")

        // The content-resolver delete runs whatever the query above found, and its returned row
        // count is only logged.
        Logger.debug("delete doc delete = ${App.Companion.getContext().contentResolver.delete(Uri.parse(downloadedMedia.displayFilePath), null, null)}")
      } catch (e: Exception) {
        e.printStackTrace()
      }

    }


    val application = App.Companion.getContext()
    val filePath = downloadedMedia.downloadLocalPath
    when {
      filePath.isNullOrEmpty() -> Unit
      // Deletes only when the query returns a cursor with at least one row. Below API 29, a
      // content URL skips this branch and reaches the plain-path branch.
      Build.VERSION.SDK_INT >= 29 && URLUtil.isContentUrl(filePath) -> {
        //content uri
        val uri = Uri.parse(filePath)
        val cursor = try {
          application.contentResolver.query(uri, null, null, null, null)
        } catch (e: Exception) {
          null
        }
        cursor?.use { c ->
          if (c.moveToFirst()) {
            try {
              application.contentResolver.delete(uri, null, null)
            } catch (e: Exception) {
              e.printStackTrace()
            }
          }
        }
      }
      URLUtil.isFileUrl(filePath) -> {
        //file uri
        Uri.parse(filePath)?.path?.let {
          File(it).apply {
            if (exists()) delete()
          }
        }

      }
      else -> {
        //file path
        File(filePath).apply {
          if (exists()) delete()
        }
      }
    }

    // The item row is removed after its files, whether or not any of the file deletions succeeded.
    downloadedMediaDao.delete(downloadedMedia)
  }
}
