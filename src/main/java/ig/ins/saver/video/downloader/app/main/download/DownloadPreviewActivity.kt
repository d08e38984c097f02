package ig.ins.saver.video.downloader.app.main.download

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.data.model.InsMediaWithItems
import app.download.observers.PreviewExitListener
import app.download.observers.PreviewFragmentsResetListener
import app.ui.binding.PreviewLoader
import app.ui.pager.PreviewPagerAdapter
import app.vms.InsMediaViewModel
import app.vms.InsMediaViewModelFactory
import ig.ins.saver.video.downloader.app.app.App
import kotlinx.coroutines.launch

/**
 * Shows one downloaded post: a pager of its items (photos zoomable, videos playing), the dots
 * under it and the caption. Back releases the pages' players and, for a user without a
 * subscription, goes through the membership guide (which opens every second time a day) before
 * the page closes.
 */
class DownloadPreviewActivity : AppCompatActivity() {

    lateinit var binding: PreviewLoader

    val viewModel: InsMediaViewModel by viewModels {
        val app = application as App
        InsMediaViewModelFactory(app, app.getAppRepository(), app.getFeatureRepository())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PreviewLoader.inflate(layoutInflater)
        setContentView(binding.layout)
        viewModel.media.observe(this) { media -> media?.let { show(it) } }
        viewModel.fetchInsMediaWithItemsById(intent.getLongExtra(KEY_MEDIA_ID, -1L))
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                lifecycleScope.launch {
                    val showGuide = !(application as App).getBillingClient().isVip()
                    PreviewFragmentsResetListener(this@DownloadPreviewActivity).invoke(showGuide)
                    PreviewExitListener(this@DownloadPreviewActivity).invoke(showGuide)
                }
            }
        })
    }

    private fun show(media: InsMediaWithItems) {
        binding.textView.text = media.media.describe
        binding.viewPager.adapter = PreviewPagerAdapter(this, media)
        binding.indicator.setViewPager2(binding.viewPager)
    }

    /** Opens the preview of the saved post [mediaId] (the home card's and the Downloads list's way in). */
    object DownloadPreviewLauncher {
        @JvmStatic
        fun launch(context: Context, mediaId: Long?) {
            context.startActivity(Intent(context, DownloadPreviewActivity::class.java).putExtra(KEY_MEDIA_ID, mediaId ?: -1L))
        }
    }

    companion object {
        const val defaultMode = 0

        /** The saved post's id, under the key DownloadOptionsDialog takes it by too. */
        const val KEY_MEDIA_ID = "key_ins_media_id"
    }
}
