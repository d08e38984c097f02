/*
 * Contract for a session component: it receives SessionDetails, reports whether it is active, and
 * names its report type. SessionDetails is a value wrapper around a non-null session id, with
 * equality and hashing based on that id alone.
 */
package session;

import app.support.EventDispatcher;

public interface SessionController {
    final class SessionDetails {

        public final java.lang.String sessionId;

        public SessionDetails(java.lang.String sessionId) {
            // A null id is rejected up front, which lets hashCode call sessionId.hashCode without
            // a null check.
            EventDispatcher.checkParameterIsNotNull("sessionId", sessionId);
            this.sessionId = sessionId;
        }

        @Override
        public boolean equals(java.lang.Object obj) {
            if (this != obj) {
                if (!(obj instanceof SessionDetails)) {
                    return false;
                } else {
                    if (!EventDispatcher.areEqual(this.sessionId, ((SessionDetails) obj).sessionId)) {
                        return false;
                    }
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.sessionId.hashCode();
        }

        @Override
        public java.lang.String toString() {
            return "SessionDetails(sessionId=" + this.sessionId + ")";
        }
    }

    void setSessionDetails(SessionDetails details);

    boolean isActive();

    ReportType getReportType();

    /**
     * The three values an implementation can return from getReportType.
     */
    enum ReportType {
        CRASHLYTICS,
        PERFORMANCE,
        MATT_SAYS_HI
    }
}
