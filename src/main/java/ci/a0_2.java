/*
 * A serializable mutable box for one value z. Its toString shows the value, or "null".
 */
package ci;

import java.io.Serializable;

public final class a0_2<T> implements Serializable {
    public T z;

    @Override
    public final String toString() {
        return String.valueOf(z);
    }
}
