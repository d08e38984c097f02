/*
 * Thread factory that gives every thread it creates the same fixed name and marks it non-daemon,
 * so those threads keep the JVM alive until they finish.
 */
package app.files;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;
    public final boolean daemon;

    public NamedThreadFactory(String name) {
        this.threadName = name;
        this.daemon = false;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        final Thread thread = new Thread(runnable, threadName);
        thread.setDaemon(daemon);
        return thread;
    }
}
