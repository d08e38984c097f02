/*
 * Groups four int-to-string lookups, a null-check helper and three interface callbacks. a, d, g
 * and h map small codes that start at 1 to fixed strings. a and d throw a NullPointerException
 * through throw null for any code they do not list. g and h instead return the literal "null". f
 * throws only when its int is 0. The callbacks cast and drop an object, print a message, and build
 * a k3 from a Bundle.
 */
package ci;

import android.os.Bundle;

import com.helper.basic.ext.track.EnvCheckerTools;

import j6.k3;

import java.util.ArrayList;

import logging.Logger;

import xa.i0_2;

public final class j_2 implements j6.h_2.a_2, ae.b_2, b8.t_2.a_2 {
    public j_2() {
    }

    /**
     * Both arguments are ignored, so this builds the same object as the no-argument constructor.
     */
    public j_2(k6.b_2.a_2 eventTime, n6.e_2 format) {
    }

    /**
     * Accepts codes 1–6 only. For example, 3 gives "_astfd", while 0 or 7 reach throw null.
     */
    public static String a(int i) {
        if (i == 1) {
            return "_as";
        }
        if (i == 2) {
            return "_astui";
        }
        if (i == 3) {
            return "_astfd";
        }
        if (i == 4) {
            return "_asti";
        }
        if (i == 5) {
            return "_fs";
        }
        if (i != 6) {
            throw null;
        }
        return "_bs";
    }

    /**
     * Returns standard Java system property keys, for example 20 gives "os.name", which
     * System.getProperty accepts. Codes outside 1–28 throw a NullPointerException.
     */
    public static String d(int i) {
        if (i == 1) {
            return "java.version";
        }
        if (i == 2) {
            return "java.vendor";
        }
        if (i == 3) {
            return "java.vendor.url";
        }
        if (i == 4) {
            return "java.home";
        }
        if (i == 5) {
            return "java.vm.specification.version";
        }
        if (i == 6) {
            return "java.vm.specification.vendor";
        }
        if (i == 7) {
            return "java.vm.specification.name";
        }
        if (i == 8) {
            return "java.vm.version";
        }
        if (i == 9) {
            return "java.vm.vendor";
        }
        if (i == 10) {
            return "java.vm.name";
        }
        if (i == 11) {
            return "java.specification.version";
        }
        if (i == 12) {
            return "java.specification.vendor";
        }
        if (i == 13) {
            return "java.specification.name";
        }
        if (i == 14) {
            return "java.class.version";
        }
        if (i == 15) {
            return "java.class.path";
        }
        if (i == 16) {
            return "java.library.path";
        }
        if (i == 17) {
            return "java.io.tmpdir";
        }
        if (i == 18) {
            return "java.compiler";
        }
        if (i == 19) {
            return "java.ext.dirs";
        }
        if (i == 20) {
            return "os.name";
        }
        if (i == 21) {
            return "os.arch";
        }
        if (i == 22) {
            return "os.version";
        }
        if (i == 23) {
            return "file.separator";
        }
        if (i == 24) {
            return "path.separator";
        }
        if (i == 25) {
            return "line.separator";
        }
        if (i == 26) {
            return "user.name";
        }
        if (i == 27) {
            return "user.home";
        }
        if (i != 28) {
            throw null;
        }
        return "user.dir";
    }

    /**
     * A nonzero i returns with no effect. When i is 0, k_2.i(s) supplies the message, and k_2.j
     * receives k_2's class name and the exception before it is thrown.
     */
    public static void f(String s, int i) {
        if (i == 0) {
            NullPointerException e = new NullPointerException(k_2.i(s));
            k_2.j(k_2.class.getName(), e);
            throw e;
        }
    }

    /**
     * Unknown codes return the four-letter string "null", not a null reference.
     */
    public static String g(int i) {
        if (i == 1) {
            return "RUN_AS_NON_EXPEDITED_WORK_REQUEST";
        }
        if (i == 2) {
            return "DROP_WORK_REQUEST";
        }
        return "null";
    }

    /**
     * Uses the same fallback as g. For example, 2 gives "BAD_CONFIG" and 3 gives "null".
     */
    public static String h(int i) {
        if (i == 1) {
            return "OK";
        }
        if (i == 2) {
            return "BAD_CONFIG";
        }
        return "null";
    }

    /**
     * b only checks its argument. The cast throws ClassCastException for anything that is not a
     * k6.b_2, and getClass() throws a NullPointerException on null.
     */
    @Override
    public void b(Object o) {
        ((k6.b_2) o).getClass();
    }

    @Override
    public void c(String s) {
        EnvCheckerTools tools = EnvCheckerTools.INSTANCE;
        // Passes "find emu = " and s to b0.e_2.c and prints the result. The EnvCheckerTools local
        // above is never used.
        Logger.print(b0.e_2.c("find emu = ", s));
    }

    @Override
    public j6.h_2 e(Bundle bundle) {
        // A null bundle throws a NullPointerException here.
        ArrayList parcelableArrayList = bundle.getParcelableArrayList(k3.B);
        // A missing list gives i0_2.D. Otherwise b8.c_2.a converts the list using k3.a_2.I, and in
        // both cases the result goes into a new k3.
        i0_2 list = parcelableArrayList == null ? i0_2.D : b8.c_2.a(k3.a_2.I, parcelableArrayList);
        return new k3(list);
    }
}
