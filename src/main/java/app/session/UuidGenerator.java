/*
 * A shared zero-argument function object; each c() call returns a new UUID.randomUUID(), and
 * SessionGenerator uses INSTANCE.
 */
package app.session;

import java.util.UUID;

public final class UuidGenerator extends ci.i implements bi.a_2 {
    public static final UuidGenerator INSTANCE = new UuidGenerator();

    public UuidGenerator() {
        super(0, UUID.class, "randomUUID", "randomUUID()Ljava/util/UUID;", 0);
    }

    @Override
    public final Object c() {
        return UUID.randomUUID();
    }
}
