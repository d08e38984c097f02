/*
 * Finds a BuiltInsLoader through Java's ServiceLoader, using the interface's own class loader. It
 * returns the implementation that u_2.B picks from those found, or throws IllegalStateException
 * when that yields null.
 */
package builtins;

import java.util.ServiceLoader;

import app.support.k_2;
import app.support.m_2;

import app.collections.u_2;

public final class LoaderInitializer extends m_2 implements bi.a_2 {

    public static final LoaderInitializer INSTANCE = new LoaderInitializer();

    public LoaderInitializer() {
        super(0);
    }

    @Override
    public final Object c() {
        // ServiceLoader reads META-INF/services entries, so if they are stripped no implementation
        // is found and the exception below is thrown.
        Iterable implementations = ServiceLoader.load(BuiltInsLoader.class, BuiltInsLoader.class.getClassLoader());
        k_2.e("implementations", implementations);
        BuiltInsLoader loader = (BuiltInsLoader) u_2.B(implementations);
        if (loader != null) {
            return loader;
        }
        throw new IllegalStateException("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager");
    }
}
