/*
 * Holds, as final fields, the parsing-and-download dialog's views under a FrameLayout root: status
 * texts, close and give-up controls, two Lottie animations, guide cards and two Groups. The
 * constructor only stores its twenty arguments, each in the field of the same name. Callers must
 * therefore pass them in the declared order, and because several share a type, a swap still
 * compiles.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

/** The views of dialog_parsing_and_download that ParsingAndDownloadDialog uses. */
public final class ParsingDialogBinding {
    public final FrameLayout root;
    public final AppCompatTextView backgroundDownloadActv;
    public final AppCompatImageView closeView;
    public final AppCompatTextView descStateActv;
    public final AppCompatTextView giveUpView;
    /**
     * loadRewardLottie and loadingLottieView are separate animation views, so playing or stopping
     * one does not affect the other.
     */
    public final LottieAnimationView loadRewardLottie;
    public final ConstraintLayout loadingAdCl;
    public final LottieAnimationView loadingLottieView;
    public final MaterialCardView loginGuideView;
    public final ConstraintLayout loginInsCl;
    public final AppCompatTextView optionStateActv;
    public final AppCompatTextView optionStateSubtitleActv;
    public final ConstraintLayout parsingCl;
    public final ConstraintLayout retryParsingCl;
    public final AppCompatImageView topIconAciv;
    /**
     * A ConstraintLayout Group sets the visibility of every view it references at once. Showing or
     * hiding unlockAdGroup or unlockGuideGroup therefore switches that whole set of views, not a
     * single one.
     */
    public final Group unlockAdGroup;
    public final Group unlockGuideGroup;
    public final MaterialCardView vipGuideView;
    public final AppCompatTextView watchAd1;
    public final MaterialCardView watchUnlockView;

    public ParsingDialogBinding(FrameLayout root, AppCompatTextView backgroundDownloadActv, AppCompatImageView closeView,
            AppCompatTextView descStateActv, AppCompatTextView giveUpView, LottieAnimationView loadRewardLottie,
            ConstraintLayout loadingAdCl, LottieAnimationView loadingLottieView, MaterialCardView loginGuideView,
            ConstraintLayout loginInsCl, AppCompatTextView optionStateActv, AppCompatTextView optionStateSubtitleActv,
            ConstraintLayout parsingCl, ConstraintLayout retryParsingCl, AppCompatImageView topIconAciv,
            Group unlockAdGroup, Group unlockGuideGroup, MaterialCardView vipGuideView, AppCompatTextView watchAd1,
            MaterialCardView watchUnlockView) {
        this.root = root;
        this.backgroundDownloadActv = backgroundDownloadActv;
        this.closeView = closeView;
        this.descStateActv = descStateActv;
        this.giveUpView = giveUpView;
        this.loadRewardLottie = loadRewardLottie;
        this.loadingAdCl = loadingAdCl;
        this.loadingLottieView = loadingLottieView;
        this.loginGuideView = loginGuideView;
        this.loginInsCl = loginInsCl;
        this.optionStateActv = optionStateActv;
        this.optionStateSubtitleActv = optionStateSubtitleActv;
        this.parsingCl = parsingCl;
        this.retryParsingCl = retryParsingCl;
        this.topIconAciv = topIconAciv;
        this.unlockAdGroup = unlockAdGroup;
        this.unlockGuideGroup = unlockGuideGroup;
        this.vipGuideView = vipGuideView;
        this.watchAd1 = watchAd1;
        this.watchUnlockView = watchUnlockView;
    }
}
