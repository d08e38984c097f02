/*
 * A singleton zero-argument function that NewUserUploader's lazy mediaType field calls, to get the
 * UTF-8 JSON media type for the notice body.
 */
package app.analytics;

import kotlin.jvm.functions.Function0;

import okhttp3.MediaType;

import kotlin.jvm.internal.Lambda;

public final class UploadMediaTypeProvider extends Lambda implements Function0 {
    public static final UploadMediaTypeProvider INSTANCE = new UploadMediaTypeProvider();

    public UploadMediaTypeProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return MediaType.Companion.get("application/json; charset=utf-8");
    }
}
