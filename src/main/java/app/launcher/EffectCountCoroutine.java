package app.launcher;

import android.os.SystemClock;

import ig.ins.saver.video.downloader.app.launcher.LauncherActivity;

import localsave.LocalSaveDao;
import localsave.LocalSaveEntity;

/**
 * Returns showVipEffectCount for tag dateFormat and type "vip". The row is created on first read.
 */
@vh.e_2(c = "ig.ins.saver.video.downloader.app.launcher.LauncherActivity$getShowMembershipEffectCount$effectCount$1", f = "LauncherActivity.kt", l = {}, m = "invokeSuspend")
public final class EffectCountCoroutine extends vh.i implements bi.p {
    public final LocalSaveDao dao;
    public final String dateFormat;
    public final LauncherActivity activity;

    public EffectCountCoroutine(LocalSaveDao localSaveDao, String str, LauncherActivity launcherActivity, th.d_2<? super EffectCountCoroutine> continuation) {
        super(2, (th.d_2) continuation);
        this.dao = localSaveDao;
        this.dateFormat = str;
        this.activity = launcherActivity;
    }

    @Override
    public final th.d_2<ph.q_2> e(Object obj, th.d_2<?> continuation) {
        return (th.d_2<ph.q_2>) (th.d_2) new EffectCountCoroutine(this.dao, this.dateFormat, this.activity, (th.d_2) continuation);
    }

    @Override
    public final Object l(Object obj) {
        uh.a_2 i = uh.a_2.COROUTINE_SUSPENDED;
        ph.k_2.b(obj);
        String str = this.dateFormat;
        ci.k_2.e("dateFormat", str);
        LocalSaveDao localSaveDao = this.dao;
        LocalSaveEntity localSaveEntity = localSaveDao.findByTagAndType(str, "vip");
        // No row yet: insert one seeded with getDefaultEffectCount(). Later reads of the same tag
        // then find it instead of seeding again.
        if (localSaveEntity == null) {
            LocalSaveEntity localSaveEntity2 = new LocalSaveEntity(SystemClock.elapsedRealtime(), str, "vip", this.activity.getDefaultEffectCount(), 16, 0);
            localSaveDao.insert(localSaveEntity2);
            localSaveEntity = localSaveEntity2;
        }
        // Boxed because the body returns Object.
        return new Integer(localSaveEntity.showVipEffectCount);
    }

    @Override
    public final Object r(Object p1, Object p2) {
        // Builds a fresh instance through e() and runs its body with ph.q_2.a.
        return ((EffectCountCoroutine) (Object) e((tk.b0_2) p1, (th.d_2) p2)).l(ph.q_2.a);
    }
}
