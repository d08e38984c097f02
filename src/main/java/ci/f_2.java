/*
 * A single-method interface whose a() returns a bi.l_2.
 */
package ci;

public interface f_2 {
    bi.l_2 a();
}
