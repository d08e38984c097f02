/*
 * Static lookup data built once when the class loads. It holds an insertion-ordered set of
 * ClassIds for six FlowEvents names and a separate ClassId for the primary event.
 */
package events;

import meta.FlowEvents;

import com.google.android.gms.internal.ads.k31;

import java.util.LinkedHashSet;

import names.ClassId;
import names.FqName;

public final class EventFilters {

    public static final LinkedHashSet eventSet;
    public static final ClassId primaryEvent;

    static {
        // The result of k31.h on the array is cast to Iterable and walked in array order.
        Iterable iterable = (Iterable) k31.h(new FqName[]{FlowEvents.OPENED, FlowEvents.CLOSED, FlowEvents.SHOWN, FlowEvents.HIDDEN, FlowEvents.LOADED, FlowEvents.FAILED});
        // LinkedHashSet keeps the listed order and drops any duplicate ClassIds.
        LinkedHashSet set = new LinkedHashSet<>();
        for (FqName name : (Iterable<FqName>) iterable) {
            set.add(ClassId.fromFqName(name));
        }
        eventSet = set;
        primaryEvent = ClassId.fromFqName(FlowEvents.PRIMARY);
    }
}
