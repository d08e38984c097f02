/*
 * Abstract set base whose size is always whatever the subclass reports from getCount.
 */
package app.collections;

import app.markers.MutableSetMarker;

import java.util.AbstractSet;
import java.util.Set;

public abstract class SizedSet<E> extends AbstractSet<E> implements Set<E>, MutableSetMarker {

    @Override
    public final int size() {
        return getCount();
    }
    public abstract int getCount();
}
