/*
 * Coroutine body that sends two asynchronous GET requests to external JSON endpoints and returns
 * Unit without waiting for either reply. Both requests go through one OkHttp client kept in the
 * static HttpClientHolder.client field. That client is built lazily with 30-second connect, read
 * and write timeouts and no proxy, so later runs reuse it. Each request has its own callback
 * object, which handles the response on OkHttp's threads rather than inside this coroutine.
 */
package app.launcher;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import network.HttpClientHolder;
import network.IpApiCallback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@DebugMetadata(c = "ig.ins.saver.video.downloader.app.launcher.LauncherViewModel$loadIpInfo$1", f = "LauncherViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadIpInfoCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public LoadIpInfoCoroutine() {
        this(null);
    }

    public LoadIpInfoCoroutine(Continuation<? super LoadIpInfoCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadIpInfoCoroutine((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons i = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Builds the shared client only when none exists yet; otherwise the existing one is
        // reused.
        if (HttpClientHolder.client == null) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(30L, unit);
            clientBuilder.readTimeout(30L, unit);
            clientBuilder.writeTimeout(30L, unit);
            // NO_PROXY sends requests directly, ignoring any system proxy settings.
            clientBuilder.proxy(Proxy.NO_PROXY);
            HttpClientHolder.client = clientBuilder.build();
        }
        OkHttpClient okHttpClient = HttpClientHolder.client;
        kotlin.jvm.internal.Intrinsics.checkNotNull(okHttpClient);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url("http://ip-api.com/json");
        // enqueue returns at once; the IpApiCallback receives the response or the failure later.
        okHttpClient.newCall(requestBuilder.build()).enqueue(new IpApiCallback());
        // Same lazy check before the second request; after the block above has run, the client is
        // normally already set and this branch is skipped.
        if (HttpClientHolder.client == null) {
            OkHttpClient.Builder clientBuilder2 = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder2.connectTimeout(30L, unit);
            clientBuilder2.readTimeout(30L, unit);
            clientBuilder2.writeTimeout(30L, unit);
            clientBuilder2.proxy(Proxy.NO_PROXY);
            HttpClientHolder.client = clientBuilder2.build();
        }
        OkHttpClient okHttpClient2 = HttpClientHolder.client;
        kotlin.jvm.internal.Intrinsics.checkNotNull(okHttpClient2);
        Request.Builder requestBuilder2 = new Request.Builder();
        requestBuilder2.url("https://ipinfo.io/json");
        // Second request with its own callback; its reply may arrive before or after the first
        // one.
        okHttpClient2.newCall(requestBuilder2.build()).enqueue(new com.bumptech.glide.manager.b_2());
        // Returns as soon as both calls are queued, so the coroutine never suspends.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((LoadIpInfoCoroutine) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }
}
