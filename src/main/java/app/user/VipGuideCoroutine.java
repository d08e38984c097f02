/*
 * Coroutine body that VipGuideDialog runs with a vip flag captured at creation; it runs without
 * suspending. When the flag is false, it does nothing. When the flag is true, it first sets the
 * view model's rewardedReady flow to FALSE, then looks up the ad under the download key. A ready
 * AdLoaderFive ad is shown with DownloadAdCallback. A not-ready ad, another ad type or no ad at
 * all sends the dialog straight to the step DownloadAdCallback would have taken.
 */
package app.user;

import androidx.fragment.app.FragmentActivity;

import app.ads.loader.AdLoaderFive;
import ads3.AdHelper;
import app.ads2.BaseAd;
import app.ads2.ShowableAd;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "ig.ins.saver.video.downloader.app.user.DownloadAndVipGuideDialog$initObserve$2$1$1", f = "DownloadAndVipGuideDialog.kt", l = {}, m = "invokeSuspend")
public final class VipGuideCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VipGuideDialog dialog;
    public final boolean isVip;

    public VipGuideCoroutine(VipGuideDialog vipGuideDialog, boolean z, Continuation<? super VipGuideCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.dialog = vipGuideDialog;
        this.isVip = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create copies the dialog and flag into a new instance for each launch.
        return (Continuation<Unit>) (Continuation) new VipGuideCoroutine(this.dialog, this.isVip, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VipGuideCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before acting.
        ResultKt.throwOnFailure(obj);
        int i = VipGuideDialog.DEFAULT_INDEX;
        VipGuideDialog vipGuideDialog = this.dialog;
        boolean z = this.isVip;
        if (!z) {
            vipGuideDialog.getClass();
        } else {
            ((MutableStateFlow) vipGuideDialog.getViewModel().rewardedReady.getValue()).setValue(Boolean.FALSE);
            AdHelper.INSTANCE.getClass();
            BaseAd ad = AdHelper.findAd("ins2_download_excitation");
            // Unlike DownloadClickHandler, a not-ready ad is not pushed through AdHelper.showAd
            // here, and the dialog moves on at once.
            if (ad instanceof AdLoaderFive) {
                ShowableAd showableAd = (AdLoaderFive) ad;
                if (showableAd.isReady()) {
                    FragmentActivity activity = vipGuideDialog.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    // The dialog's next step now waits for DownloadAdCallback, which runs it when
                    // the ad closes or fails.
                    showableAd.show(activity, new DownloadAdCallback(vipGuideDialog));
                } else {
                    vipGuideDialog.openInstagramProfile();
                }
            } else {
                vipGuideDialog.openInstagramProfile();
            }
        }
        return Unit.INSTANCE;
    }
}
