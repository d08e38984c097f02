/*
 * Per-frame listener for the dialog's download progress animation. Each frame first checks for a
 * parse error and cancels the animator if there is one. It also cancels when the download request
 * picked by qh.u_2.J has code 2003 and an ad can be shown or is ready. Otherwise it writes the
 * given prefix with the current integer percent into the progress text and shows the background
 * button.
 */
package app.dialog.parser;

import android.animation.ValueAnimator;

import androidx.fragment.app.FragmentActivity;

import ads3.AdHelper;

import app.ui.binding.ParsingDialogBinding;

import logging.Logger;

public final class PreContentAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final ParsingDownloadDialog dialog;
    public final String preContent;

    public PreContentAnimatorListener(ParsingDownloadDialog parsingDownloadDialog, String str) {
        this.dialog = parsingDownloadDialog;
        this.preContent = str;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        boolean z = true;
        int i = ParsingDownloadDialog.DEFAULT_CODE;
        ParsingDownloadDialog parsingDownloadDialog = this.dialog;
        ci.k_2.f("this$0", parsingDownloadDialog);
        String str = this.preContent;
        ci.k_2.f("$preContent", str);
        ci.k_2.f("it", valueAnimator);
        // On a parse error the frame only stops the stored animator, if there is one. Cancel fires
        // the animator's cancel and end callbacks.
        if (ParsingDownloadDialog.isParsingError(parsingDownloadDialog.getMainViewModel().getParseState())) {
            Logger.tag("ParsingAndDownloadDialog").writeFormatted(3, "showDownloading parserOrDownloadFail break on update");
            ValueAnimator valueAnimator2 = parsingDownloadDialog.downloadAnimator;
            if (valueAnimator2 == null) {
                return;
            }
            valueAnimator2.cancel();
            return;
        }
        DownloadRequest request = qh.u_2.J(parsingDownloadDialog.getMainViewModel().getDownloadRequests());
        // z starts true and is cleared when no request is picked or its code is not 2003.
        if (request == null || request.type != 2003) {
            z = false;
        }
        // A finished download stops the animation once an ad can be shown
        if (z) {
            FragmentActivity activity = parsingDownloadDialog.getActivity();
            if (activity != null) {
                AdHelper.INSTANCE.getClass();
                // When both checks fail the animation keeps running, so a finished download still
                // shows progress while no ad is available.
                if (!AdHelper.canShowAnyAd(activity) && !AdHelper.hasReadyAd()) {
                    z = false;
                }
            } else {
                z = false;
            }
            if (z) {
                Logger.tag("ParsingAndDownloadDialog").writeFormatted(3, "showDownloading isDownloadSuccess break on update");
                ValueAnimator valueAnimator3 = parsingDownloadDialog.downloadAnimator;
                if (valueAnimator3 != null) {
                    valueAnimator3.cancel();
                    return;
                }
                return;
            }
        }
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue instanceof Integer) {
            int intValue = ((Number) animatedValue).intValue();
            ParsingDialogBinding parsingDialogBinding = parsingDownloadDialog.binding;
            // A null binding passes a null view to setColoredPercentText. A value that is not an
            // Integer skips the text, but the button below is still shown.
            parsingDownloadDialog.setColoredPercentText(str, intValue, parsingDialogBinding != null ? parsingDialogBinding.progressText : null);
        }
        parsingDownloadDialog.showBackgroundButton();
    }
}
