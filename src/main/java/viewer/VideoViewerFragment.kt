/*
 * Plays a video from a URI passed in the fragment arguments with ExoPlayer inside the binding's
 * player view, logging action_play when the view is created. A new player is built in
 * onViewCreated for each view and released in onDestroyView. onPause and onResume pause playback
 * and start it again, so the video follows the fragment's visibility. The ViewerViewModel is
 * obtained with activityViewModels, so it is scoped to the hosting activity.
 */
package viewer

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource

import ins.freevideodownload.pro.databinding.FragmentViewerVideoBinding

import app.analytics2.AnalyticsHub
import app.analytics2.ThinkingTracker
import base.BaseFragment
import json.jsonObjectOf
import app.instagram.InstagramLinks.LinkParser
import viewmodel.ViewerViewModel

class VideoViewerFragment : BaseFragment() {

    private var mediaUri: String? = null
    @JvmField
    var player: ExoPlayer? = null
    private var binding: FragmentViewerVideoBinding? = null
    private var started = false
    private var resumed = false

    private var sourceUrl: String? = null

    private val viewModel: ViewerViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString(KEY_MEDIA_URI)?.let {
            mediaUri = it
        }
        arguments?.getString(KEY_SOURCE_URL)?.let {
            sourceUrl = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentViewerVideoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Frees the player's resources with the view; onViewCreated builds a fresh one the next
        // time a view is made.
        player?.release()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Pauses only when it is actually playing.
        player?.run {
            if (isPlaying) {
                pause()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Starts playback whenever the fragment resumes and the player is idle, so a video paused
        // in onPause carries on automatically.
        player?.run {
            if (!isPlaying) {
                play()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val site = LinkParser.typeLabel(sourceUrl)
        AnalyticsHub.logEvent(bundleOf(
            "site" to site
        ), "action_play")
        ThinkingTracker.track("action_play", jsonObjectOf(
            "site" to site
        ))
        // One player per view creation, with a PlayerListener that is given this fragment.
        player = ExoPlayer.Builder(requireContext())
            .build()
            .apply {
                addListener(PlayerListener(this@VideoViewerFragment))
            }

        // Relies on onCreateView having already inflated the binding; it throws if the binding is
        // null.
        binding!!.playerView.player = player

        mediaUri?.run {
            // DefaultDataSource reads local and network URIs, and ProgressiveMediaSource handles
            // single-file media.
            val dataSourceFactory = DefaultDataSource.Factory(requireContext())
            val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(this)))
            player?.run {
                setMediaSource(mediaSource)
                prepare()
                // Playback starts as soon as prepare has buffered enough, without a separate play
                // call.
                playWhenReady = true
            }
        }
    }

    companion object {
        private const val KEY_MEDIA_URI = "key_media_uri"
        private const val KEY_SOURCE_URL = "key_source_url"
    }
}
