/*
 * Shows one image from a URI passed in the fragment arguments, loading it with Glide into the
 * binding's zoom image view and reporting analytics to both AnalyticsHub and ThinkingTracker.
 * Arguments are read in onCreate, the binding lives from onCreateView to onDestroyView, and
 * onViewCreated logs action_play and then starts the load. The Glide target's callbacks log
 * play_success or play_fail depending on how the load ends. The viewDestroyed flag is shared
 * between the lifecycle methods and the target's setResource, so a drawable that arrives after the
 * view is gone is dropped.
 */
package viewer

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.bumptech.glide.Glide

import ins.freevideodownload.pro.databinding.FragmentViewerPhotoBinding

import app.analytics2.AnalyticsHub
import app.analytics2.ThinkingTracker
import base.BaseFragment
import json.jsonObjectOf
import logging.Logger
import app.instagram.InstagramLinks.LinkParser

import com.bumptech.glide.request.target.ImageViewTarget as e_2
import com.bumptech.glide.request.transition.Transition

class PhotoViewerFragment : BaseFragment() {

    /**
     * Read from the arguments in onCreate; when it stays null, onViewCreated skips the load
     * entirely, so only action_play is logged.
     */
    private var mediaUri: String? = null
    private var binding: FragmentViewerPhotoBinding? = null
    /**
     * Set to true in onDestroyView and back to false in onViewCreated; setResource checks it so a
     * late Glide result never touches a torn-down view.
     */
    private var viewDestroyed = false

    /**
     * Passed to LinkParser.typeLabel to build the "site" value sent with every analytics event; it
     * may be null when the argument is absent.
     */
    private var sourceUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key leaves the field null instead of throwing.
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
        binding = FragmentViewerPhotoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewDestroyed = true
        // With binding null, the binding?. calls in the Glide callbacks become no-ops.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same fragment instance can get a new view after onDestroyView, so the flag must be
        // cleared here or images would never be shown again.
        viewDestroyed = false
        val site = LinkParser.typeLabel(sourceUrl)
        // Logged once per view creation, before any load starts and even when mediaUri is null.
        AnalyticsHub.logEvent(bundleOf(
            "site" to site
        ), "action_play")
        ThinkingTracker.track("action_play", jsonObjectOf(
            "site" to site
        ))

        mediaUri?.run {
            // On Android Q and above the string is parsed into a Uri before loading; on older
            // versions the raw string goes to Glide's String overload, and both branches use
            // identical targets.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Glide.with(fragment) ties the request to this fragment's lifecycle.
                Glide.with(this@PhotoViewerFragment)
                    .load(Uri.parse(this))
                    .into(object : e_2<Drawable>(binding?.zoomImageView) {
                        // Calling super keeps the normal ImageViewTarget handling, which passes
                        // the drawable to setResource below, before play_success is logged.
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            super.onResourceReady(resource, transition)
                            val siteInfo = LinkParser.typeLabel(sourceUrl)
                            AnalyticsHub.logEvent(bundleOf(
                                "site" to siteInfo
                            ), "play_success")
                            ThinkingTracker.track("play_success", jsonObjectOf(
                                "site" to siteInfo
                            ))
                        }

                        // Calling super lets the target show the error drawable through
                        // setResource, and the failure is then reported as play_fail to both
                        // trackers.
                        override fun onLoadFailed(messageDrawable: Drawable?) {
                            super.onLoadFailed(messageDrawable)
                            val siteInfo = LinkParser.typeLabel(sourceUrl)
                            AnalyticsHub.logEvent(bundleOf(
                                "site" to siteInfo,
                                "reason" to ""
                            ), "play_fail")
                            ThinkingTracker.track("play_fail", jsonObjectOf(
                                "site" to siteInfo,
                                "reason" to ""
                            ))
                        }

                        // Replaces ImageViewTarget's abstract setResource, applying the drawable
                        // only while the view is alive and it is not null, so a null clear keeps
                        // the previous image.
                        override fun setResource(resource: Drawable?) {
                            Logger.debug("set res = ${resource == null}")
                            if (!viewDestroyed && resource != null) {
                                binding?.zoomImageView?.setImageDrawable(resource)
                            }
                        }
                    })
            } else {
                // Behaves like the branch above; only the argument given to load differs.
                Glide.with(this@PhotoViewerFragment)
                    .load(this)
                    .into(object : e_2<Drawable>(binding?.zoomImageView) {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            super.onResourceReady(resource, transition)
                            val siteInfo = LinkParser.typeLabel(sourceUrl)
                            AnalyticsHub.logEvent(bundleOf(
                                "site" to siteInfo
                            ), "play_success")
                            ThinkingTracker.track("play_success", jsonObjectOf(
                                "site" to siteInfo
                            ))
                        }

                        override fun onLoadFailed(messageDrawable: Drawable?) {
                            super.onLoadFailed(messageDrawable)
                            val siteInfo = LinkParser.typeLabel(sourceUrl)
                            AnalyticsHub.logEvent(bundleOf(
                                "site" to siteInfo,
                                "reason" to ""
                            ), "play_fail")
                            ThinkingTracker.track("play_fail", jsonObjectOf(
                                "site" to siteInfo,
                                "reason" to ""
                            ))
                        }

                        override fun setResource(resource: Drawable?) {
                            Logger.debug("set res = ${resource == null}")
                            if (!viewDestroyed && resource != null) {
                                binding?.zoomImageView?.setImageDrawable(resource)
                            }
                        }
                    })
            }
        }
    }

    companion object {
        private const val KEY_MEDIA_URI = "key_media_uri"
        private const val KEY_SOURCE_URL = "key_source_url"
    }
}
