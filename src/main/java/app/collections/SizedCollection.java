/*
 * Read-only collection base whose size is the count of a SizedBacking's backing; size() casts
 * this, so a subclass that is not a SizedBacking throws ClassCastException.
 */
package app.collections;

import app.markers.ReadOnlyCollectionMarker;

import java.util.AbstractCollection;
import java.util.Collection;

import app.collections.builders.SizedBacking;

public abstract class SizedCollection<E> extends AbstractCollection<E>
        implements Collection<E>, ReadOnlyCollectionMarker {

    @Override
    public final int size() {
        SizedBacking backing = (SizedBacking) this;
        return backing.backing.count;
    }
}
