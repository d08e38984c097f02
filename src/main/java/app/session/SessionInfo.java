/*
 * Value type for one session's ids, index, event time in microseconds, collection status and
 * installation id. Equality, hashing and the text form are all built from these six fields.
 */
package app.session;

public final class SessionInfo {

    public final String sessionId;
    public final String firstSessionId;
    public final int sessionIndex;
    public final long eventTimestampUs;
    public final DataCollectionStatus dataCollectionStatus;
    /**
     * The only mutable field. It starts empty and is part of equals and hashCode, so changing it
     * while the object is a hash key changes its hash.
     */
    public String firebaseInstallationId;

    public SessionInfo(String sessionId, String firstSessionId, int sessionIndex, long eventTimestampUs, DataCollectionStatus dataCollectionStatus) {
        ci.k_2.f("sessionId", sessionId);
        ci.k_2.f("firstSessionId", firstSessionId);
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.eventTimestampUs = eventTimestampUs;
        this.dataCollectionStatus = dataCollectionStatus;
        this.firebaseInstallationId = "";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionInfo)) {
            return false;
        }
        SessionInfo sessionInfo = (SessionInfo) obj;
        // Object fields are compared through ci.k_2.a, and the int and long fields with ==.
        return ci.k_2.a(this.sessionId, sessionInfo.sessionId) && ci.k_2.a(this.firstSessionId, sessionInfo.firstSessionId) && this.sessionIndex == sessionInfo.sessionIndex && this.eventTimestampUs == sessionInfo.eventTimestampUs && ci.k_2.a(this.dataCollectionStatus, sessionInfo.dataCollectionStatus) && ci.k_2.a(this.firebaseInstallationId, sessionInfo.firebaseInstallationId);
    }

    @Override
    public final int hashCode() {
        int hashCode = a2.d_2.a(this.firstSessionId, this.sessionId.hashCode() * 31, 31);
        int hashCode2 = Integer.hashCode(this.sessionIndex);
        long timestamp = this.eventTimestampUs;
        // Folds each field in with a multiply-by-31 step, starting from sessionId and
        // firstSessionId, so swapping field values generally changes the hash.
        return this.firebaseInstallationId.hashCode() + ((this.dataCollectionStatus.hashCode() + ((Long.hashCode(timestamp) + ((hashCode2 + hashCode) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "SessionInfo(sessionId=" + this.sessionId + ", firstSessionId=" + this.firstSessionId + ", sessionIndex=" + this.sessionIndex + ", eventTimestampUs=" + this.eventTimestampUs + ", dataCollectionStatus=" + this.dataCollectionStatus + ", firebaseInstallationId=" + this.firebaseInstallationId + ')';
    }
}
