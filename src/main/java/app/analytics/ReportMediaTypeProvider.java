package app.analytics;

import functions.Function0;

import http.MediaType;

import internal.Lambda;

import java.util.regex.Pattern;

public final class ReportMediaTypeProvider extends Lambda implements Function0 {
    public static final ReportMediaTypeProvider INSTANCE = new ReportMediaTypeProvider();

    public ReportMediaTypeProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Pattern pattern = MediaType.TYPE_SUBTYPE;
        return MediaType.Companion.get("application/json; charset=utf-8");
    }
}
