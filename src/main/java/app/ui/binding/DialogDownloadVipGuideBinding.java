/*
 * Holds the dialog's views, set once by the constructor, and exposes three of them under a second
 * name as well. Code using either name acts on the same view.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

/**
 * The views of dialog_download_vip_guide that VipGuideDialog keeps. The click handlers read the guide
 * group as progressGroup, the ad-loading group as contentGroup and the loading animation as
 * animationView.
 */
public final class DialogDownloadVipGuideBinding {
    public final FrameLayout root;
    public final AppCompatTextView giveUpView;
    public final LottieAnimationView loadRewardLottie;
    public final Group unlockAdGroup;
    public final Group unlockGuideGroup;
    public final MaterialCardView vipGuideView;
    public final MaterialCardView watchUnlockView;
    public final Group progressGroup;
    public final Group contentGroup;
    public final LottieAnimationView animationView;

    /**
     * Seven arguments fill ten fields; the last three fields are not parameters but copies of
     * earlier ones.
     */
    public DialogDownloadVipGuideBinding(FrameLayout root, AppCompatTextView giveUpView, LottieAnimationView loadRewardLottie,
            Group unlockAdGroup, Group unlockGuideGroup, MaterialCardView vipGuideView, MaterialCardView watchUnlockView) {
        this.root = root;
        this.giveUpView = giveUpView;
        this.loadRewardLottie = loadRewardLottie;
        this.unlockAdGroup = unlockAdGroup;
        this.unlockGuideGroup = unlockGuideGroup;
        this.vipGuideView = vipGuideView;
        this.watchUnlockView = watchUnlockView;
        // progressGroup is the same Group as unlockGuideGroup, contentGroup the same as
        // unlockAdGroup, and animationView the same animation as loadRewardLottie. Hiding or
        // playing one name therefore affects the other.
        this.progressGroup = unlockGuideGroup;
        this.contentGroup = unlockAdGroup;
        this.animationView = loadRewardLottie;
    }
}
