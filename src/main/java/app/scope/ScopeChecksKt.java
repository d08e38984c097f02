/*
 * Two static checks pass each argument except location to k_2.f, labelled with its parameter name.
 * checkPackageScope also calls scopeOwner.e().b() and passes name.g() to k_2.e under the label
 * name.asString().
 */
package app.scope;

import app.support.k_2;

import qj.f_2;

import ri.e_2;
import ri.e0_2;

import zi.b_2;
import zi.c_2;

public final class ScopeChecksKt {
    public static final void checkClassScope(final b_2 receiver, final c_2 location, final e_2 scopeOwner, final f_2 name) {
        k_2.f("<this>", receiver);
        k_2.f("scopeOwner", scopeOwner);
        k_2.f("name", name);
    }
    
    public static final void checkPackageScope(final b_2 receiver, final c_2 location, final e0_2 scopeOwner, final f_2 name) {
        k_2.f("<this>", receiver);
        k_2.f("scopeOwner", scopeOwner);
        k_2.f("name", name);
        scopeOwner.e().b();
        k_2.e("name.asString()", name.g());
    }
}
