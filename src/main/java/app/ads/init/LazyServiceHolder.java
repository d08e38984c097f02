/*
 * Declares a final class that adds nothing of its own to ForwardingLogger.
 */
package app.ads.init;

import logging.ForwardingLogger;

public final class LazyServiceHolder extends ForwardingLogger {}
