/*
 * Resolves a user name to its numeric id from a JSON response, stores the id in the shared holder
 * and caches it in InsRequests.userNameCache, then releases the waiting thread through the latch.
 * The id is read from data.user.id. A response without that path gives an empty string, and a body
 * that cannot be parsed gives null. Failed calls, non-success responses and missing bodies leave
 * the holder unchanged.
 */
package app.parse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import okhttp3.Call;

import kotlin.io.CloseableKt;

import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

import kotlin.ResultKt;
import kotlin.Result;
import kotlin.Unit;

/**
 * 用户名请求回调。
 */
public final class UserNameCallback implements Callback {

    public final CountDownLatch latch;
    /**
     * Set only after a successful response with a body; otherwise it keeps whatever value the
     * caller put there.
     */
    public final Ref.ObjectRef<String> result;
    public final String userName;

    public UserNameCallback(CountDownLatch countDownLatch, Ref.ObjectRef<String> objectHolder, String userName) {
        this.latch = countDownLatch;
        this.result = objectHolder;
        this.userName = userName;
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        Intrinsics.checkNotNullParameter(call, "call");
        // A network failure releases the waiter without touching result or the cache.
        this.latch.countDown();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Object userId;
        CountDownLatch countDownLatch = this.latch;
        Ref.ObjectRef<String> objectHolder = this.result;
        String userName = this.userName;
        try {
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                if (body != null) {
                    String bodyString = body.string();
                    if (bodyString != null) {
                        try {
                            JSONObject dataJson = new JSONObject(bodyString).optJSONObject("data");
                            // Starts empty, so a body without data or data.user gives an empty id
                            // rather than null. A user with no id also gives an empty id, because
                            // optString returns an empty string for a missing key.
                            userId = "";
                            if (dataJson != null) {
                                JSONObject userJson = dataJson.optJSONObject("user");
                                if (userJson != null) {
                                    String id = userJson.optString("id");
                                    Intrinsics.checkNotNullExpressionValue(id, "userJson.optString(\"id\")");
                                    userId = id;
                                }
                            }
                        } catch (Throwable e) {
                            userId = ResultKt.createFailure(e);
                        }
                        // A JSON parse error becomes null. Like the empty string, it is stored in
                        // result but not cached.
                        if (userId instanceof Result.Failure) {
                            userId = null;
                        }
                        objectHolder.element = (String) userId;
                        // Only a non-empty id goes into the cache. It is keyed by the requested
                        // user name and replaces any earlier id for that name.
                        if (true ^ (userId == null || ((CharSequence) userId).length() == 0)) {
                            InsRequests requests = InsRequests.INSTANCE;
                            String userIdValue = objectHolder.element;
                            Intrinsics.checkNotNull(userIdValue);
                            Intrinsics.checkNotNullParameter(userName, "userName");
                            InsRequests.userNameCache.put(userName, userIdValue);
                        }
                    }
                }
            }
            countDownLatch.countDown();
            Unit unit = Unit.INSTANCE;
        } catch (Throwable e) {
            // Releases the waiter before the exception is rethrown; the response is closed with
            // the exception attached.
            countDownLatch.countDown();
            try {
                throw e;
            } catch (Throwable rethrown) {
                CloseableKt.closeFinally(response, e);
                throw rethrown;
            }
        }
        CloseableKt.closeFinally(response, null);
    }
}
