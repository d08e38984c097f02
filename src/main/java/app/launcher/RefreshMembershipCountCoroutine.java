package app.launcher;

import android.os.SystemClock;

import ig.ins.saver.video.downloader.app.app.App;
import ig.ins.saver.video.downloader.app.launcher.LauncherActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import localsave.LocalSaveDao;
import localsave.LocalSaveEntity;

/**
 * Decrements the "vip" count for today's date tag and writes it back.
 */
@vh.e_2(c = "ig.ins.saver.video.downloader.app.launcher.LauncherActivity$refreshShowMembershipCount$1", f = "LauncherActivity.kt", l = {}, m = "invokeSuspend")
public final class RefreshMembershipCountCoroutine extends vh.i implements bi.p {
    public final LauncherActivity activity;

    public RefreshMembershipCountCoroutine(LauncherActivity launcherActivity, th.d_2<? super RefreshMembershipCountCoroutine> continuation) {
        super(2, (th.d_2) continuation);
        this.activity = launcherActivity;
    }

    @Override
    public final th.d_2<ph.q_2> e(Object obj, th.d_2<?> continuation) {
        return (th.d_2<ph.q_2>) (th.d_2) new RefreshMembershipCountCoroutine(this.activity, (th.d_2) continuation);
    }

    @Override
    public final Object l(Object obj) {
        uh.a_2 i = uh.a_2.COROUTINE_SUSPENDED;
        ph.k_2.b(obj);
        // Tag has the pattern yyyy-MM-dd. Locale.ENGLISH keeps the digits the same whatever the
        // device locale is.
        String string = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        LocalSaveDao dao = (LocalSaveDao) App.Companion.getInstance().localSaveDao.getValue();
        ci.k_2.e("dateFormat", string);
        LocalSaveEntity localSaveEntity = dao.findByTagAndType(string, "vip");
        // A missing row is seeded from the default and decremented before its first write, so a
        // default of 5 is stored as 4.
        if (localSaveEntity == null) {
            localSaveEntity = new LocalSaveEntity(SystemClock.elapsedRealtime(), string, "vip", this.activity.getDefaultEffectCount(), 16, 0);
        }
        // No clamp: from 0 this stores -1.
        localSaveEntity.showVipEffectCount--;
        // The same insert call serves both new and existing rows.
        dao.insert(localSaveEntity);
        return ph.q_2.a;
    }

    @Override
    public final Object r(Object p1, Object p2) {
        return ((RefreshMembershipCountCoroutine) (Object) e((tk.b0_2) p1, (th.d_2) p2)).l(ph.q_2.a);
    }
}
