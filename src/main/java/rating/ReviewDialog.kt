package rating

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.analytics2.AnalyticsHub
import app.analytics2.ThinkingTracker
import app.core.PrefsStore
import app.ui.binding.ReviewBinding
import json.JsonUtils
import ins.freevideodownload.pro.R

/**
 * Asks for a rating after a download. While idle the stars light up one after another; a tap on a
 * star fills the stars up to it. One to four stars are submitted as the rating, five open the
 * store page (RatingStarAnimationListener). Either way the dialog closes; after five stars
 * (key_rate_172) it is not shown again.
 */
class ReviewDialog : DialogFragment() {
    @JvmField
    var binding: ReviewBinding? = null

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    var starAnimator: StarAnimRunnable? = null

    /** Starts a pass of the idle animation at the first star. */
    class StarAnimRunnable(private val dialog: ReviewDialog) : Runnable {
        override fun run() {
            dialog.animateStar(dialog.binding?.star1, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        val view = inflater.inflate(R.layout.dialog_review, container, false)
        val reviewBinding = ReviewBinding(view)
        binding = reviewBinding
        for (star in listOf(reviewBinding.star1, reviewBinding.star2, reviewBinding.star3, reviewBinding.star4, reviewBinding.star5)) {
            star.setOnClickListener {
                stopIdleAnimation()
                animateStar(star, true)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val runnable = StarAnimRunnable(this)
        starAnimator = runnable
        handler.postDelayed(runnable, 300L)
    }

    /** Lights [view] and plays its pulse; [filled] marks a tapped star rather than the idle pass. */
    fun animateStar(view: AppCompatImageView?, filled: Boolean) {
        if (view == null) return
        view.setImageResource(R.drawable.ic_review_star_fill)
        val animation = ScaleAnimation(
            1f, 1.2f, 1f, 1.2f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f,
        )
        animation.duration = 200L
        animation.setAnimationListener(RatingStarAnimationListener(view, this, filled))
        view.startAnimation(animation)
    }

    private fun stopIdleAnimation() {
        starAnimator?.let { handler.removeCallbacks(it) }
        starAnimator = null
    }

    fun dismissDialog(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        stopIdleAnimation()
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        RatingDismissListener().onDismiss(dialog)
    }

    override fun onDestroyView() {
        stopIdleAnimation()
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val TAG = "ReviewDialog"

        /** Shows the dialog unless the user has already rated five stars or it is showing. */
        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            if (PrefsStore.getInstance().getBoolean("key_rate_172")) return
            if (fragmentManager.findFragmentByTag(TAG) != null) return
            ReviewDialog().show(fragmentManager, TAG)
        }

        /** Submits a rating of one to four stars: it is logged as the rating, then the dialog closes. */
        @JvmStatic
        fun submitRating(dialog: ReviewDialog, rating: Int) {
            AnalyticsHub.EventLogger.logFirebaseEvent(bundleOf("site" to rating.toString()), "click_rating_stars")
            ThinkingTracker.ThinkingEventSender.track("click_rating_stars", JsonUtils.jsonOf("site" to rating.toString()))
            AnalyticsHub.EventLogger.logFirebaseEvent(null, "click_rating_stars_$rating")
            ThinkingTracker.ThinkingEventSender.trackWithoutProperties("click_rating_stars_$rating")
            dialog.dismissDialog(false, false)
        }
    }
}
