/*
 * A convenience subclass of h_2. The first constructor passes b_2.a_2.z as the object. The second
 * passes the given object, with 1 as the first int and 0 as the last.
 */
package ci;

public class i extends h_2 {
    public i(int i, Class cls, String str, String str2, int i2) {
        super(i, b_2.a_2.z, cls, str, str2, i2);
    }

    public i(Object obj, Class cls, String str, String str2) {
        super(1, obj, cls, str, str2, 0);
    }
}
