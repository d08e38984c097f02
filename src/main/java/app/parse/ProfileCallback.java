package app.parse;

import app.data.ErrorInfo;
import app.data.UserCacheBundle;
import app.support.EventDispatcher;
import app.support.ObjectHolder;

import calls.HttpCall;

import com.google.android.gms.internal.ads.gv0;

import http.HttpCallback;
import http.HttpResponse;
import http.HttpResponseBody;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import runtime.ErrorLogger;
import runtime.Result;
import runtime.Unit;

/**
 * Reports a profile request as an ErrorInfo code: 2000 item found, 2001 body parsed to nothing,
 * 2002 I/O failure, 2003 HTTP error.
 */
public final class ProfileCallback implements HttpCallback {

    public final ObjectHolder<ErrorInfo> result;
    public final String username;
    public final CountDownLatch latch;
    public final String ownerId;
    public final String csrfToken;

    public ProfileCallback(ObjectHolder<ErrorInfo> objectHolder, String username, CountDownLatch countDownLatch, String ownerId, String csrfToken) {
        this.result = objectHolder;
        this.username = username;
        this.latch = countDownLatch;
        this.ownerId = ownerId;
        this.csrfToken = csrfToken;
    }

    @Override
    public void onFailure(HttpCall call, IOException e) {
        EventDispatcher.checkNotNullParameter("call", call);
        // A network failure has no status and no payload.
        this.result.value = new ErrorInfo(this.username, 2002, "", null);
        this.latch.countDown();
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        CountDownLatch countDownLatch = this.latch;
        String ownerId = this.ownerId;
        String csrfToken = this.csrfToken;
        try {
            boolean successful = response.isSuccessful();
            ObjectHolder<ErrorInfo> objectHolder = this.result;
            String username = this.username;
            if (successful) {
                HttpResponseBody body = response.body;
                if (body != null) {
                    String bodyString = body.string();
                    if (bodyString != null) {
                        Object reelItem;
                        try {
                            MediaParser mediaParser = MediaParser.INSTANCE;
                            // Parser exceptions are caught and treated as "no item", so they give
                            // 2001 rather than propagating.
                            reelItem = MediaParser.findReelItem(mediaParser, ownerId, csrfToken, bodyString);
                        } catch (Throwable e) {
                            reelItem = ErrorLogger.createFailure(e);
                        }
                        UserCacheBundle userCacheBundle = (UserCacheBundle) (reelItem instanceof Result.Failure ? null : reelItem);
                        // For example, a parsed bundle gives 2000 with that bundle, and a null
                        // bundle gives 2001 with none.
                        objectHolder.value = new ErrorInfo(username, userCacheBundle != null ? 2000 : 2001, "", userCacheBundle);
                    }
                }
            } else {
                // The status code is kept as the message text; for example, 404 becomes "404".
                objectHolder.value = new ErrorInfo(username, 2003, String.valueOf(response.code), null);
            }
            // A successful response with a null body leaves result unchanged but still releases
            // the waiter.
            countDownLatch.countDown();
            Unit unit = Unit.INSTANCE;
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                gv0.b(response, e);
            }
        }
        gv0.b(response, null);
    }
}
