/*
 * Shows one full-screen ad with a timed close control. initViews fetches the ad from AdManager,
 * using the key from the intent, and renders it into the ad container. onCreate sets the close
 * view text from a timeout extra and starts a CloseCountDownTimer of that many seconds.
 * setupListeners gives the close view a click action and registers a back-press callback.
 */
package ig.ins.saver.video.downloader.app.ad.ui

import adbinding.AdPageBinding
import app.adcache.AdManager

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import backpress.BackPressAction

import clicks.ClickAction

import com.google.android.gms.internal.ads.I10Il10i

import countdown.CloseCountDownTimer

import androidx.activity.addCallback

import strings.StringCipher

import ig.ins.saver.video.downloader.app.base.BaseActivity

import ins.freevideodownload.pro.R

import androidx.viewbinding.ViewBindings

class FullScreenAdActivity : BaseActivity() {
    lateinit var binding: AdPageBinding
    /**
     * The timer is kept so a running countdown can be cancelled before a new one replaces it.
     */
    var countDownTimer: CountDownTimer? = null

    override fun readIntentExtras() {

    }

    override fun getContentView(): View {
        return binding.closeView as AppCompatTextView
    }


    /**
     * Each child is checked in order, and id names the missing one in the thrown exception.
     * binding is set only when both children exist.
     */
    override fun inflateLayout(): View {
        // Inflate the layout using LayoutInflater
        val view = layoutInflater.inflate(R.layout.activity_full_screen_ad, null, false)
        // Id of the child that is looked up; named in the error if it is missing
        var id = R.id.ad_container
        val adContainer = ViewBindings.findChildViewById<View>(view, R.id.ad_container) as FrameLayout?
        if (adContainer != null) {
            id = R.id.close_view
            val closeView = ViewBindings.findChildViewById<View>(view, R.id.close_view) as AppCompatTextView?
            if (closeView != null) {
                val root = view as ConstraintLayout
                binding = AdPageBinding(28, root, adContainer, closeView)

                // Return the root view of the inflated layout
                return root
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringCipher.decode("", "") + resourceName)
    }

    override fun initViews() {
        // If the extra is missing or AdManager returns null for the key, nothing is rendered and
        // the container stays empty.
        intent.getStringExtra(adDataExtraKey)?.let {
            val ad = AdManager.getAd(it)
            ad?.renderInto(binding.adContainer as FrameLayout, R.layout.layout_full_screen_ad)
        }
    }

    override fun loadInitialUrl() {

    }

    override fun initObservers() {

    }

    override fun setupListeners() {
        I10Il10i.IoioO(binding.closeView as AppCompatTextView, ClickAction(this, 1))
        // An enabled callback on onBackPressedDispatcher takes over the default back handling, so
        // system back runs BackPressAction.
        onBackPressedDispatcher.addCallback(onBackPressed = BackPressAction(1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        countDownTimer?.cancel()
        // The timeout defaults to 5 seconds when the extra is absent. It is multiplied by 1000 for
        // the timer, so 5 becomes 5000 ms.
        val timeoutInSeconds = intent.getLongExtra(timeoutExtraKey, 5)
        (binding.closeView as AppCompatTextView).text =
            getString(R.string.full_ad_time_out, timeoutInSeconds.toString())
        countDownTimer = CloseCountDownTimer(this, timeoutInSeconds * 1000).start()
    }

    companion object {
        init {
            StringCipher.decode("", "")
        }

        @JvmField
        val adDataExtraKey = StringCipher.decode("", "")
        @JvmField
        val timeoutExtraKey = StringCipher.decode("", "")
        @JvmField
        val fullScreenExtraKey = StringCipher.decode("", "")

    }
}
