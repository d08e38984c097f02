/*
 * Shared base for the upgrade dialogs. onCreateView makes the window transparent and delegates
 * inflation to the subclass. onViewCreated then applies the force flag, parses key_show_data into
 * upgradeBean and records today's version. Only after that does it call bindContent and
 * setupListeners, which read both upgradeBean and the subclass's views.
 */
package upgrade.dialog

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.core.PrefsStore
import com.google.gson.Gson
import ig.ins.saver.video.downloader.app.upgrade.model.UpgradeBean
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ins.freevideodownload.pro.R

abstract class UpgradeDialogBase : DialogFragment() , DialogInterface.OnKeyListener {

    /**
     * Set in onViewCreated from key_show_data; it stays null if the text is empty or fails to
     * parse.
     */
    var upgradeBean : UpgradeBean ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Replaces the window background with a transparent color so only the inflated layout is
        // visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        return inflateContentView(inflater, container)
    }

    abstract fun inflateContentView(inflater: LayoutInflater, container: ViewGroup?): ConstraintLayout

    // Consumes the released back key so a forced dialog cannot be closed with it
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only the back key's release is consumed; its press and all other keys return false and
        // keep their normal handling.
        return keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_UP

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            if (it.getBoolean("key_force_show", false)) {
                dialog?.setCancelable(false)
                dialog?.setCanceledOnTouchOutside(false)
                dialog?.setOnKeyListener(this)
            }
        } ?: run {
            // dismiss() does not end this method. With no arguments the text below is empty, so
            // dismissAllowingStateLoss follows, upgradeBean stays null and both hooks still run.
            dismiss()
        }

        val text = arguments?.getString("key_show_data", null) ?: ""
        if(text.isEmpty()){
            dismissAllowingStateLoss()
        } else {
            upgradeBean = try {
                Gson().fromJson(text, UpgradeBean::class.java)
            } catch (e : Exception){
                e.printStackTrace()
                null
            }
        }
        // Remembers which version was offered today
        upgradeBean?.upgradeVersion?.let {
            // This key matches the one showUpgradeDialog reads, so a normal dialog for this
            // version is skipped for the rest of the day. The value is rewritten whenever the view
            // is created again.
            val currentTime = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())

            PrefsStore.getInstance().putInt(currentTime, it)
        }
        bindContent()
        setupListeners()
    }

    abstract fun bindContent()

    abstract fun setupListeners()
}
