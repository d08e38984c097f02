/*
 * Resolves a Java class model to an e_2 through resolver. A nested class first recurses to its
 * outer class, then asks that result's member scope for its own name. A top-level class is looked
 * up in the package fragment for the parent of its qualified name. A missing outer result, scope,
 * qualified name or package fragment yields null, and so does a classifier that is not an e_2.
 */
package app.scope.contrib;

import ak.l_2;

import app.support.k_2;

import dj.f_2;

import ej.m_2;
import ej.n_2;

import hj.g_2;

import app.collections.u_2;

import ri.e_2;

import xi.r;

public final class ClassResolver
{
    public final f_2 resolver;
    
    public ClassResolver(final f_2 resolver) {
        this.resolver = resolver;
    }
    
    public final e_2 resolveClass(final g_2 javaClass) {
        final qj.c_2 fqName = javaClass.e();
        if (fqName != null) {
            javaClass.K();
        }
        final r outerClass = javaClass.t();
        if (outerClass != null) {
            // Nested class: look it up in the scope of its resolved outer class
            final e_2 outerDescriptor = this.resolveClass(outerClass);
            l_2 memberScope = null;
            if (outerDescriptor != null) {
                memberScope = outerDescriptor.E0();
            }
            ri.g_2 classifier = null;
            if (memberScope != null) {
                classifier = memberScope.g(javaClass.getName(), zi.c_2.FROM_JAVA_LOADER);
            }
            if (classifier instanceof e_2) {
                return (e_2) classifier;
            }
            return null;
        }
        else {
            if (fqName == null) {
                return null;
            }
            final qj.c_2 parentFqName = fqName.e();
            k_2.e("fqName.parent()", parentFqName);
            final m_2 packageFragment = u_2.C(this.resolver.c(parentFqName));
            if (packageFragment != null) {
                final n_2 lookup = packageFragment.J.d;
                lookup.getClass();
                return lookup.w(javaClass.getName(), javaClass);
            }
            return null;
        }
    }
}
