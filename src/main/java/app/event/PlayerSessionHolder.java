/*
 * Holds an optional log session id wrapper whose use depends on platform level. The no-argument
 * constructor leaves the session null and may only run below SDK 31, because Checks.checkState
 * fails otherwise. The other constructors wrap a LogSessionId.
 */
package app.event;

import android.media.metrics.LogSessionId;

import util.Checks;
import util.Platform;

@Deprecated
public final class PlayerSessionHolder {
    public final SessionIdHolder session;

    /**
     * Wraps a single LogSessionId, which is kept as given.
     */
    public static final class SessionIdHolder {
        public static final int INIT_STATE;
        public final LogSessionId logSessionId;

        static {
            INIT_STATE = 0;
            LogSessionId noneId = LogSessionId.LOG_SESSION_ID_NONE;
        }

        public SessionIdHolder(LogSessionId logSessionId) {
            this.logSessionId = logSessionId;
        }
    }

    static {
        // Below SDK 31 the class's first load builds one holder, which passes the state check; at
        // 31 and above it touches SessionIdHolder instead, which loads that class.
        if (Platform.SDK_INT < 31) {
            new PlayerSessionHolder();
        } else {
            int initState = SessionIdHolder.INIT_STATE;
        }
    }

    public PlayerSessionHolder() {
        this((SessionIdHolder) null);
        boolean z = true;
        // The flag becomes false from SDK 31 on, so checkState rejects a null session there.
        if (Platform.SDK_INT >= 31) {
            z = false;
        }
        Checks.checkState(z);
    }

    /**
     * Wraps the given id in a new SessionIdHolder and does no platform check.
     */
    public PlayerSessionHolder(LogSessionId logSessionId) {
        this(new SessionIdHolder(logSessionId));
    }

    public PlayerSessionHolder(SessionIdHolder sessionIdHolder) {
        this.session = sessionIdHolder;
    }
}
