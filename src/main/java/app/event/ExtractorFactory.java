/*
 * Supplies a single transport-stream extractor, and as a listener invocation it only checks that
 * the listener is a non-null EventListener.
 */
package app.event;

import container.TransportStreamExtractor;
import extractor.Extractor;
import extractor.ExtractorsProvider;
import util.ListenerSet.ListenerInvocation;

public final class ExtractorFactory implements ListenerInvocation, ExtractorsProvider {

    public ExtractorFactory(EventListener.EventTime eventTime) {
    }

    @Override
    public Extractor[] createExtractors() {
        // Each call returns a new array and a new extractor.
        return new Extractor[]{new TransportStreamExtractor()};
    }

    @Override
    public void invoke(Object obj) {
        ((EventListener) obj).getClass();
    }
}
