/*
 * A log destination; LogDispatcher checks isLoggable before each log call.
 */
package logging;

public interface LogSink {
    boolean isLoggable();

    void log(int i, String str, String str2);
}
