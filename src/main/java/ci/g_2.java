/*
 * Extends ph.a_2 with d(), which returns an int.
 */
package ci;

public interface g_2<R> extends ph.a_2<R> {
    int d();
}
