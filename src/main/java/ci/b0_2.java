/*
 * Picks one shared c0_2 factory in the static initializer: an r0_2 instance if it can be created
 * and cast, or else a plain c0_2. The three static methods forward to that factory. b is an empty
 * array.
 */
package ci;

import li.r0_2;

public final class b0_2 {
    public static final c0_2 a;
    public static final ii.c_2[] b;

    static {
        c0_2 factory = null;
        try {
            // keeps ClassNotFoundException a valid catch alternative
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // Class.newInstance needs an accessible no-argument constructor. The listed failures
            // leave factory null, and the line below then falls back to c0_2.
            factory = (c0_2) r0_2.class.newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            // falls back to the default factory below
        }
        a = factory == null ? new c0_2() : factory;
        b = new ii.c_2[0];
    }

    public static ii.c_2 a(Class c) {
        return a.b(c);
    }

    public static ii.h_2 b(n_2 function) {
        return a.d(function);
    }

    public static ii.l_2 c(t_2 property) {
        return a.f(property);
    }
}
