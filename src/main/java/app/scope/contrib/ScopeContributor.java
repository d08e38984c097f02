/*
 * Contract for sources that supply names, functions and entries for a scope, given a g_2 context.
 * The list-returning methods hand back their results, while the void ones take a result list owned
 * by the caller.
 */
package app.scope.contrib;

import cj.c_2;

import dj.g_2;

import java.util.ArrayList;

import qj.f_2;

import ri.e_2;

import rh.b_2;

public interface ScopeContributor
{
    DefaultContributors DEFAULTS = DefaultContributors.INSTANCE;

    ArrayList getFunctions(g_2 context, e_2 thisDescriptor);

    void recordLookup(g_2 context, e_2 thisDescriptor, f_2 name, b_2 result);

    ArrayList getDescriptorNames(g_2 context, c_2 thisDescriptor);

    void contributeNamedForDescriptor(g_2 context, c_2 thisDescriptor, f_2 name, ArrayList result);

    void contribute(g_2 context, e_2 thisDescriptor, ArrayList result);

    void contributeNamed(g_2 context, e_2 thisDescriptor, f_2 name, ArrayList result);

    ArrayList getNames(g_2 context, e_2 thisDescriptor);

    final class DefaultContributors
    {
        public static final DefaultContributors INSTANCE = new DefaultContributors();
        /**
         * A single shared CompositeScopeContributor, reachable as
         * ScopeContributor.DEFAULTS.COMPOSITE and created once when DefaultContributors is
         * initialized.
         */
        public static final CompositeScopeContributor COMPOSITE = new CompositeScopeContributor();
    }
}
