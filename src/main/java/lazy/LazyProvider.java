/*
 * Provider that calls its factory once and returns the cached result from every later get(). It
 * uses double-checked locking on a volatile field, with a private sentinel object marking the
 * unset state.
 */
package lazy;

import wc.f_2;

public final class LazyProvider<T> implements oh.a_2<T> {
    public volatile oh.a_2<T> factory;
    public static final Object UNINITIALIZED = new Object();
    /**
     * Holds UNINITIALIZED until the first get() stores the factory result; a null result is cached
     * like any other value.
     */
    public volatile Object instance = UNINITIALIZED;

    public LazyProvider(f_2 factory) {
        this.factory = factory;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
        Object obj2 = this.instance;
        Object obj = UNINITIALIZED;
        if (obj2 == obj) {
            synchronized (this) {
                obj2 = this.instance;
                // Rechecked under the lock, so only one thread runs the factory.
                if (obj2 == obj) {
                    obj2 = this.factory.get();
                    Object obj3 = this.instance;
                    int i = 0;
                    // The factory may call get() again on the same thread, since the lock is
                    // re-entrant. If that inner call has already stored a value, both results must
                    // be the same object, otherwise an IllegalStateException is thrown.
                    if (obj3 != obj) {
                        i = 1;
                    }
                    if (i != 0 && obj3 != obj2) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("Scoped provider was invoked recursively returning different results: ");
                        sb.append(obj3);
                        sb.append(" & ");
                        sb.append(obj2);
                        sb.append(". This is likely due to a circular dependency.");
                        throw new IllegalStateException(sb.toString());
                    }
                    this.instance = obj2;
                    // The factory is dropped once the value is cached, because it is never called
                    // again.
                    this.factory = null;
                }
            }
        }
        return (T) obj2;
    }
}
