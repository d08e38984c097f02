/*
 * Iterable that asks its factory for a fresh source iterator on every iterator() call and wraps it
 * in an IndexingIterator, so each traversal restarts numbering at zero.
 */
package app.collections;

import app.functions.AnimationEndCallback;

import app.markers.MutableCollectionMarker;

import java.util.Iterator;

public final class IndexingSequence<T> implements Iterable<IndexedValue<? extends T>>, MutableCollectionMarker {
    public final AnimationEndCallback<Iterator<T>> iteratorFactory;

    public IndexingSequence(AnimationEndCallback<? extends Iterator<? extends T>> factory) {
        iteratorFactory = (AnimationEndCallback<Iterator<T>>) factory;
    }

    @Override
    public final Iterator<IndexedValue<? extends T>> iterator() {
        return new IndexingIterator<>(iteratorFactory.invoke());
    }
}
