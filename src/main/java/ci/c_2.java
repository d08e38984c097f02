/*
 * An ii.e_2 that also returns a Class through c().
 */
package ci;

public interface c_2 extends ii.e_2 {
    Class<?> c();
}
