package app.userparse;

import app.call.HttpCall;
import app.http.HttpBody;
import app.http.HttpResponse;
import app.http.HttpResponseHandler;
import app.messages.TextConcat;
import app.parse.InsRequests;
import app.result.ErrorLogger;
import app.result.Outcome;
import app.support.EventDispatcher;
import app.support.ObjectHolder;

import com.google.android.gms.internal.ads.gv0;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import logging.Logger;

/**
 * Parses the user id from a response into userIdResult. It releases the latch once per response or
 * failure, so a thread awaiting it is not left blocked.
 */
public final class UserIdCallback implements HttpResponseHandler {
    public final CountDownLatch latch;
    public final ObjectHolder<String> userIdResult;
    public final String userName;

    public UserIdCallback(CountDownLatch countDownLatch, ObjectHolder<String> objectHolder, String str) {
        this.latch = countDownLatch;
        this.userIdResult = objectHolder;
        this.userName = str;
    }

    @Override
    public final void onResponse(HttpCall call, HttpResponse response) {
        try {
            // A failed status, a missing body or null text leave userIdResult unchanged.
            if (response.isSuccessful()) {
                HttpBody body = response.body;
                if (body != null) {
                    String k = body.readText();
                    if (k != null) {
                        Object result;
                        try {
                            result = UserIdParser.parseUserId(UserIdParser.INSTANCE, k);
                        } catch (Throwable th) {
                            result = ErrorLogger.wrap(th);
                        }
                        // A parse error stores null in userIdResult instead of propagating.
                        if (result instanceof Outcome.Failure) {
                            result = null;
                        }
                        userIdResult.value = (String) result;
                        String str = (String) result;
                        // parseUserId returns "" when no user object exists, so only a real id is
                        // cached for userName.
                        if (!(str == null || str.length() == 0)) {
                            InsRequests.userIdCache.put(this.userName, userIdResult.value);
                        }
                    }
                }
            }
            // The latch is released after userIdResult is set, so a thread woken by it reads the
            // parsed value.
            this.latch.countDown();
        } catch (Throwable th) {
            // close the response before passing the error on
            gv0.b(response, th);
            throw th;
        }
        gv0.b(response, null);
    }

    @Override
    public final void onFailure(HttpCall call, IOException iOException) {
        EventDispatcher.checkNotNullParameter("call", call);
        Logger.tag("InsUserId").writeFormatted(3, TextConcat.concat("loadUserId: load Fail: ", iOException.getMessage()));
        this.latch.countDown();
    }
}
