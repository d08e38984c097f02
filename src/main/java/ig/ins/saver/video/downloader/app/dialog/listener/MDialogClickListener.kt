/*
 * Dismisses the dialog whichever button was pressed, and does nothing when dialog is null.
 */
package ig.ins.saver.video.downloader.app.dialog.listener

import android.content.DialogInterface

class MDialogClickListener(): DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
       dialog?.dismiss()
    }
}
