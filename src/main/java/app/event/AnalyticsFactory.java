/*
 * Holds listener callbacks and helpers that are each kept in a single small class. The class can
 * act as a listener invocation, in which case it only checks the listener object it is handed, or
 * as an extractor provider that yields one elementary-stream extractor.
 */
package app.event;

import container.ElementaryStreamExtractor;
import extractor.Extractor;
import extractor.ExtractorsProvider;
import player.MediaInfo;
import util.ListenerSet.ListenerInvocation;

import java.util.HashMap;

public final class AnalyticsFactory implements ListenerInvocation, ExtractorsProvider {

    public AnalyticsFactory(EventListener.EventTime eventTime, MediaInfo mediaInfo) {
    }

    /**
     * Puts four pairs into the map, with each value coming before its key in the argument list;
     * for example putFields(1, m, "a", 2, "b", 3, "c", 4, "d") leaves a=1, b=2, c=3, d=4, and a
     * repeated key keeps only its later value.
     */
    public static void putFields(int i2, HashMap hashMap, String str, int i3, String str2, int i4, String str3, int i5, String str4) {
        hashMap.put(str, i2);
        hashMap.put(str2, i3);
        hashMap.put(str3, i4);
        hashMap.put(str4, i5);
    }

    @Override
    public Extractor[] createExtractors() {
        // Each call builds a new array holding a new extractor, so no two callers share an
        // instance.
        return new Extractor[]{new ElementaryStreamExtractor()};
    }

    /**
     * The listener is used only through getClass(), so a null argument throws NullPointerException
     * and a non-EventListener throws ClassCastException.
     */
    @Override
    public void invoke(Object obj) {
        ((EventListener) obj).getClass();
    }
}
