/*
 * Mirrors the current download task on the progress card. A null task hides the card; any other
 * task refreshes the parsing state and shows the card, with a percentage label below 100 and the
 * completion icon at exactly 100.
 */
package app.home

import com.google.android.gms.internal.ads.hu0
import androidx.lifecycle.flowWithLifecycle
import ins.freevideodownload.pro.R
import app.util.ViewUtils

/**
 * 进度观察 — 进度卡片状态管理 + 进度显示
 */
internal suspend fun HomeFragment.progressObserverCoroutine() {
        hu0.e(viewModel.currentTask().flowWithLifecycle(lifecycle)).collect { data ->
            if (data == null) {
                binding?.cardLoading?.let { ViewUtils.gone(it) }
            } else {
                setParsingLoading(data)
                // ivComplete is hidden first, so it stays visible only when this emission reports
                // 100.
                binding?.ivComplete?.let { ViewUtils.gone(it) }
                binding?.cardLoading?.let { ViewUtils.visible(it) }
                val progress = data.getProgress()
                if (progress != 100) {
                    binding?.clProgress?.let { ViewUtils.visible(it) }
                    binding?.tvProgress?.let { ViewUtils.visible(it) }
                    // While a percentage is showing, the tips text is hidden.
                    binding?.tvTips?.let { ViewUtils.gone(it) }
                    binding?.tvProgress?.text = getString(R.string.download_percent, progress)
                } else {
                    binding?.ivComplete?.let { ViewUtils.visible(it) }
                    binding?.clProgress?.let { ViewUtils.gone(it) }
                }
            }
}
}
