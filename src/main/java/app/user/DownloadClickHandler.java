/*
 * Handles the download button in VipGuideDialog. It hides the progress group, shows the content
 * group and plays the animation, then tries to show the rewarded ad under the download key. A
 * ready AdLoaderFive ad is shown with DownloadAdCallback and the handler returns at once.
 * Otherwise the handler asks AdHelper to show the ad and then starts the view model's rewarded
 * timeout. The binding is read and null-checked before each view step, so a dialog whose view is
 * gone simply skips that step.
 */
package app.user;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;

import app.ads.loader.AdLoaderFive;
import ads3.AdHelper;
import app.ads2.BaseAd;
import app.ads2.ShowableAd;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ui.binding.DialogDownloadVipGuideBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DownloadClickHandler extends Lambda implements Function1 {
    public final VipGuideDialog dialog;

    public DownloadClickHandler(VipGuideDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        VipGuideDialog dialog = this.dialog;
        DialogDownloadVipGuideBinding loadingBinding = dialog.binding;
        Group progressGroup = null;
        if (loadingBinding != null) {
            progressGroup = loadingBinding.progressGroup;
        }
        // 4 is View.INVISIBLE, so the progress group keeps its layout space while hidden. The 0
        // set on the content group below is View.VISIBLE.
        if (progressGroup != null) {
            progressGroup.setVisibility(4);
        }
        DialogDownloadVipGuideBinding contentBinding = dialog.binding;
        Group contentGroup = null;
        if (contentBinding != null) {
            contentGroup = contentBinding.contentGroup;
        }
        if (contentGroup != null) {
            contentGroup.setVisibility(0);
        }
        DialogDownloadVipGuideBinding animBinding = dialog.binding;
        if (animBinding != null) {
            LottieAnimationView animationView = animBinding.animationView;
            if (animationView != null) {
                animationView.playAnimation();
            }
        }
        AdHelper.INSTANCE.getClass();
        BaseAd ad = AdHelper.findAd("ins2_download_excitation");
        // An ad of any other type, or no ad at all, skips straight to the rewarded timeout without
        // showing anything.
        if (ad instanceof AdLoaderFive) {
            ShowableAd showableAd = (AdLoaderFive) ad;
            if (showableAd.isReady()) {
                FragmentActivity activity = dialog.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                // Returning here means the timeout is not started. DownloadAdCallback drives the
                // next step when the ad closes or fails.
                showableAd.show(activity, new DownloadAdCallback(dialog));
                return Unit.INSTANCE;
            }
            FragmentActivity activity = dialog.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            // The ad was not ready, so AdHelper is asked to show it by key, and control then falls
            // through to start the timeout.
            AdHelper.showAd(activity, "ins2_download_excitation");
        }
        UserPageViewModel2 viewModel = dialog.getViewModel();
        viewModel.startRewardedTimeout();
        return Unit.INSTANCE;
    }
}
