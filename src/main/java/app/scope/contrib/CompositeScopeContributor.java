/*
 * Sends each ScopeContributor call to every entry of contributors, in iteration order. The
 * list-returning methods start a fresh ArrayList for each call, pass each contributor's result
 * together with it to q_2.s, and then return it. The void methods forward their arguments
 * unchanged, so every contributor gets the same result list and can see what earlier ones put
 * there. Arguments other than result go to k_2.f before the loop starts.
 */
package app.scope.contrib;

import app.support.k_2;

import cj.c_2;

import dj.g_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.collections.q_2;
import app.collections.w_2;

import qj.f_2;

import ri.e_2;

import rh.b_2;

public final class CompositeScopeContributor implements ScopeContributor {
    /**
     * Set once from w_2.z by the only constructor and never reassigned; the order of this list
     * decides the order in which contributors are asked and results are gathered.
     */
    public final List<ScopeContributor> contributors;
    
    public CompositeScopeContributor() {
        this.contributors = w_2.z;
    }
    
    @Override
    public ArrayList getFunctions(final g_2 context, final e_2 thisDescriptor) {
        k_2.f("_context_receiver_0", context);
        k_2.f("thisDescriptor", thisDescriptor);
        final ArrayList<Object> list = new ArrayList<Object>();
        // Each call builds its own list, so a caller may keep or change the returned list without
        // affecting later calls.
        final Iterator<ScopeContributor> iterator = this.contributors.iterator();
        while (iterator.hasNext()) {
            q_2.s(iterator.next().getFunctions(context, thisDescriptor), list);
        }
        return list;
    }
    
    @Override
    public void recordLookup(final g_2 context, final e_2 thisDescriptor, final f_2 name, final b_2 result) {
        k_2.f("_context_receiver_0", context);
        k_2.f("thisDescriptor", thisDescriptor);
        k_2.f("name", name);
        final Iterator<ScopeContributor> iterator = this.contributors.iterator();
        while (iterator.hasNext()) {
            // Every contributor is told of the same lookup. An exception from one stops the loop,
            // and the rest are not called.
            iterator.next().recordLookup(context, thisDescriptor, name, result);
        }
    }

    @Override
    public ArrayList getDescriptorNames(final g_2 context, final c_2 thisDescriptor) {
        k_2.f("_context_receiver_0", context);
        k_2.f("thisDescriptor", thisDescriptor);
        final ArrayList<Object> list = new ArrayList<Object>();
        final Iterator<ScopeContributor> iterator = this.contributors.iterator();
        while (iterator.hasNext()) {
            q_2.s(iterator.next().getDescriptorNames(context, thisDescriptor), list);
        }
        return list;
    }

    @Override
    public void contributeNamedForDescriptor(final g_2 context, final c_2 thisDescriptor, final f_2 name, final ArrayList result) {
        k_2.f("_context_receiver_0", context);
        k_2.f("thisDescriptor", thisDescriptor);
        k_2.f("name", name);
        final Iterator<ScopeContributor> iterator = this.contributors.iterator();
        // Because the result list is shared, a contributor later in the list sees, and may change,
        // entries added by the ones before it.
        while (iterator.hasNext()) {
            iterator.next().contributeNamedForDescriptor(context, thisDescriptor, name, result);
        }
    }

    @Override
    public void contribute(final g_2 context, final e_2 thisDescriptor, final ArrayList result) {
        k_2.f("_context_receiver_0", context);
        k_2.f("thisDescriptor", thisDescriptor);
        final Iterator<ScopeContributor> iterator = this.contributors.iterator();
        while (iterator.hasNext()) {
            iterator.next().contribute(context, thisDescriptor, result);
        }
    }

    @Override
    public void contributeNamed(final g_2 context, final e_2 thisDescriptor, final f_2 name, final ArrayList result) {
        k_2.f("_context_receiver_0", context);
        k_2.f("thisDescriptor", thisDescriptor);
        k_2.f("name", name);
        final Iterator<ScopeContributor> iterator = this.contributors.iterator();
        while (iterator.hasNext()) {
            iterator.next().contributeNamed(context, thisDescriptor, name, result);
        }
    }

    @Override
    public ArrayList getNames(final g_2 context, final e_2 thisDescriptor) {
        k_2.f("_context_receiver_0", context);
        k_2.f("thisDescriptor", thisDescriptor);
        final ArrayList<Object> list = new ArrayList<Object>();
        final Iterator<ScopeContributor> iterator = this.contributors.iterator();
        while (iterator.hasNext()) {
            q_2.s(iterator.next().getNames(context, thisDescriptor), list);
        }
        return list;
    }
}
