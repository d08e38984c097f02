/*
 * Serves as the base for non-cancelable, transparent parser dialogs: a subclass supplies only its
 * view through createView, and the base sets the style, the cancel rules and the back-key
 * handling. It wires in a LinkViewModel shared with the host activity, a ParserDialogViewModel of
 * its own and an activity-scoped ParserViewModel. Work posted to mainHandler or held in timerJob
 * is cleared in onDestroyView.
 */
package app.dialog.parser

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.DialogFragment as o_2
import androidx.fragment.app.viewModels
import app.home.LinkViewModel
import app.home.ViewModelFactory
import app.parser.ParserViewModel
import ig.ins.saver.video.downloader.app.app.App
import ins.freevideodownload.pro.R
import kotlinx.coroutines.Job as c1

abstract class BaseParserDialog : o_2(), DialogInterface.OnKeyListener {

    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?): View?

    @get:JvmName("linkViewModel") val mainViewModel: LinkViewModel by activityViewModels {
        ViewModelFactory(
            (requireContext().applicationContext as App),
            (requireContext().applicationContext as App).provideAppRepository(),
            (requireContext().applicationContext as App).provideMediaRepository(),
            (requireContext().applicationContext as App).provideBillingClientLifecycle()
        )
    }

    /**
     * Scoped to this dialog, and renamed on the JVM so its getter does not clash with
     * getParserViewModel.
     */
    @get:JvmName("dialogViewModel") val parserViewModel: ParserDialogViewModel by viewModels(
        factoryProducer = {
            ParserViewModelFactory(
                App.instance().cacheLazy.value
            )
        }
    )

    val settingsViewModel: ParserViewModel by viewModels({ requireActivity() })

    var onResultCallback: ((String) -> Unit)? = null

    val mainHandler = Handler(Looper.getMainLooper())

    val parserViewModelx: ParserDialogViewModel
        get() = parserViewModel

    val mainViewModelx: LinkViewModel
        get() = mainViewModel

    /**
     * Empty when there are no arguments or no source_url key. The JvmName avoids a clash with
     * getSourceUrl.
     */
    @get:JvmName("sourceUrlValue")
    val sourceUrl: String
        get() = arguments?.getString("source_url") ?: ""

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.TransparentDialog)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return createView(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(this)
        mainViewModel.clearParsingDialogCache()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Passing null removes every pending callback and message, and timerJob is reset so
        // nothing outlives the view.
        mainHandler.removeCallbacksAndMessages(null)
        timerJob?.cancel(null)
        timerJob = null
    }

    final override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only the release of back is consumed. Its press and every other key return false and go
        // to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
            return true
        }
        return false
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        // Intentionally saves no instance state.
    }

    var timerJob: c1? = null
    @JvmField
    var openedAt = SystemClock.elapsedRealtime()

    fun getMainViewModel() = mainViewModel

    fun getParserViewModel() = parserViewModel

    fun getSourceUrl() = sourceUrl

    fun dismissDialog() = dismissAllowingStateLoss()
}
