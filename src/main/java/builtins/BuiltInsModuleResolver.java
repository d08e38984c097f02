/*
 * Returns the q() result of the held module's R lookup for the o_2.h name, resolving it again on
 * each call.
 */
package builtins;

import app.support.m_2;

import builtins.o_2;

import ri.b0_2;

import coroutine.g0_2;

public final class BuiltInsModuleResolver extends m_2 implements bi.a_2 {
    public final b0_2 this$0;

    public BuiltInsModuleResolver(g0_2 module) {
        super(0);
        this.this$0 = module;
    }

    @Override
    public final Object c() {
        return this.this$0.R(o_2.h).q();
    }
}
