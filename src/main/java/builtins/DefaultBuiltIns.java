/*
 * Provides one shared k_2 instance built over a gk.c_2 named DefaultBuiltIns, calling d(false) on
 * creation.
 */
package builtins;

import builtins.k_2;

public final class DefaultBuiltIns extends k_2 {

    public static final DefaultBuiltIns INSTANCE = new DefaultBuiltIns();

    public DefaultBuiltIns() {
        super(new gk.c_2("DefaultBuiltIns"));
        d(false);
    }
}
