/*
 * Checks whether the account behind a link is private and sends a privacy_user report if so. It
 * resolves the page URL through the view model's redirect resolver and takes the last path segment
 * as a username. It then requests Instagram's web profile info for that name on the view model's
 * HTTP client, using fixed browser-style headers, and reads data.user.is_private from the JSON
 * reply. Every failure, from an unresolved redirect to a non-success status or a network or JSON
 * exception, ends quietly with Unit. The HTTP call blocks the thread running this coroutine.
 */
package app.home;

import app.instagram.LinkParser;
import app.analytics.ReportParamBuilder;
import app.text.Strings;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.MatchResult;
import kotlinx.coroutines.CoroutineScope;

import com.google.android.gms.internal.ads.gv0;
import com.google.android.gms.internal.ads.o13;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

@DebugMetadata(c = "ig.ins.saver.video.downloader.app.main.home.LinkViewModel$identifyPrivacyUser$1", f = "HomeViewModel.kt", l = {}, m = "invokeSuspend")
public final class IdentifyPrivacyUserCoroutine extends SuspendLambda implements Function2 {
    public final LinkViewModel viewModel;
    public final String pageUrl;

    public IdentifyPrivacyUserCoroutine(LinkViewModel linkViewModel, String pageUrl, Continuation<? super IdentifyPrivacyUserCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = linkViewModel;
        this.pageUrl = pageUrl;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new IdentifyPrivacyUserCoroutine(this.viewModel, this.pageUrl, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LinkViewModel linkViewModel = this.viewModel;
        String redirectUrl = linkViewModel.resolveRedirectUrl(this.pageUrl, 0);
        // A null redirect means the link could not be resolved, and no request is made.
        if (redirectUrl == null) {
            return Unit.INSTANCE;
        }
        Pattern compile = Pattern.compile("/([a-zA-Z0-9._]+)/$");
        Matcher matcher = compile.matcher(redirectUrl);
        MatchResult matchResult = o13.a(matcher, 0, redirectUrl);
        // Group 0 is the whole match, so group 1 must exist. Without a match or capture the check
        // stops here.
        if (matchResult == null || matchResult.getGroupValues().size() <= 1) {
            return Unit.INSTANCE;
        }
        String username = matchResult.getGroupValues().get(1);
        String profileInfoUrl = Strings.concat("https://www.instagram.com/api/v1/users/web_profile_info/?username=", username);
        Request.Builder builder = new Request.Builder();
        builder.url(profileInfoUrl);
        builder.addHeader("User-Agent", "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.110 Mobile Safari/537.36");
        builder.addHeader("authority", "www.instagram.com");
        builder.addHeader("x-ig-www-claim", "0");
        builder.addHeader("x-requested-with", "XMLHttpRequest");
        builder.addHeader("x-ig-app-id", "YOUR_INSTAGRAM_APP_ID");
        builder.addHeader("referer", "https://www.instagram.com/" + username + '/');
        Request request = builder.build();
        try {
            // execute waits for the full response. IO errors reach the outer catch and are
            // printed.
            Response response = linkViewModel.getHttpClient().newCall(request).execute();
            String pageUrl = this.pageUrl;
            try {
                // A status outside 200 to 299 ends the check without reading the body.
                if (!response.isSuccessful()) {
                    Unit unit = Unit.INSTANCE;
                    gv0.b(response, null);
                    return unit;
                }
                ResponseBody body = response.body();
                // string() reads the whole body into memory. A missing body skips parsing.
                String bodyText = body != null ? body.string() : null;
                if (bodyText != null) {
                    // optJSONObject returns null for a missing or non-object key, so a reply
                    // without data or data.user is ignored rather than throwing.
                    JSONObject data = new JSONObject(bodyText).optJSONObject("data");
                    JSONObject user;
                    if (!(data == null || (user = data.optJSONObject("user")) == null)) {
                        // optBoolean gives false when is_private is absent, so only an explicit
                        // true sends a report.
                        if (user.optBoolean("is_private")) {
                            // The report's type label and URL come from the original page URL, not
                            // the redirected one.
                            ReportParamBuilder.sendReport(ReportParamBuilder.buildRequestParamWithDefaults("privacy_user", LinkParser.INSTANCE.typeLabel(pageUrl), pageUrl, null, null, null, 56));
                        }
                        Unit unit2 = Unit.INSTANCE;
                    }
                }
            } catch (Throwable th) {
                // A failure while reading goes to gv0.b with the response and is then rethrown, so
                // the outer catch prints it.
                gv0.b(response, th);
                throw th;
            }
            gv0.b(response, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IdentifyPrivacyUserCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
