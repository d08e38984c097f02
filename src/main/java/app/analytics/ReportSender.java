/*
 * Sends one serialized report to the tracking endpoint, with retries. send launches a coroutine on
 * the IO dispatcher that encrypts the JSON with ReportCrypto, wraps it as a condition field and
 * enqueues a POST. ReportSendCallback then updates retryCount and reportSent. For a retry, the
 * callback posts message 2688 to a main-looper Handler whose callback is this object, and
 * handleMessage calls send again. The HTTP client is shared with other senders and NewUserUploader
 * through HttpClientHolder, while the retry state belongs to each instance.
 */
package app.analytics;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import logging.Logger;

import network.HttpClientHolder;

import org.json.JSONObject;

import kotlin.ResultKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;


import android.content.SharedPreferences;

public final class ReportSender implements Handler.Callback {
    public final String reportJson;
    /**
     * The number of retries scheduled so far. Only ReportSendCallback increments it, before each
     * delayed retry, and send refuses to run once it reaches 3.
     */
    public int retryCount;
    /**
     * The Handler is created on first use, on the main looper, with this sender as its callback,
     * so delayed retry messages arrive in handleMessage.
     */
    public final Lazy mainHandler;
    public final OkHttpClient httpClient;
    public final Lazy mediaType;
    /**
     * Set once the request succeeds or the retries are used up. While it is true, send returns at
     * once.
     */
    public boolean reportSent;

    public ReportSender(String reportJson) {
        this.reportJson = reportJson;
        mainHandler = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                return new Handler(Looper.getMainLooper(), ReportSender.this);
            }
        });
        // one shared client, created on first use
        if (HttpClientHolder.client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            builder.connectTimeout(30L, unit);
            builder.readTimeout(30L, unit);
            builder.writeTimeout(30L, unit);
            builder.proxy(Proxy.NO_PROXY);
            HttpClientHolder.client = builder.build();
        }
        httpClient = HttpClientHolder.client;
        mediaType = LazyKt.lazy(ReportMediaTypeProvider.INSTANCE);
    }

    public void send() {
        // This guard stops a late or repeated retry message from sending again once the outcome is
        // settled.
        if (reportSent || retryCount >= 3) {
            return;
        }
        Logger.debug("report action url = https://tracker.example/js/a/api/app/ins2TrackPoint/save json = " + reportJson);
        CoroutineContext dispatcher = Dispatchers.getIO();

        // encrypts the report and posts it; the result goes to ReportSendCallback
        @DebugMetadata(c = "com.helper.basic.ext.report.self.ReportHttpHandler$start$1", f = "ReportHttpHandler.kt", l = {}, m = "invokeSuspend")
        final class ReportSendCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            ReportSendCoroutine(Continuation<? super ReportSendCoroutine> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new ReportSendCoroutine((Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                try {
                    CoroutineSingletons aVar = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    SharedPreferences prefs = ReportCrypto.prefs;
                    ReportSender reportSender = ReportSender.this;
                    // If no key is stored or encryption fails, encrypt returns null and the
                    // coroutine ends with no request and no callback. No retry is then scheduled,
                    // and reportSent stays false.
                    String str = ReportCrypto.encrypt(reportSender.reportJson);
                    if (str == null) {
                        return Unit.INSTANCE;
                    }
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("condition", str);
                    String jSONObject2 = jSONObject.toString();
                    RequestBody create = RequestBody.Companion.create(jSONObject2, (MediaType) reportSender.mediaType.getValue());
                    Request.Builder aVar2 = new Request.Builder();
                    aVar2.url("https://tracker.example/js/a/api/app/ins2TrackPoint/save");
                    aVar2.method("POST", create);
                    Request b = aVar2.build();
                    // enqueue returns at once. The outcome arrives on an OkHttp thread in
                    // ReportSendCallback, which may post a delayed resend.
                    reportSender.httpClient.newCall(b).enqueue(new ReportSendCallback(reportSender));
                    return Unit.INSTANCE;
                } catch (Throwable thrown) {
                    // rethrow throws the caught Throwable unchanged through an unchecked generic
                    // cast, so checked exceptions reach the launched job without wrapping or a
                    // throws clause.
                    throw rethrow(thrown);
                }
            }

            @Override
            public final Object invoke(Object coroutineScope, Object completion) {
                // invoke makes a fresh instance through create and runs it immediately with Unit.
                return ((ReportSendCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        ReportSendCoroutine coroutine = new ReportSendCoroutine(null);
        EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        // 2 & 1 is 0, so the IO dispatcher is kept. 2 & 2 is 2, so startMode becomes 1 and the
        // launch below uses CoroutineStart.DEFAULT.
        if ((2 & 1) != 0) {
            dispatcher = emptyContext;
        }
        int startMode;
        if ((2 & 2) != 0) {
            startMode = 1;
        } else {
            startMode = 0;
        }
        CoroutineContext context = emptyContext.plus(dispatcher);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // The Default dispatcher is added only when the context has no interceptor. The IO
        // dispatcher is one, so the IO context is used as it is.
        if (context != defaultDispatcher && context.get(ContinuationInterceptor.Key) == null) {
            context = context.plus(defaultDispatcher);
        }
        if (startMode == 0) {
            throw null;
        }
        // A new scope is built for each send and not stored, so nothing here keeps or cancels the
        // launched job.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(context), EmptyCoroutineContext.INSTANCE,
                startMode == 2 ? CoroutineStart.LAZY : CoroutineStart.DEFAULT, coroutine);
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // Only message 2688, the code ReportSendCallback posts, triggers a resend. Returning false
        // lets the Handler's own handleMessage run as well.
        if (msg.what == 2688) {
            Logger.debug("report action retry index = " + retryCount);
            send();
        }
        return false;
    }
}
