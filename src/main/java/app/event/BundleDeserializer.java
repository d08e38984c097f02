/*
 * Rebuilds a track selection override from a Bundle and also acts as a pass-through function and
 * an invocation that only checks the listener.
 */
package app.event;

import android.os.Bundle;

import base.Function;
import metadata.MetadataEntry;
import player.Bundleable;
import primitives.Ints;
import source.LoadEventInfo;
import source.MediaLoadData;
import source.TrackGroup;
import trackselection.TrackSelectionOverride;
import util.ListenerSet.ListenerInvocation;

import java.util.Collections;

public final class BundleDeserializer implements ListenerInvocation, Function, Bundleable.Creator {

    public BundleDeserializer() {
    }

    @Override
    public Object apply(Object obj) {
        // Only casts the input, so anything that is not a MetadataEntry throws ClassCastException.
        return (MetadataEntry) obj;
    }

    @Override
    public void invoke(Object obj) {
        ((EventListener) obj).getClass();
    }

    public BundleDeserializer(EventListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // The bundle must hold both the track-group bundle and the index array, because the
        // getClass() checks that follow throw NullPointerException when either key is missing.
        Bundle trackGroupBundle = bundle.getBundle(TrackSelectionOverride.FIELD_TRACK_GROUP);
        trackGroupBundle.getClass();
        TrackGroup trackGroup = (TrackGroup) TrackGroup.CREATOR.fromBundle(trackGroupBundle);
        int[] trackIndices = bundle.getIntArray(TrackSelectionOverride.FIELD_TRACK_INDICES);
        trackIndices.getClass();
        // An empty index array becomes an empty list; otherwise the whole array is wrapped from 0
        // to its length, so [2, 5] gives a list of size 2.
        return new TrackSelectionOverride(trackGroup,
                trackIndices.length == 0 ? Collections.emptyList() : new Ints.IntArrayAsList(0, trackIndices.length, trackIndices));
    }
}
