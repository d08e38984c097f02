/*
 * Holds a provider given at construction and a string-to-string map wrapped by
 * Collections.synchronizedMap, so each single map call is synchronized on the wrapper.
 */
package remoteconfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProviderRegistry {
    public final pc.b_2<ob.a_2> provider;
    public final Map<String, String> values = Collections.synchronizedMap(new HashMap<>());

    public ProviderRegistry(pc.b_2<ob.a_2> bVar) {
        this.provider = bVar;
    }
}
