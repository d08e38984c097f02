/*
 * Fans log lines out to a list of sinks. A tag set for the current thread is taken and cleared by
 * the next write, and arguments are formatted only when given. An empty message is replaced with a
 * placeholder, and each sink that reports itself loggable receives the line. writeFormatted and
 * writeLog lock the dispatcher, so lines from different threads reach the sinks one at a time.
 */
package logging;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class LogDispatcher {
    public final ThreadLocal<String> currentTag = new ThreadLocal<>();
    public final ArrayList sinks = new ArrayList();

    public final void logObject(String str) {
        Object obj = str;
        String str2;
        // null becomes the text "null", and any other string is logged as is. Both are written at
        // level 3 with no format arguments.
        if (obj == null) {
            str2 = "null";
        } else if (!obj.getClass().isArray()) {
            str2 = obj.toString();
        } else if (obj instanceof boolean[]) {
            str2 = Arrays.toString((boolean[]) obj);
        } else if (obj instanceof byte[]) {
            str2 = Arrays.toString((byte[]) obj);
        } else if (obj instanceof char[]) {
            str2 = Arrays.toString((char[]) obj);
        } else if (obj instanceof short[]) {
            str2 = Arrays.toString((short[]) obj);
        } else if (obj instanceof int[]) {
            str2 = Arrays.toString((int[]) obj);
        } else if (obj instanceof long[]) {
            str2 = Arrays.toString((long[]) obj);
        } else if (obj instanceof float[]) {
            str2 = Arrays.toString((float[]) obj);
        } else if (obj instanceof double[]) {
            str2 = Arrays.toString((double[]) obj);
        } else if (obj instanceof Object[]) {
            str2 = Arrays.deepToString((Object[]) obj);
        } else {
            str2 = "Couldn't find a correct type for the object";
        }
        // Because no arguments are passed, a % in the text is not treated as a format sign.
        writeFormatted(3, str2, new Object[0]);
    }

    public final void logFormatted(String str, Object... objArr) {
        writeFormatted(3, str, objArr);
    }

    public final synchronized void writeLog(int i, String str, String str2) {
        if (str2 == null || str2.length() == 0) {
            str2 = "Empty/NULL log message";
        }
        Iterator it = this.sinks.iterator();
        while (it.hasNext()) {
            LogSink logSink = (LogSink) it.next();
            if (logSink.isLoggable()) {
                logSink.log(i, str, str2);
            }
        }
    }

    public final synchronized void writeFormatted(int i, String str, Object... objArr) {
        String str2;
        // A null format throws NullPointerException here, before the thread's tag is consumed.
        str.getClass();
        // A tag set for this thread applies to one message only
        ThreadLocal<String> threadLocal = this.currentTag;
        String str3 = threadLocal.get();
        if (str3 != null) {
            threadLocal.remove();
            str2 = str3;
        } else {
            str2 = null;
        }
        if (objArr.length != 0) {
            // String.format uses the default locale; for example, debug("took %d ms", 5) writes
            // "took 5 ms".
            str = String.format(str, objArr);
        }
        writeLog(i, str2, str);
    }

    public final void log(int i, String str) {
        // No arguments are passed, so str is written literally.
        writeFormatted(i, str);
    }

    public final void debug(String str, Object... objArr) {
        writeFormatted(3, str, objArr);
    }

    /** A debug line (the parser dialogs log their clicks and steps through it). */
    public final void d(String str) {
        writeFormatted(3, str);
    }
}
