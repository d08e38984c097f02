/*
 * Turns a downloaded InsMediaWithItems into clipboard text or a share intent. copyHashtags
 * collects hashtags from the media caption and puts them on the clipboard. shareMedia sends every
 * item's saved path through the system chooser. shareFiles aims the same kind of share at the
 * Instagram app, taking the path from the item itself on Android 10 and later and from
 * FileProvider URIs on older versions. The object holds no state, so the methods can be called
 * independently in any order.
 */
package app.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import app.data.model.InsMediaWithItems
import com.bumptech.glide.manager.o
import ins.freevideodownload.pro.R
import java.io.File
import logging.Logger

object ShareHelper {
    /**
     * Each tag is rebuilt with a leading # and a trailing space, in caption order, and duplicates
     * are kept. For example, "Hi #cat and #dog2!" gives "#cat #dog2 ". A caption without tags
     * copies an empty string. With Java's default \w, a non-ASCII letter ends the tag, so "#café"
     * yields "#caf".
     */
    fun copyHashtags(context: Context, mediaWithItems: InsMediaWithItems) {
        val caption = mediaWithItems.media.describe
        val sb = StringBuilder()
        Regex("#(\\w+)").findAll(caption).mapNotNull {
            val groups = it.groupValues.getOrNull(1)
            groups
        }.filter { it.isNotEmpty() }.forEach { item ->
            sb.append("#$item ")
        }
        val tags = sb.toString()

        val clipboardManager = context.getSystemService(
            Context.CLIPBOARD_SERVICE
        ) as ClipboardManager
        // The tag text serves as both the clip label and the clip content.
        val clip = ClipData.newPlainText(tags, tags)
        clipboardManager.setPrimaryClip(clip)

        context.o(R.string.download_hashtag_copied)
    }

    fun shareMedia(context: Context, mediaWithItems: InsMediaWithItems) {
        // A single item with insType "video" makes the whole share video/mp4, even when the other
        // items are images. An empty item list sends an empty stream list.
        var hasVideo = false
        val list = mediaWithItems.itemList.map {
            val uri: Uri
            if (it.insType == "video") {
                hasVideo = true
                uri = Uri.parse(it.downloadLocalPath)
            } else {
                uri = Uri.parse(it.downloadLocalPath)
            }
            uri
        }
        val sharedFileType = if (hasVideo) "video/mp4" else "image/jpg"

        // The Uris are copied into an ArrayList because that is the collection passed as
        // EXTRA_STREAM.
        val uriList = arrayListOf<Uri>()
        list.forEach { file ->
            uriList.add(file)
        }

        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND_MULTIPLE
            putExtra(Intent.EXTRA_STREAM, uriList)
            // Assigning flags replaces any flags set earlier and grants the receiver read access
            // to the shared URIs.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            type = sharedFileType
        }

        // Any exception from building or starting the chooser is printed, and then context.o is
        // called with operation_failed.
        try {
            val chooseIntent = Intent.createChooser(
                shareIntent,
                context.resources.getText(
                    R.string.download_share_send_to
                )
            )
            context.startActivity(chooseIntent)
        } catch (ex: Exception) {
            ex.printStackTrace()
            context.o( R.string.operation_failed)
        }
    }

    // Shares the items to Instagram; before Android 10 the files are exposed through the FileProvider
    fun shareFiles(context: Context, mediaWithItems: InsMediaWithItems) {
        val items = mediaWithItems.itemList
        var hasVideo = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val list = items.map {
                val uri: Uri
                // Each item is shared from the file its download saved (downloadLocalPath); a
                // selected item counts as video.
                if (it.isSelected) {
                    hasVideo = true
                    uri = Uri.parse(it.downloadLocalPath)
                } else {
                    uri = Uri.parse(it.downloadLocalPath)
                }
                uri
            }
            val sharedFileType = if (hasVideo) "video/mp4" else "image/jpg"

            val uriList = arrayListOf<Uri>()
            list.forEach { file ->
                uriList.add(file)
            }

            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND_MULTIPLE
                putExtra(Intent.EXTRA_STREAM, uriList)
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                type = sharedFileType
                // Setting the package limits the share to the Instagram app, so the chooser offers
                // no other targets.
                `package` = "com.instagram.android"
            }

            try {
                val chooseIntent = Intent.createChooser(
                    shareIntent,
                    context.resources.getText(
                        R.string.download_share_send_to
                    )
                )
                context.startActivity(chooseIntent)
            } catch (e: Exception) {
                e.printStackTrace()
                context.o( R.string.operation_failed)
            }
        } else {
            val list = items.map {
                val file: File
                // Before Android 10, a selected item is shared from videoFilePath and any other
                // item from displayFilePath, instead of downloadLocalPath.
                if (it.isSelected) {
                    hasVideo = true
                    file = File(it.videoFilePath)
                } else {
                    file = File(it.displayFilePath)
                }
                file
            }
            val sharedFileType = if (hasVideo) "video/mp4" else "image/jpg"

            val uriList = arrayListOf<Uri>()
            list.forEach { file ->
                try {
                    Logger.debug("share file path = ${file.path}")
                    // getUriForFile throws IllegalArgumentException for a file outside the
                    // provider's configured paths. Only that item is dropped; the loop goes on and
                    // the remaining items are still shared.
                    uriList.add(
                        FileProvider.getUriForFile(
                            context, "ins.freevideodownload.pro.provider", file
                        )
                    )
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
            }

            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND_MULTIPLE
                putExtra(Intent.EXTRA_STREAM, uriList)
                type = sharedFileType
                // The read grant lets Instagram open the content URIs created by FileProvider.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                `package` = "com.instagram.android"
            }

            try {
                val chooseIntent = Intent.createChooser(
                    shareIntent, context.resources.getText(R.string.download_share_send_to)
                )
                context.startActivity(chooseIntent)
            } catch (e: Exception) {
                e.printStackTrace()
                context.o( R.string.operation_failed)
            }

        }

    }
}
