/*
 * Turns each parsing or download state emitted for the dialog into view changes and follow-up
 * work. Null states, and states whose timestamp differs from the dialog's openedAt, are dropped.
 * Each accepted state is first stored on dialog.parsingState, then its code picks one branch: a
 * loading animation, success or failure screens, ad preloading, typed title text, progress
 * animations, or saving the finished task on an IO thread. Several branches advance the flow by
 * calling mainViewModel.moveToNextStep with a 1000 ms delay. Most branches return early, with no
 * view changes, when the dialog has no context or activity.
 */
package app.dialog.parser

import android.animation.ValueAnimator
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.download3.DownloadTask
import app.instagram.InstagramLinks
import com.google.android.gms.internal.ads.bb_2
import ins.freevideodownload.pro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.Logger
import ads3.AdHelper

/**
 * All view access goes through dialog.binding, which is nullable. When it is null, the ?.apply
 * blocks are skipped without any error.
 */
internal class StateCollector(
    private val dialog: ParsingAndDownloadDialog
) : FlowCollector<ParsingState?> {
    /**
     * Logs every value before any filtering, so null states and stale states also show up in the
     * debug log.
     */
    override suspend fun emit(value: ParsingState?) {
        val state: ParsingState? = value
        Logger.tag("ParsingAndDownloadDialog").log(
            Log.DEBUG,
            "receive : state is: ${state?.code}, times: ${state?.timestamp}"
        )
        // A null state carries no code, so nothing is stored and no branch runs.
        if (state == null) {
            return
        }
        val currentTimestamp = dialog.openedAt
        // Filters out states that belong to an earlier opening of the dialog. For example, with
        // openedAt 500 a state stamped 400 is ignored completely, and parsingState keeps its
        // previous value.
        if (state.timestamp == currentTimestamp) {
            // Stored before the when, so parsingState is updated even for codes with no branch,
            // and for branches that later return because context or activity is missing.
            dialog.parsingState = state
            // 1000..1007: identify and parse steps, 2000..2004: download steps, 3000/3001: close the page
            when (state.code) {
                // Both closing codes pass their own code to closePage, along with an empty string.
                3000, 3001 -> {dialog.closePage("", state.code)}
                1000 -> {
                    // A dialog with no context gets no view changes for this step, although
                    // parsingState was already updated.
                    val context = dialog.context ?: return
                    Logger.tag("ParsingAndDownloadDialog").log(Log.DEBUG, "showStartIdentify")
                    dialog.binding?.apply {
                        loadingView.visibility = View.VISIBLE
                        stateView.visibility = View.GONE
                        iconView.visibility = View.GONE
                        footerLayout.visibility = View.GONE
                    }
                    // Runs from 0 to 100 over one second. Each frame's value goes to
                    // IdentifyProgressListener, and the animator's lifecycle events go to
                    // IdentifyAnimatorListener.
                    val animator = ValueAnimator.ofInt(0, 100)
                    animator.duration = 1000L
                    animator.addUpdateListener(IdentifyProgressListener(dialog, context))
                    animator.addListener(IdentifyAnimatorListener(dialog))
                    animator.start()
                    Logger.tag("ParsingAndDownloadDialog").log(Log.DEBUG, "showStartIdentify anim start")
                }
                1001 -> {
                    val context = dialog.context ?: return
                    Logger.tag("ParsingAndDownloadDialog").log(Log.DEBUG, "showIdentifySuccess")
                    dialog.binding?.apply {
                        iconView.visibility = View.VISIBLE
                        iconView.setImageResource(R.drawable.ic_parser_identify_success)
                        subtitleText.visibility = View.GONE
                    }
                    // The site name comes from the state's URL and is used both as the format
                    // argument and as the text to highlight.
                    val insSite = InstagramLinks.getInsSite(state.url)
                    val text = context.getString(R.string.title_find_link_type, insSite)
                    val spannable = SpannableString(text)
                    // highlight the site name inside the title
                    val start = text.indexOf(insSite)
                    val end = insSite.length + start
                    spannable.setSpan(
                        ForegroundColorSpan(context.getColor(R.color.color_FF5149FF)),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    dialog.binding?.apply {
                        titleText.text = spannable
                        secondaryLayout.visibility = View.GONE
                    }
                    Logger.tag("ParsingAndDownloadDialog").log(Log.DEBUG, "showIdentifySuccess end")
                    // Advances to the next step after 1000 ms, with the title already set.
                    dialog.mainViewModel.moveToNextStep(false, 1000L)
                }
                // Closes the dialog and passes 1002 as the close code.
                1002 -> {
                    dialog.closePage("", state.code)
                }
                1007 -> {
                    Logger.tag("ParsingAndDownloadDialog").log(Log.DEBUG, "showIdentifySuccessServer")
                    // Runs the suspend handler in the dialog's lifecycleScope, so it is cancelled
                    // once the dialog's lifecycle is destroyed.
                    dialog.lifecycleScope.launch { dialog.onIdentifySuccessServer(state) }
                }
                1003 -> {
                    val activity = dialog.activity ?: return
                    val adViewModel = dialog.adViewModel
                    // Starts an interstitial load only when none is ready and interstitials are
                    // not disabled. In every other case adReady is set to true at once, including
                    // when ads are disabled.
                    if (!AdHelper.isInterstitialReady(activity) && !AdHelper.isInterstitialDisabled()) {
                        adViewModel.viewModelScope.launch { adViewModel.loadInterstitialAd() }
                    } else {
                        adViewModel.adReady.value.value = true
                    }
                    // The progress animation from 0 to 80 over 2000 ms starts whichever ad path
                    // was taken.
                    dialog.showParsingProgress(state, 0, 80, 2000L, 0)
                }
                1004 -> {
                    val context = dialog.context ?: return
                    Logger.tag("ParsingAndDownloadDialog").log(Log.DEBUG, "showParsingSuccess")
                    val insSite = InstagramLinks.getInsSite(state.url)
                    val template = context.getString(R.string.title_start_parsing_link)
                    // Formats the template with the site name using the default locale.
                    val text = String.format(template, insSite)
                    // Types the text into titleText using the dialog's typeTextStep with a 500 ms
                    // argument. ParsingTextEndCallback receives the end notification. If binding
                    // is null, the target view passed is null.
                    dialog.typeText(
                        dialog.typeTextStep,
                        500L,
                        text,
                        dialog.binding?.titleText,
                        ParsingTextEndCallback(dialog, context)
                    )
                }
                1006 -> {
                    val context = dialog.context ?: return
                    // When this check is true, the dialog shows no failure UI. It sets the
                    // login-required flag in the settings view model and closes with code 2
                    // instead of 1006.
                    if (bb_2.f(bb_2.d())) {
                        dialog.settingsViewModel.value.loginRequired.value = true
                        dialog.closePage("", 2)
                        return
                    } else {
                        Logger.tag("ParsingAndDownloadDialog").log(Log.DEBUG, "showParserFailLoginIns")
                        dialog.binding?.apply {
                            loadingView.visibility = View.GONE
                            iconView.visibility = View.VISIBLE
                            iconView.setImageResource(R.drawable.ic_parser_dialog_parser_fail_login)
                            titleText.text = context.getString(R.string.title_parser_fail)
                            subtitleText.text = context.getString(R.string.text_parser_fail_with_login)
                            subtitleText.visibility = View.VISIBLE
                            stateView.visibility = View.VISIBLE
                            // The login variant shows secondaryLayout, while the plain failure in
                            // 1005 shows footerLayout.
                            secondaryLayout.visibility = View.VISIBLE
                        }
                    }
                }
                1005 -> {
                    val context = dialog.context ?: return
                    Logger.tag("ParsingAndDownloadDialog").log(Log.DEBUG, "showParserFail")
                    dialog.binding?.apply {
                        loadingView.visibility = View.GONE
                        iconView.visibility = View.VISIBLE
                        iconView.setImageResource(R.drawable.ic_parser_dialog_parser_fail)
                        titleText.text = context.getString(R.string.title_parser_fail)
                        subtitleText.text = context.getString(R.string.text_parser_fail)
                        subtitleText.visibility = View.VISIBLE
                        stateView.visibility = View.VISIBLE
                        // Unlike 1006, this branch has no login check and always shows the generic
                        // failure screen.
                        footerLayout.visibility = View.VISIBLE
                    }
                }
                2000 -> {
                    val context = dialog.context ?: return
                    Logger.tag("ParsingAndDownloadDialog").log(Log.DEBUG, "showCreateTask")
                    dialog.binding?.apply {
                        iconView.visibility = View.GONE
                        footerLayout.visibility = View.GONE
                        subtitleText.visibility = View.GONE
                        // Sets the title's text colour explicitly for the create-task screen,
                        // together with the new title text.
                        titleText.setTextColor(context.getColor(R.color.color_FF1D212C))
                        titleText.visibility = View.VISIBLE
                        titleText.text = context.getString(R.string.title_create_downlaod_task)
                        loadingView.visibility = View.VISIBLE
                    }
                    Logger.tag("ParsingAndDownloadDialog").log(Log.DEBUG, "showCreateTask end")
                    dialog.mainViewModel.moveToNextStep(false, 1000L)
                    // Advances to the next step after one second and starts the dialog's scheduled
                    // progress. 2001 repeats this same pair of calls.
                    dialog.scheduleProgress()
                }
                2001 -> {
                    val context = dialog.context ?: return
                    Logger.tag("ParsingAndDownloadDialog").log(Log.DEBUG, "showStartDownload")
                    dialog.binding?.apply {
                        iconView.visibility = View.GONE
                        subtitleText.visibility = View.GONE
                        stateView.visibility = View.GONE
                        actionButton.visibility = View.GONE
                        // The button stays hidden here, but its label is already set to the
                        // background-download text.
                        actionButton.text = context.getString(R.string.button_background_download)
                        titleText.visibility = View.VISIBLE
                        titleText.text = context.getString(R.string.title_start_downlaod)
                        loadingView.visibility = View.VISIBLE
                    }
                    Logger.tag("ParsingAndDownloadDialog").log(Log.DEBUG, "showStartDownload end")
                    dialog.mainViewModel.moveToNextStep(false, 1000L)
                    dialog.scheduleProgress()
                }
                2002 -> {
                    val task = state.task
                    Logger.tag("ParsingAndDownloadDialog").log(
                        Log.DEBUG,
                        "TYPE_DOWNLOAD_DOWNLOADING : progress is: ${task?.getProgress()}"
                    )
                    // Animates from 0 up to the task's reported progress over 3000 ms. For
                    // example, a task at 65 animates from 0 to 65, and a missing task falls back
                    // to an end value of 20.
                    dialog.showDownloading(
                        state = state,
                        startProgress = 0,
                        endProgress = task?.getProgress() ?: 20,
                        duration = 3000L,
                        startDelay = 0
                    )
                }
                2004 -> {
                    val context = dialog.context ?: return
                    dialog.binding?.apply {
                        iconView.visibility = View.VISIBLE
                        iconView.setImageResource(R.drawable.ic_download_fail)
                        titleText.visibility = View.VISIBLE
                        titleText.text = context.getString(R.string.title_download_fail)
                        subtitleText.visibility = View.VISIBLE
                        subtitleText.text = context.getString(R.string.title_sub_download_fail)
                        // The tag is stored on the button alongside the try-again label, so the
                        // button's current purpose can be read back from the view.
                        actionButton.tag = "download_again"
                        actionButton.text = context.getString(R.string.button_try_again)
                        actionButton.visibility = View.VISIBLE
                        stateView.visibility = View.VISIBLE
                        loadingView.visibility = View.GONE
                    }
                }
                2003 -> {
                    val activity = dialog.activity ?: return
                    // The success branch needs both an activity and a task, and returns silently
                    // if either is missing.
                    val task: DownloadTask = state.task ?: return
                    Logger.tag("ParsingAndDownloadDialog").log(
                        Log.DEBUG,
                        "showDownloadSuccess media download url is: ${task.media.downloadUrl}"
                    )
                    // Saving runs on Dispatchers.IO inside lifecycleScope, which keeps it off the
                    // main thread and cancels it when the dialog's lifecycle is destroyed.
                    dialog.lifecycleScope.launch(Dispatchers.IO) {
                        dialog.saveDownloadedMedia(task, activity)
                    }
                }
            }
        }
    }
}
