/*
 * Defines the listener contract that receives event timestamps and batches of events. EventTime is
 * an immutable value that records the current and the last timeline, the window index, the media
 * period and several positions in milliseconds. EventSet pairs a FlagSet of event keys with the
 * EventTime stored under each key. Every callback has an empty default body, so an implementer
 * overrides only the ones it needs.
 */
package app.event;

import android.util.SparseArray;

import base.Equality;
import decoder.DecoderCounters;
import playback.PlaybackParameters;
import player.PlaybackException;
import player.Player;
import player.Timeline;
import source.MediaLoadData;
import source.MediaSource.MediaPeriodId;
import util.FlagSet;

import java.util.Arrays;

@Deprecated
public interface EventListener {

    /**
     * Immutable value whose ten fields are all set by the constructor; equals and hashCode both
     * read exactly those ten fields.
     */
    public final class EventTime {
        public final long currentPlaybackPositionMs;
        public final Timeline lastTimeline;
        public final int lastWindowIndex;
        public final MediaPeriodId lastMediaPeriodId;
        public final long realtimeMs;
        public final Timeline timeline;
        public final int windowIndex;
        public final MediaPeriodId mediaPeriodId;
        public final long eventPlaybackPositionMs;
        public final long totalBufferedDurationMs;

        public EventTime(long realtimeMs, Timeline timeline, int windowIndex, MediaPeriodId mediaPeriodId, long eventPlaybackPositionMs, Timeline lastTimeline, int lastWindowIndex, MediaPeriodId lastMediaPeriodId, long currentPlaybackPositionMs, long totalBufferedDurationMs) {
            this.realtimeMs = realtimeMs;
            this.timeline = timeline;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            this.eventPlaybackPositionMs = eventPlaybackPositionMs;
            this.lastTimeline = lastTimeline;
            this.lastWindowIndex = lastWindowIndex;
            this.lastMediaPeriodId = lastMediaPeriodId;
            this.currentPlaybackPositionMs = currentPlaybackPositionMs;
            this.totalBufferedDurationMs = totalBufferedDurationMs;
        }

        /**
         * Instances of subclasses never compare equal to an EventTime because the exact class is
         * checked.
         */
        @Override
        public final boolean equals(Object obj) {
            boolean z = true;
            if (this == obj) {
                return true;
            }
            if (obj == null || EventTime.class != obj.getClass()) {
                return false;
            }
            EventTime eventTime = (EventTime) obj;
            // Compares the primitive fields directly and the four object fields through
            // Equality.equal; any single mismatch makes the result false.
            if (this.realtimeMs != eventTime.realtimeMs || this.windowIndex != eventTime.windowIndex || this.eventPlaybackPositionMs != eventTime.eventPlaybackPositionMs || this.lastWindowIndex != eventTime.lastWindowIndex || this.currentPlaybackPositionMs != eventTime.currentPlaybackPositionMs || this.totalBufferedDurationMs != eventTime.totalBufferedDurationMs || !Equality.equal(this.timeline, eventTime.timeline) || !Equality.equal(this.mediaPeriodId, eventTime.mediaPeriodId) || !Equality.equal(this.lastTimeline, eventTime.lastTimeline) || !Equality.equal(this.lastMediaPeriodId, eventTime.lastMediaPeriodId)) {
                z = false;
            }
            return z;
        }

        @Override
        public final int hashCode() {
            // Hashes the same ten fields that equals compares, so two equal instances always have
            // equal hash codes.
            return Arrays.hashCode(new Object[]{Long.valueOf(this.realtimeMs), this.timeline, Integer.valueOf(this.windowIndex), this.mediaPeriodId, Long.valueOf(this.eventPlaybackPositionMs), this.lastTimeline, Integer.valueOf(this.lastWindowIndex), this.lastMediaPeriodId, Long.valueOf(this.currentPlaybackPositionMs), Long.valueOf(this.totalBufferedDurationMs)});
        }
    }

    /**
     * Keeps the event flags together with the EventTime for each flagged key.
     */
    public final class EventSet {
        public final SparseArray<EventTime> eventTimes;
        public final FlagSet flags;

        public EventSet(FlagSet flagSet, SparseArray<EventTime> sparseArray) {
            this.flags = flagSet;
            // Copies only the keys present in the flag set, appending them in flag order, so the
            // new array holds exactly flagSet.size() entries.
            SparseArray<EventTime> eventTimesByFlag = new SparseArray<>(flagSet.size());
            for (int i = 0; i < flagSet.size(); i++) {
                int key = flagSet.get(i);
                EventTime eventTime = sparseArray.get(key);
                // Every flag must have an EventTime in the source array; a missing key throws
                // NullPointerException here.
                eventTime.getClass();
                eventTimesByFlag.append(key, eventTime);
            }
            this.eventTimes = eventTimesByFlag;
        }

        /**
         * Reads the flag set's own storage, so an event that has a time but is not flagged reports
         * false.
         */
        public final boolean contains(int i) {
            return this.flags.flags.get(i);
        }
    }

    default void onAudioAttributesChanged(DecoderCounters counters) {
    }

    /**
     * Receives the whole batch at once, after the individual callbacks.
     */
    default void onEvents(Player player, EventSet eventSet) {
    }

    default void onMediaLoad(EventTime eventTime, MediaLoadData mediaLoadData) {
    }

    default void onMediaLoadCompleted(MediaLoadData mediaLoadData) {
    }

    default void onPlaybackParametersChanged(PlaybackParameters parameters) {
    }

    default void onPlayerError(PlaybackException error) {
    }

    /**
     * The int and the long are the reason and the position that TrackChangeNotifier forwards.
     */
    default void onPositionDiscontinuity(EventTime eventTime, int i, long j) {
    }

    default void onRepeatModeChanged(int i) {
    }
}
