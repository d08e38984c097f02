package androidx.activity;

import app.userparse.ApiResult;
import app.userparse.PageResult;

import kotlin.jvm.functions.Function1;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import network.HttpClientHolder;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The user pages' request runner (a project class, not androidx): h(request, parser) runs the
 * request on the shared client and gives the parsed body as code 2000, or code 3003 with no data when
 * the call, the status or the parser fails. The parser gives a PageResult.
 */
public final class t_2 {

    private t_2() {
    }

    public static ApiResult<PageResult> h(Request request, Function1<? super String, ?> parser) {
        String url = request.url().toString();
        if (HttpClientHolder.client == null) {
            HttpClientHolder.client = new OkHttpClient.Builder()
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .readTimeout(30L, TimeUnit.SECONDS)
                    .writeTimeout(30L, TimeUnit.SECONDS)
                    .proxy(Proxy.NO_PROXY)
                    .build();
        }
        try (Response response = HttpClientHolder.client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return new ApiResult<>(url, 3003, "[3003]HTTP " + response.code(), null);
            }
            return new ApiResult<>(url, 2000, "", (PageResult) parser.invoke(body.string()));
        } catch (Exception e) {
            return new ApiResult<>(url, 3003, "[3003]" + e.getMessage(), null);
        }
    }
}
