/*
 * Builds three tables over every l_2 constant: an EnumMap from each constant to the k0_2 derived
 * from its A field, a forward map from the z-derived value to the A-derived one, and the reverse
 * of that map. All three are wrapped in a k_2.a_2.
 */
package builtins;

import hk.k0_2;

import java.util.EnumMap;
import java.util.HashMap;

import builtins.k_2;
import builtins.l_2;

public final class BuiltInClassIdsProvider implements bi.a_2 {
    public final k_2 this$0;

    public BuiltInClassIdsProvider(k_2 builtIns) {
        this.this$0 = builtIns;
    }

    @Override
    public final Object c() {
        EnumMap enumMap = new EnumMap(l_2.class);
        HashMap forwardMap = new HashMap();
        HashMap reverseMap = new HashMap();
        for (l_2 type : l_2.values()) {
            k0_2 key = k_2.b(this.this$0, type.z.g());
            k_2 builtIns = this.this$0;
            k0_2 value = k_2.b(builtIns, type.A.g());
            enumMap.put(type, value);
            forwardMap.put(key, value);
            // If two constants share an A-derived value, the later constant overwrites the reverse
            // entry.
            reverseMap.put(value, key);
        }
        return new k_2.a_2(enumMap, forwardMap, reverseMap);
    }
}
