package app.analytics;

import http.OkHttpClient;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import network.HttpClientHolder;

import runtime.Lazy;

public final class NewUserUploader {
    public final OkHttpClient httpClient;
    public final Lazy mediaType;

    public NewUserUploader() {
        // one shared client, created on first use
        if (HttpClientHolder.client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            builder.connectTimeout(30L, unit);
            builder.readTimeout(30L, unit);
            builder.writeTimeout(30L, unit);
            builder.proxy(Proxy.NO_PROXY);
            HttpClientHolder.client = new OkHttpClient(builder);
        }
        httpClient = HttpClientHolder.client;
        mediaType = new Lazy<>(UploadMediaTypeProvider.INSTANCE);
    }
}
