/*
 * OkHttp Callback that hands a user id back to a thread waiting on latch. On a successful response
 * with a body, the text is parsed by UserIdParser and the id is written into the shared
 * userIdResult holder; a non-empty id is also put into InsRequests.userNameCache under userName.
 * Every path, including failures and exceptions, counts the latch down once, so the waiter can
 * read userIdResult.element after await.
 */
package app.userparse;

import okhttp3.Call;
import okhttp3.ResponseBody;
import okhttp3.Response;
import okhttp3.Callback;
import app.parse.InsRequests;
import kotlin.ResultKt;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlin.io.CloseableKt;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import logging.Logger;

public final class UserIdCallback implements Callback {
    public final CountDownLatch latch;
    public final Ref.ObjectRef<String> userIdResult;
    public final String userName;

    public UserIdCallback(CountDownLatch countDownLatch, Ref.ObjectRef<String> objectHolder, String str) {
        this.latch = countDownLatch;
        this.userIdResult = objectHolder;
        this.userName = str;
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        try {
            // A non-success status or a missing body leaves userIdResult untouched.
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                if (body != null) {
                    String k = body.string();
                    if (k != null) {
                        Object result;
                        try {
                            result = UserIdParser.parseUserId(UserIdParser.INSTANCE, k);
                        } catch (Throwable th) {
                            result = ResultKt.createFailure(th);
                        }
                        if (result instanceof Result.Failure) {
                            result = null;
                        }
                        // A parse failure stores null and a JSON without a user stores an empty
                        // string; neither is cached.
                        userIdResult.element = (String) result;
                        String str = (String) result;
                        if (!(str == null || str.length() == 0)) {
                            InsRequests.userNameCache.put(this.userName, userIdResult.element);
                        }
                    }
                }
            }
            // The waiter is released before the response is closed at the end of the method.
            this.latch.countDown();
        } catch (Throwable th) {
            // close the response before passing the error on
            CloseableKt.closeFinally(response, th);
            // Counting down before rethrowing keeps the waiter from blocking when an exception
            // occurs.
            this.latch.countDown();
            throw th;
        }
        CloseableKt.closeFinally(response, null);
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        Intrinsics.checkNotNullParameter(call, "call");
        // The holder is left unchanged here, so the waiter sees whatever value it held before.
        Logger.tag("InsUserId").writeFormatted(3, "loadUserId: load Fail: " + iOException.getMessage());
        this.latch.countDown();
    }
}
