package viewer

import androidx.core.os.bundleOf
import app.analytics2.AnalyticsHub
import app.analytics2.ThinkingTracker
import app.instagram.InstagramLinks.LinkParser
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import json.jsonObjectOf

/**
 * Logs how a video page's playback went: play_success once the player is first ready, play_fail
 * with the error's code name, each tagged with the site label of the page's source URL.
 */
class PlayerListener(private val fragment: VideoViewerFragment) : Player.Listener {
    private var reported = false

    private fun site() = LinkParser.typeLabel(fragment.arguments?.getString("key_source_url"))

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY && !reported) {
            reported = true
            AnalyticsHub.logEvent(bundleOf("site" to site()), "play_success")
            ThinkingTracker.track("play_success", jsonObjectOf("site" to site()))
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        AnalyticsHub.logEvent(bundleOf("site" to site(), "reason" to error.errorCodeName), "play_fail")
        ThinkingTracker.track("play_fail", jsonObjectOf("site" to site(), "reason" to error.errorCodeName))
    }
}
