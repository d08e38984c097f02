/*
 * Delivers each batch of flagged events to listeners as one onEvents call, pairing the stored
 * player with an EventSet built from the collector's event times.
 */
package app.event;

import player.Player;
import util.FlagSet;
import util.ListenerSet.ListenerInvocationWithArg;

public final class TimelineEventNotifier implements ListenerInvocationWithArg {
    public final AnalyticsCollector collector;
    public final Player player;

    public TimelineEventNotifier(AnalyticsCollector collector, Player player) {
        this.collector = collector;
        this.player = player;
    }

    @Override
    public final void invokeWithFlags(Object obj, FlagSet flagSet) {
        ((EventListener) obj).onEvents(this.player, new EventListener.EventSet(flagSet, this.collector.eventTimes));
    }
}
