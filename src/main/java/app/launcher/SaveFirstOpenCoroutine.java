/*
 * Coroutine body that records the day the app was first opened and, on a later day, reports once
 * how many days have passed since then. Both days are kept in shared preferences as yyyy-MM-dd
 * strings. user_first_open_day is written on the first run. first_open_report_day is written when
 * the report is sent, and its presence stops any further report. The report is a user_retention
 * analytics event carrying the day count under the site key.
 */
package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.analytics2.AnalyticsHub;
import app.core.PrefsStore;

@DebugMetadata(c = "ig.ins.saver.video.downloader.app.launcher.LauncherViewModel$saveUserFirstOpen$1", f = "LauncherViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveFirstOpenCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LauncherViewModel viewModel;

    public SaveFirstOpenCoroutine(LauncherViewModel launcherViewModel) {
        this(launcherViewModel, null);
    }

    public SaveFirstOpenCoroutine(LauncherViewModel launcherViewModel, Continuation<? super SaveFirstOpenCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = launcherViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveFirstOpenCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object parsed;
        CoroutineSingletons i = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date = new Date();
        String format = simpleDateFormat.format(date);
        String string = PrefsStore.getInstance().prefs.getString("user_first_open_day", "");
        // First run, or an empty stored value: save today and stop, so nothing is reported on the
        // opening day itself.
        if (string == null || string.length() == 0) {
            PrefsStore.getInstance().prefs.edit().putString("user_first_open_day", format).apply();
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(string, format)) {
            String string2 = PrefsStore.getInstance().prefs.getString("first_open_report_day", "");
            // Reports only while no report day is saved, so the event is sent at most once.
            if (string2 == null || string2.length() == 0) {
                try {
                    // Parse errors are caught, wrapped as a Result failure and then mapped to
                    // null, so an unreadable stored day skips the report without throwing.
                    parsed = simpleDateFormat.parse(string);
                } catch (Throwable th) {
                    parsed = ResultKt.createFailure(th);
                }
                if (parsed instanceof kotlin.Result.Failure) {
                    parsed = null;
                }
                Date date2 = (Date) parsed;
                if (date2 != null) {
                    // The report day is saved before the event is logged.
                    PrefsStore.getInstance().prefs.edit().putString("first_open_report_day", format).apply();
                    LauncherViewModel launcherViewModel = this.viewModel;
                    Objects.requireNonNull(launcherViewModel);
                    // The parsed day has no time part, so the gap runs from its midnight to now.
                    // The conversion truncates: a first open three days earlier, with the current
                    // time at 09:30, gives 3 days 9.5 hours, reported as "3".
                    long time = date.getTime() - date2.getTime();
                    String valueOf = String.valueOf(TimeUnit.DAYS.convert(time, TimeUnit.MILLISECONDS));
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valueOf, "day");
                    AnalyticsHub.EventLogger.logFirebaseEvent(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("site", valueOf)), "user_retention");
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((SaveFirstOpenCoroutine) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }
}
