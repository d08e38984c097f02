/*
 * Copies frame-count metrics into a Firebase Performance Trace and writes a debug summary line.
 */
package app.perf.screen;

import com.google.firebase.perf.metrics.Trace;

import app.perf.FrameCounts;
import app.perf.logging.AppLogger;

public final class ScreenTraceLogger {
    public static void logScreenTrace(Trace trace, FrameCounts frameCounts) {
        int totalFrames = frameCounts.totalFrames;
        // Only positive counts are written. A zero count is left off the trace instead of being
        // recorded as 0.
        if (totalFrames > 0) {
            trace.putMetric("_fr_tot", totalFrames);
        }
        int slowFrames = frameCounts.slowFrames;
        if (slowFrames > 0) {
            trace.putMetric("_fr_slo", slowFrames);
        }
        int frozenFrames = frameCounts.frozenFrames;
        if (frozenFrames > 0) {
            trace.putMetric("_fr_fzn", frozenFrames);
        }
        // The log line prints all three counts, zeros included, so it may show values that the
        // trace lacks.
        logger.debug(
                "Screen trace: " + trace.G
                        + " _fr_tot:" + frameCounts.totalFrames
                        + " _fr_slo:" + slowFrames
                        + " _fr_fzn:" + frozenFrames
        );
    }

    public static final AppLogger logger = AppLogger.getInstance();
}
