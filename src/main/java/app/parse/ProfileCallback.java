/*
 * Handles the OkHttp result of a profile request: it sets an ErrorInfo in the shared holder, then
 * releases a waiting thread through the latch. A successful body goes to MediaParser.findReelItem
 * with the owner id and the CSRF token. A returned bundle gives code 2000; a null result or a
 * parse exception gives 2001. A non-success status gives 2003 with the HTTP code as the message,
 * and a network failure or an exception during handling gives 2002. The response is closed on both
 * the normal path and the exception path.
 */
package app.parse;

import app.data.ErrorInfo;
import app.data.UserCacheBundle;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import okhttp3.Call;

import kotlin.io.CloseableKt;

import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import kotlin.ResultKt;
import kotlin.Result;
import kotlin.Unit;

public final class ProfileCallback implements Callback {

    /**
     * Written before countDown, so a thread waiting on the latch reads the outcome only after it
     * has been set.
     */
    public final Ref.ObjectRef<ErrorInfo> result;
    public final String username;
    public final CountDownLatch latch;
    public final String ownerId;
    public final String csrfToken;

    public ProfileCallback(Ref.ObjectRef<ErrorInfo> objectHolder, String username, CountDownLatch countDownLatch, String ownerId, String csrfToken) {
        this.result = objectHolder;
        this.username = username;
        this.latch = countDownLatch;
        this.ownerId = ownerId;
        this.csrfToken = csrfToken;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        this.result.element = new ErrorInfo(this.username, 2002, "", null);
        this.latch.countDown();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        CountDownLatch countDownLatch = this.latch;
        String ownerId = this.ownerId;
        String csrfToken = this.csrfToken;
        try {
            boolean successful = response.isSuccessful();
            Ref.ObjectRef<ErrorInfo> objectHolder = this.result;
            String username = this.username;
            if (successful) {
                ResponseBody body = response.body();
                // A successful response without a body leaves result unchanged but still counts
                // the latch down.
                if (body != null) {
                    String bodyString = body.string();
                    if (bodyString != null) {
                        Object reelItem;
                        try {
                            MediaParser mediaParser = MediaParser.INSTANCE;
                            reelItem = mediaParser.findReelItem(ownerId, csrfToken, bodyString);
                        } catch (Throwable e) {
                            // Wrapping the failure keeps a parse exception out of the outer catch,
                            // so it is reported as 2001 rather than 2002.
                            reelItem = ResultKt.createFailure(e);
                        }
                        UserCacheBundle userCacheBundle = (UserCacheBundle) (reelItem instanceof Result.Failure ? null : reelItem);
                        objectHolder.element = new ErrorInfo(username, userCacheBundle != null ? 2000 : 2001, "", userCacheBundle);
                    }
                }
            } else {
                objectHolder.element = new ErrorInfo(username, 2003, String.valueOf(response.code()), null);
            }
            countDownLatch.countDown();
            Unit unit = Unit.INSTANCE;
        } catch (Throwable e) {
            this.result.element = new ErrorInfo(this.username, 2002, "", null);
            countDownLatch.countDown();
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(response, e);
            }
        }
        CloseableKt.closeFinally(response, null);
    }
}
