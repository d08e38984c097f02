/*
 * Declares the full set of playback analytics callbacks, covering audio and video decoders, codec
 * and sink errors, frame rendering, dropped frames, loads and the player lifecycle. It also
 * inherits the player, media-source, bandwidth and DRM listener contracts. None of the 23 methods
 * declared here has a default body, so every implementer must supply each one. Unlike
 * EventListener's default methods, these callbacks take no EventTime.
 */
package app.event;

import android.os.Looper;

import bandwidth.BandwidthMeter;
import collect.ImmutableList;
import decoder.DecoderCounters;
import decoder.DecoderEvaluation;
import drm.DrmSessionEventListener;
import player.Format;
import player.Player;
import source.MediaSource;
import source.MediaSourceEventListener;

@Deprecated
public interface AnalyticsListener extends Player.Listener, MediaSourceEventListener, BandwidthMeter.Listener, DrmSessionEventListener {
    void onAudioCodecError(Exception exc);

    /**
     * Audio and video decoder initialisation share this shape of two longs followed by the
     * decoder's name.
     */
    void onAudioDecoderInitialized(long startMs, long durationMs, String decoderName);

    void onAudioDecoderReleased(String decoderName);

    void onAudioDisabled(DecoderCounters counters);

    void onAudioEnabled(DecoderCounters counters);

    void onAudioSinkError(Exception exc);

    void onDroppedFrames(int count, long elapsedMs);

    /**
     * Receives a start and an end value, where onDroppedFrames receives an elapsed duration
     * instead.
     */
    void onDroppedVideoFrames(int count, long startMs, long endMs);

    void onLoadCompleted(Format format, DecoderEvaluation evaluation);

    void onLoadStarted(Format format, DecoderEvaluation evaluation);

    void onMediaLoaded(ImmutableList queue, MediaSource.MediaPeriodId mediaPeriodId);

    void onPlayerEventsAttached(Player player, Looper looper);

    void onPlayerReleased();

    void onPlayerStarted();

    void onRenderedFirstFrame(long timeMs);

    /**
     * Carries an untyped object next to the time, so implementers must cast it themselves.
     */
    void onRenderedFrame(long timeMs, Object obj);

    void onVideoCodecError(Exception exc);

    void onVideoDecoderInitialized(long startMs, long durationMs, String decoderName);

    void onVideoDecoderReleased(String decoderName);

    void onVideoDisabled(DecoderCounters counters);

    void onVideoEnabled(DecoderCounters counters);

    void onVideoFrameProcessed(int count, long offsetMs);

    void onVideoSizeChanged(VideoFrameSize size);
}
