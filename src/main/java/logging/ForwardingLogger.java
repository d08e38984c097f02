/*
 * Log sink that passes every message unchanged to a FormatStrategy, by default a pretty formatter
 * writing to logcat.
 */
package logging;

import app.ads.init.LazyServiceHolder;

import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.LogcatLogStrategy;
import com.orhanobut.logger.PrettyFormatStrategy;

public class ForwardingLogger implements LogSink {
    public final FormatStrategy delegate;

    /**
     * A new builder has no strategy, so the logcat strategy is filled in.
     */
    public ForwardingLogger() {
        PrettyFormatStrategy.Builder builder = PrettyFormatStrategy.newBuilder();
        builder.logStrategy(new LogcatLogStrategy());
        this.delegate = builder.build();
    }

    public ForwardingLogger(PrettyFormatStrategy writer) {
        this.delegate = writer;
    }

    @Override
    public final void log(int i, String str, String str2) {
        // Level, tag and message go through as given. The tag is null when no per-thread tag was
        // set.
        this.delegate.log(i, str, str2);
    }

    @Override
    public boolean isLoggable() {
        // Any LazyServiceHolder instance, being a subclass, reports false here, so LogDispatcher
        // skips it.
        return !(this instanceof LazyServiceHolder);
    }
}
