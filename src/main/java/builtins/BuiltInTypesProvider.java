/*
 * Asks the built-ins module's R for four o_2 names in a fixed order (k, m, n, l) and returns the
 * results as a fixed-size list of four.
 */
package builtins;

import java.util.Arrays;

import builtins.k_2;
import builtins.o_2;

import ri.i0_2;

import coroutine.g0_2;

public final class BuiltInTypesProvider implements bi.a_2 {
    public final k_2 this$0;

    public BuiltInTypesProvider(k_2 builtIns) {
        this.this$0 = builtIns;
    }

    @Override
    public final Object c() {
        k_2 builtIns = this.this$0;
        i0_2[] packageViews = new i0_2[4];
        g0_2 moduleDescriptor = builtIns.l();
        qj.c_2 fqName = o_2.k;
        packageViews[0] = moduleDescriptor.R(fqName);
        // The module is fetched again through l for each later entry rather than reusing
        // moduleDescriptor.
        packageViews[1] = builtIns.l().R(o_2.m);
        packageViews[2] = builtIns.l().R(o_2.n);
        packageViews[3] = builtIns.l().R(o_2.l);
        return Arrays.asList(packageViews);
    }
}
