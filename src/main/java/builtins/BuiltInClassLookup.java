/*
 * Resolves a qj.f_2 name to the matching class in the built-ins module's o_2.k package. It returns
 * the classifier only when it is an e_2. It throws an AssertionError when the name is not found or
 * names something else, quoting the full name or the classifier found.
 */
package builtins;

import builtins.k_2;
import builtins.o_2;

import ri.e_2;
import ri.g_2;

import coroutine.g0_2;

public final class BuiltInClassLookup implements bi.l_2 {
    public final k_2 this$0;

    public BuiltInClassLookup(k_2 builtIns) {
        this.this$0 = builtIns;
    }

    @Override
    public final Object b(Object obj) {
        qj.f_2 name = (qj.f_2) obj;
        g0_2 module = this.this$0.l();
        qj.c_2 packageName = o_2.k;
        ak.l_2 scope = module.R(packageName).q();
        if (scope == null) {
            k_2.a(11);
            throw null;
        }
        g_2 classifier = scope.g(name, zi.c_2.FROM_BUILTINS);
        // A missing name reports the package-qualified name built by c, so the message shows
        // exactly which built-in was sought.
        if (classifier == null) {
            throw new AssertionError("Built-in class " + packageName.c(name) + " is not found");
        } else if (classifier instanceof e_2) {
            return (e_2) classifier;
        } else {
            throw new AssertionError("Must be a class descriptor " + name + ", but was " + classifier);
        }
    }
}
