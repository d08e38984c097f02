package logging;

import app.ads.init.LazyServiceHolder;

import com.google.android.gms.internal.ads.za_2;

public class ForwardingLogger implements LogSink {
    public final LogWriter delegate;

    /**
     * Fills in a default za_2 strategy only when the builder has none.
     */
    public ForwardingLogger() {
        Http2Connection.Builder builder = new Http2Connection.Builder();
        if (builder.strategy == null) {
            builder.strategy = new za_2();
        }
        this.delegate = new Http2Connection(builder);
    }

    public ForwardingLogger(Http2Connection writer) {
        this.delegate = writer;
    }

    @Override
    public final void log(int i, String str, String str2) {
        this.delegate.write(i, str, str2);
    }

    /**
     * LazyServiceHolder subclasses report not loggable, so the dispatcher skips them.
     */
    @Override
    public boolean isLoggable() {
        return !(this instanceof LazyServiceHolder);
    }
}
