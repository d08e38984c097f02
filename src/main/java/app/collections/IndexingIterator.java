/*
 * Wraps a source iterator so that each element comes back as an IndexedValue holding its
 * zero-based position, counted in the index field; remove is refused.
 */
package app.collections;

import app.support.EventDispatcher;

import com.google.android.gms.internal.ads.k31;

import app.markers.MutableCollectionMarker;

import java.util.Iterator;

public final class IndexingIterator<T> implements Iterator, MutableCollectionMarker {
    public final Iterator<T> iterator;
    public int index;

    public IndexingIterator(Iterator<? extends T> iterator) {
        EventDispatcher.checkParam("iterator", iterator);
        this.iterator = (Iterator<T>) iterator;
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public final Object next() {
        // Post-increment hands out 0, 1, 2 and so on; once more than Integer.MAX_VALUE elements
        // have been read, the counter wraps negative and that path never returns a value.
        int current = index++;
        if (current < 0) {
            k31.n();
            throw null;
        }
        T next = iterator.next();
        return new IndexedValue<>(current, next);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
