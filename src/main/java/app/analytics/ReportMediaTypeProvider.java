/*
 * A singleton zero-argument function that ReportSender's lazy mediaType field calls once per
 * sender, to get the UTF-8 JSON media type for request bodies.
 */
package app.analytics;

import kotlin.jvm.functions.Function0;

import okhttp3.MediaType;

import kotlin.jvm.internal.Lambda;

public final class ReportMediaTypeProvider extends Lambda implements Function0 {
    public static final ReportMediaTypeProvider INSTANCE = new ReportMediaTypeProvider();

    public ReportMediaTypeProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return MediaType.Companion.get("application/json; charset=utf-8");
    }
}
