/*
 * An abstract serializable base that stores an object, a Class, two strings and a flag. getName
 * returns the first string and f returns the second. e returns null when no class was given.
 * Otherwise it gets its result through b0_2's shared factory: c(cls, "") when E is true, and
 * b0_2.a(cls) otherwise. z is transient, so it is lost on serialization.
 */
package ci;

import java.io.Serializable;

public abstract class b_2 implements ii.b_2, Serializable {
    public static final int F;
    public transient ii.b_2 z;
    public final Object A;
    public final Class B;
    public final String C;
    public final String D;
    public final boolean E;

    static {
        F = 0;
    }

    public b_2(Object o, Class c, String s, String s1, boolean z) {
        A = o;
        B = c;
        C = s;
        D = s1;
        E = z;
    }

    public abstract ii.b_2 a();

    public ii.e_2 e() {
        Class c = B;
        return c == null ? null : E ? b0_2.a.c(c, "") : b0_2.a(c);
    }

    public String f() {
        return D;
    }

    @Override
    public String getName() {
        return C;
    }

    public static final class a_2 implements Serializable {
        public static final a_2 z = new a_2();
    }
}
