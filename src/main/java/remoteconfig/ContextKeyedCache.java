/*
 * Pairs a Context with a namespace string. The static instances map is shared across the process,
 * and nothing in this class reads or writes it.
 */
package remoteconfig;

import android.content.Context;

import java.util.HashMap;

public final class ContextKeyedCache {
    public final Context context;
    public static final HashMap instances = new HashMap<>();
    public final String namespace;

    public ContextKeyedCache(Context context, String namespace) {
        this.context = context;
        this.namespace = namespace;
    }
}
