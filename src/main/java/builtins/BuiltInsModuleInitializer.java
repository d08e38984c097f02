/*
 * Sets the built-ins object's module field to the given module descriptor and returns null. If a
 * module is already set, it throws an AssertionError naming both the current and the attempted
 * module.
 */
package builtins;

import builtins.k_2;

import coroutine.g0_2;

public final class BuiltInsModuleInitializer implements bi.a_2 {
    public final k_2 builtIns;
    public final g0_2 moduleDescriptor;

    public BuiltInsModuleInitializer(qi.g_2 builtIns, g0_2 moduleDescriptor) {
        this.builtIns = builtIns;
        this.moduleDescriptor = moduleDescriptor;
    }

    @Override
    public final Object c() {
        k_2 builtIns = this.builtIns;
        g0_2 current = builtIns.a;
        g0_2 moduleDescriptor = this.moduleDescriptor;
        // Only a null field accepts the module; a second call fails even when it passes the same
        // module.
        if (current == null) {
            builtIns.a = moduleDescriptor;
            return null;
        }
        throw new AssertionError("Built-ins module is already set: " + current + " (attempting to reset to " + moduleDescriptor + ")");
    }
}
