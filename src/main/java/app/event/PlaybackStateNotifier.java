/*
 * Delivers a stored playback error to each listener's onPlayerError; the event time passed to the
 * constructor is not kept.
 */
package app.event;

import player.ExtendedPlaybackException;
import player.PlaybackException;
import util.ListenerSet.ListenerInvocation;

public final class PlaybackStateNotifier implements ListenerInvocation {
    public final PlaybackException error;

    public PlaybackStateNotifier(EventListener.EventTime eventTime, ExtendedPlaybackException error) {
        // An ExtendedPlaybackException is stored under the wider PlaybackException type that the
        // listener callback expects.
        this.error = error;
    }

    @Override
    public final void invoke(Object obj) {
        ((EventListener) obj).onPlayerError(this.error);
    }
}
