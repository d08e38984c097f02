/*
 * Declares how an f0 provider is built from storage, a module, factories, a declaration filter and
 * a parts provider. It keeps one shared implementation that LoaderInitializer finds on first use.
 */
package builtins;

import com.google.android.gms.internal.ads.li1;

import ri.b0_2;
import ri.f0;

public interface BuiltInsLoader {
    Companion COMPANION = Companion.INSTANCE;

    f0 createPackageFragmentProvider(gk.m_2 storage, b0_2 module, Iterable<? extends ti.b_2> factories, ti.c_2 declarationFilter, ti.a_2 partsProvider, boolean isFallback);

    final class Companion {
        public static final Companion INSTANCE = new Companion();
        public static final ph.e_2<BuiltInsLoader> instance = li1.b(ph.f_2.PUBLICATION, LoaderInitializer.INSTANCE);
    }
}
