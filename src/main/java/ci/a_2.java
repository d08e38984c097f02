/*
 * A read-only iterator over an array that advances index A. When next runs past the end, it undoes
 * the increment before throwing NoSuchElementException. A then stays equal to the length, so
 * hasNext stays false. remove always throws.
 */
package ci;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class a_2<T> implements Iterator<T>, di.a_2 {
    public int A;
    public final T[] z;

    public a_2(T[] z) {
        k_2.f("array", z);
        this.z = z;
    }

    @Override
    public final boolean hasNext() {
        return A < z.length;
    }

    @Override
    public final T next() {
        try {
            return z[A++];
        } catch (ArrayIndexOutOfBoundsException e) {
            A--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
