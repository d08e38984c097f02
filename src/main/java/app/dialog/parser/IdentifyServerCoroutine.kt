/*
 * Decides, after a parse, whether to show the result directly or to take the advanced-parsing
 * path. If the remote flag open_advanced_parsing is off or bypassAdvanced is true, loading is
 * cleared after a 1000 ms delay and any parse result is shown at once. Otherwise the result area
 * is hidden behind the loading view, and the unlock count is queried on the IO dispatcher. The
 * tips text then reports that count against the advanced-parsing limit.
 */
package app.dialog.parser

import android.view.View
import android.widget.TextView
import com.google.android.gms.internal.ads.bb_2
import app.config.RemoteConfigManager
import fensadex.FensaDex
import ins.freevideodownload.pro.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class IdentifyServerCoroutine(
    val dialog: ParsingAndDownloadDialog,
    val result: ParserState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val advancedParsingOpen = RemoteConfigManager.getBoolean("open_advanced_parsing")
        val bypassAdvanced = bb_2.f(bb_2.d())
        if (!advancedParsingOpen || bypassAdvanced) {
            dialog.mainViewModel.setLoadingDelayed(false, 1000L)
            val parserState = result
            val parseResult = parserState.parseResult
            // A null parseResult still clears loading but shows nothing.
            if (parseResult != null) {
                dialog.mainViewModel.showParseResult(parserState.sourceUrl, parseResult, parserState.openedAt)
            }
            return
        }
        val resultLayout = dialog.binding?.resultLayout
        if (resultLayout != null) {
            resultLayout.setVisibility(View.INVISIBLE)
        }
        val loadingLayout = dialog.binding?.loadingLayout
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE)
        }
        dialog.startLoading()
        val parserViewModel = dialog.parserViewModel
        val fensaDex: FensaDex = withContext(Dispatchers.IO, QueryUnlockCountCoroutine(parserViewModel))
        val jEffectTime = fensaDex.effectTime
        // For example, effectTime 3 with a limit of 5 fills the unlock-count tips with "3" and
        // "5". A zero or negative value uses the _no text instead.
        if (jEffectTime > 0) {
            val string = RemoteConfigManager.advancedParsingLimit.toString()
            val tipsView = dialogTipsView()
            if (tipsView != null) {
                tipsView.text = dialog.getString(R.string.text_tips_unlock_count, jEffectTime.toString(), string)
            }
        } else {
            val tipsView2 = dialogTipsView()
            if (tipsView2 != null) {
                tipsView2.text = dialog.getString(R.string.text_tips_unlock_count_no)
            }
        }
    }

    private fun dialogTipsView(): TextView? {
        return dialog.binding?.tipsView
    }
}
