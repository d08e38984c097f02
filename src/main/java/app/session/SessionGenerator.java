/*
 * Holds a session id made at construction from a random UUID, passed through rk.l_2.l and
 * lowercased, with the session index starting at -1.
 */
package app.session;

import java.util.Locale;
import java.util.UUID;

public final class SessionGenerator {
    public final String sessionId;
    public int sessionIndex;
    public Session latestSession;
    public final Clock settings;
    public final bi.a_2<UUID> uuidGenerator;
    public final boolean collectionEnabled;

    public SessionGenerator(boolean collectionEnabled, WallClock deviceClock) {
        UuidGenerator generator = UuidGenerator.INSTANCE;
        this.collectionEnabled = collectionEnabled;
        this.settings = deviceClock;
        this.uuidGenerator = generator;
        // Must stay after the uuidGenerator assignment, since generateSessionId reads that field.
        this.sessionId = generateSessionId();
        this.sessionIndex = -1;
    }

    public final String generateSessionId() {
        String uuid = this.uuidGenerator.c().toString();
        ci.k_2.e("uuidGenerator().toString()", uuid);
        // Locale.ROOT keeps the lowercase result the same under every device locale.
        String id = rk.l_2.l(uuid, "-", "").toLowerCase(Locale.ROOT);
        ci.k_2.e("this as java.lang.String).toLowerCase(Locale.ROOT)", id);
        return id;
    }
}
