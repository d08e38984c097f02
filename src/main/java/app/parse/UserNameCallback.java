package app.parse;

import app.support.EventDispatcher;
import app.support.ObjectHolder;

import calls.HttpCall;

import com.google.android.gms.internal.ads.gv0;

import http.HttpCallback;
import http.HttpResponse;
import http.HttpResponseBody;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

import runtime.ErrorLogger;
import runtime.Result;
import runtime.Unit;

/**
 * 用户名请求回调。
 */
public final class UserNameCallback implements HttpCallback {

    /**
     * Counted down on I/O failure and after a handled response, so the waiting thread can then
     * read result.
     */
    public final CountDownLatch latch;
    public final ObjectHolder<String> result;
    public final String userName;

    public UserNameCallback(CountDownLatch countDownLatch, ObjectHolder<String> objectHolder, String userName) {
        this.latch = countDownLatch;
        this.result = objectHolder;
        this.userName = userName;
    }

    @Override
    public void onFailure(HttpCall call, IOException exception) {
        EventDispatcher.checkNotNullParameter("call", call);
        this.latch.countDown();
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        Object userId;
        CountDownLatch countDownLatch = this.latch;
        ObjectHolder<String> objectHolder = this.result;
        String userName = this.userName;
        try {
            if (response.isSuccessful()) {
                HttpResponseBody body = response.body;
                if (body != null) {
                    String bodyString = body.string();
                    if (bodyString != null) {
                        try {
                            JSONObject dataJson = new JSONObject(bodyString).optJSONObject("data");
                            // Missing "data" or "user" leaves an empty string, which is stored but
                            // not cached.
                            userId = "";
                            if (dataJson != null) {
                                JSONObject userJson = dataJson.optJSONObject("user");
                                if (userJson != null) {
                                    String id = userJson.optString("id");
                                    EventDispatcher.checkNotNullExpressionValue("userJson.optString(\"id\")", id);
                                    userId = id;
                                }
                            }
                        } catch (Throwable e) {
                            userId = ErrorLogger.createFailure(e);
                        }
                        // Any parse error becomes null through the Failure marker.
                        if (userId instanceof Result.Failure) {
                            userId = null;
                        }
                        objectHolder.value = (String) userId;
                        // Only non-empty ids go into the shared cache. For example,
                        // {"data":{"user":{"id":"123"}}} sets result to "123" and caches userName
                        // → "123".
                        if (true ^ (userId == null || ((CharSequence) userId).length() == 0)) {
                            InsRequests requests = InsRequests.INSTANCE;
                            String userIdValue = objectHolder.value;
                            EventDispatcher.checkNotNull(userIdValue);
                            EventDispatcher.checkNotNullParameter("userName", userName);
                            InsRequests.userNameCache.put(userName, userIdValue);
                        }
                    }
                }
            }
            // Not reached for unsuccessful responses or a null body with a value, but result then
            // stays unchanged.
            countDownLatch.countDown();
            Unit unit = Unit.INSTANCE;
        } catch (Throwable e) {
            try {
                throw e;
            } catch (Throwable rethrown) {
                gv0.b(response, e);
                throw rethrown;
            }
        }
        gv0.b(response, null);
    }
}
