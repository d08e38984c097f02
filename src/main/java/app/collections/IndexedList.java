/*
 * Abstract list base whose size always comes from the subclass's getCount and whose remove(int)
 * hands back getItemAt(index); subclasses supply both.
 */
package app.collections;

import app.markers.MutableListMarker;

import java.util.AbstractList;
import java.util.List;

public abstract class IndexedList<E> extends AbstractList<E> implements List<E>, MutableListMarker {
    @Override
    public final E remove(int index) {
        return getItemAt(index);
    }

    @Override
    public final int size() {
        return getCount();
    }

    public abstract E getItemAt(int index);

    public abstract int getCount();
}
