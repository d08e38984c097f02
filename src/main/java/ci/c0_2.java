/*
 * The default factory behind b0_2. The function and property methods return their argument
 * unchanged, b wraps a Class in d_2, and c wraps a Class and a string in q_2.
 */
package ci;

public class c0_2 {
    public ii.f_2 a(h_2 function) {
        return function;
    }

    public ii.c_2 b(Class c) {
        return new d_2(c);
    }

    public ii.e_2 c(Class c, String s) {
        return new q_2(c, s);
    }

    public ii.h_2 d(n_2 function) {
        return function;
    }

    public ii.k_2 e(r property) {
        return property;
    }

    public ii.l_2 f(t_2 property) {
        return property;
    }

    public ii.m_2 g(v_2 property) {
        return property;
    }

    public String h(g_2 lambda) {
        // Uses the text of the first generic interface. With no interfaces, [0] throws.
        String s = lambda.getClass().getGenericInterfaces()[0].toString();
        // Removes the 21-character "kotlin.jvm.functions." prefix. For example,
        // "kotlin.jvm.functions.Function1<...>" becomes "Function1<...>".
        return s.startsWith("kotlin.jvm.functions.") ? s.substring(21) : s;
    }

    public String i(m_2 lambda) {
        return h(lambda);
    }
}
