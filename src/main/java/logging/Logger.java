/*
 * Static entry point to one shared LogDispatcher. tag sets a one-message tag for the calling
 * thread and returns the dispatcher, so a write can follow.
 */
package logging;

public final class Logger {
    public static final LogDispatcher logger = new LogDispatcher();

    public static LogDispatcher tag(String str) {
        LogDispatcher logDispatcher = logger;
        logDispatcher.currentTag.set(str);
        return logDispatcher;
    }

    public static void debug(String str, Object... objArr) {
        // Writes at level 4, while the dispatcher's own debug uses 3.
        logger.writeFormatted(4, str, objArr);
    }

    public static void print(String str) {
        logger.logObject(str);
    }
}
