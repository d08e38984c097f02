package app.launcher;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.analytics2.AnalyticsHub;
import app.utils.PreferenceStore;

/**
 * Stores the first-open day once. Then reports user_retention once, on the first later day the app
 * opens.
 */
@vh.e_2(c = "ig.ins.saver.video.downloader.app.launcher.LauncherViewModel$saveUserFirstOpen$1", f = "LauncherViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveFirstOpenCoroutine extends vh.i implements bi.p {
    public final LauncherViewModel viewModel;

    public SaveFirstOpenCoroutine(LauncherViewModel launcherViewModel, th.d_2<? super SaveFirstOpenCoroutine> continuation) {
        super(2, (th.d_2) continuation);
        this.viewModel = launcherViewModel;
    }

    @Override
    public final th.d_2<ph.q_2> e(Object obj, th.d_2<?> continuation) {
        return (th.d_2<ph.q_2>) (th.d_2) new SaveFirstOpenCoroutine(this.viewModel, (th.d_2) continuation);
    }

    @Override
    public final Object l(Object obj) {
        Object parsed;
        uh.a_2 i = uh.a_2.COROUTINE_SUSPENDED;
        ph.k_2.b(obj);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date = new Date();
        String format = simpleDateFormat.format(date);
        String string = PreferenceStore.getInstance().preferences.getString("user_first_open_day", "");
        // First launch: store today and stop. Nothing is reported on day one.
        if (string == null || string.length() == 0) {
            PreferenceStore.getInstance().preferences.edit().putString("user_first_open_day", format).apply();
        } else if (!ci.k_2.a(string, format)) {
            String string2 = PreferenceStore.getInstance().preferences.getString("first_open_report_day", "");
            // The report key is written before logging, so the event fires at most once.
            if (string2 == null || string2.length() == 0) {
                try {
                    // Failures become a failure value and then null. An unparseable stored day
                    // skips the report and leaves the key unset, so it is retried next launch.
                    parsed = simpleDateFormat.parse(string);
                } catch (Throwable th) {
                    parsed = ph.k_2.a(th);
                }
                if (parsed instanceof ph.j_2.a_2) {
                    parsed = null;
                }
                Date date2 = (Date) parsed;
                if (date2 != null) {
                    PreferenceStore.getInstance().preferences.edit().putString("first_open_report_day", format).apply();
                    LauncherViewModel launcherViewModel = this.viewModel;
                    Objects.requireNonNull(launcherViewModel);
                    // The parsed day is midnight, so the difference is truncated to whole days.
                    // Two days later at 10:00 gives "2".
                    long time = date.getTime() - date2.getTime();
                    String valueOf = String.valueOf(TimeUnit.DAYS.convert(time, TimeUnit.MILLISECONDS));
                    ci.k_2.f("day", valueOf);
                    // The day count is sent under the key "site".
                    AnalyticsHub.EventLogger.logFirebaseEvent(p0.e_2.a(new ph.i<>("site", valueOf)), "user_retention");
                }
            }
        }
        return ph.q_2.a;
    }

    @Override
    public final Object r(Object p1, Object p2) {
        return ((SaveFirstOpenCoroutine) (Object) e((tk.b0_2) p1, (th.d_2) p2)).l(ph.q_2.a);
    }
}
