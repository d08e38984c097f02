package app.analytics;

import functions.Function0;

import http.MediaType;

import internal.Lambda;

import java.util.regex.Pattern;

public final class UploadMediaTypeProvider extends Lambda implements Function0 {
    public static final UploadMediaTypeProvider INSTANCE = new UploadMediaTypeProvider();

    public UploadMediaTypeProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Pattern pattern = MediaType.TYPE_SUBTYPE;
        return MediaType.Companion.get("application/json; charset=utf-8");
    }
}
