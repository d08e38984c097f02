/*
 * Shows a full-screen exit confirmation: OK finishes the host activity, calls AdManager.clearAll()
 * and dismisses, and Cancel only dismisses. Once the view exists, a collector on
 * AdManager.vipState hides the ad container when the value is true and shows it when false. A
 * native ad found under "exit_native_ad" is rendered into that container only if it reports that
 * it can show. The binding is valid only between onCreateView and onDestroyView, so work that can
 * outlive the view reads it through safe calls.
 */
package app.dialog.exit

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import ads3.AdHelper
import app.adcache.AdManager
import extensions.onClick as click
import app.ui.binding.DialogExitConfirmBinding
import ins.freevideodownload.pro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExitConfirmDialog : DialogFragment() {

    companion object {
        /**
         * Read by DialogClickListener, which swallows clicks on the card and its backdrop.
         */
        const val STATE_FLAGS = 0
    }

    private var binding: DialogExitConfirmBinding? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.Theme_full)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogExitConfirmBinding.inflate(inflater, container, false)
        // A transparent window background leaves only the inflated layout visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding!!.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    override fun onStart() {
        super.onStart()
        // Applied in onStart, after the dialog exists, so the window fills the screen each time
        // the fragment starts.
        requireDialog().window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.previewCard.setOnClickListener(DialogClickListener())
        binding!!.container.setOnClickListener(DialogClickListener())
        binding!!.btnOk.click {
            activity?.finish()
            AdManager.clearAll()
            // dismissAllowingStateLoss avoids the exception that plain dismiss throws once state
            // has been saved, which can happen after finish.
            dismissAllowingStateLoss()
        }
        binding!!.btnCancel.click {
            dismiss()
        }
        if (activity != null) {
            lifecycleScope.launch {
                AdManager.vipState.flowWithLifecycle(lifecycle).distinctUntilChanged().collect {
                    val isVip = it as Boolean
                    withContext(Dispatchers.Main) {
                        // Safe calls are used because lifecycleScope follows the fragment rather
                        // than its view, so values can arrive after onDestroyView has cleared the
                        // binding.
                        binding?.adContainer?.isVisible = !isVip
                    }
                }
            }
            val adContainer = binding!!.adContainer
            //展示广告
            AdHelper.findAd("exit_native_ad")?.let { ad ->
                if (ad.canShow()) {
                    ad.renderInto(adContainer, R.layout.layout_ad_native_dialog)
                }
            }
        }
    }
}
