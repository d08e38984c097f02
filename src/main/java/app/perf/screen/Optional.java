/*
 * Holds either one non-null value or nothing.
 */
package app.perf.screen;

import java.util.NoSuchElementException;

public final class Optional<T> {

    public final T value;

    public Optional() {
        this.value = null;
    }

    /**
     * A null value is rejected with NullPointerException. Use the no-argument constructor for an
     * empty instance.
     */
    public Optional(T t) {
        if (t != null) {
            this.value = t;
        } else {
            throw new NullPointerException("value for optional is empty.");
        }
    }

    /**
     * Throws NoSuchElementException when empty, so check isPresent first.
     */
    public final T getValue() {
        T t = this.value;
        if (t != null) {
            return t;
        }
        throw new NoSuchElementException("No value present");
    }

    public final boolean isPresent() {
        return this.value != null;
    }
}
