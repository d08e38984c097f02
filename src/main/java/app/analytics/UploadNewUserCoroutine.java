/*
 * A suspend lambda that posts a notice once for a given version code. It compares versionCode with
 * the value stored under upload_version_code. When they differ, it stores the new code first, then
 * builds packageName, type and ver JSON, encrypts it with ReportCrypto and posts it synchronously
 * through the NewUserUploader's shared client. Because the version is recorded before the request,
 * a failed post is not repeated for the same version. Each invoke runs a fresh copy, built by
 * create, with the same three captured values.
 */
package app.analytics;

import app.core.PrefsStore;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

import kotlin.ResultKt;
import kotlin.Unit;

// Reports the app version once per version code.
@DebugMetadata(c = "com.helper.basic.ext.report.self.UploadNewUserManager$report$1", f = "UploadNewUserManager.kt", l = {}, m = "invokeSuspend")
public final class UploadNewUserCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int versionCode;
    public final NewUserUploader uploader;
    public final String packageName;

    public UploadNewUserCoroutine(int versionCode, NewUserUploader uploader, String packageName, Continuation<? super UploadNewUserCoroutine> completion) {
        super(2, (Continuation) completion);
        this.versionCode = versionCode;
        this.uploader = uploader;
        this.packageName = packageName;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new UploadNewUserCoroutine(versionCode, uploader, packageName, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // -1 is the default when nothing is stored, so on a first run any real version code
        // differs and an upload happens.
        int key = PrefsStore.getInstance()
                .getInt(
                        "upload_version_code",
                        -1
                );
        // For example, a stored 41 and a versionCode of 42 give one upload and store 42. The next
        // run with 42 skips the upload.
        if (versionCode != key) {
            PrefsStore.getInstance()
                    .putInt("upload_version_code", versionCode);
            String packageName = UploadNewUserCoroutine.this.packageName;
            NewUserUploader uploaderImpl = uploader;
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("packageName", packageName);
                jSONObject.put("type", "android-ins");
                jSONObject.put(
                        "ver",
                        String.valueOf(versionCode)
                );
                String jSONObject2 = jSONObject.toString();
                // With no stored key, condition is null. org.json's put drops a key when given
                // null, so the body is then an empty JSON object.
                String condition = ReportCrypto.encrypt(jSONObject2);
                JSONObject reportParam = new JSONObject();
                reportParam.put("condition", condition);
                String payload = reportParam.toString();
                RequestBody body = RequestBody.Companion.create(payload, (MediaType) uploaderImpl.mediaType.getValue());
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url("https://tracker.example/js/a/api/app/notice/save");
                requestBuilder.method("POST", body);
                Request b = requestBuilder.build();
                // execute blocks the coroutine's thread until the response arrives. The response
                // is closed without checking its status, so there is no retry.
                Response response = uploaderImpl.httpClient.newCall(b).execute();
                response.close();
            } catch (Throwable th) {
                // Any exception is turned into a failure value that is not used, so the coroutine
                // still finishes normally with Unit.
                ResultKt.createFailure(th);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance through create, carrying the captured values, and runs it
        // immediately with Unit.
        return ((UploadNewUserCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
