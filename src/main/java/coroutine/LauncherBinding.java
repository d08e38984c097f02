/*
 * Holds the launcher screen's views in final fields, each filled once by the constructor. Nothing
 * here looks views up or inflates a layout, so the caller must find each view first, and any null
 * it passes is stored unchanged.
 */
package coroutine;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import ig.ins.saver.video.downloader.app.base.RtlImageView;
import ig.ins.saver.video.downloader.app.membership.GradientTextView;

/**
 * The views of activity_launcher that LauncherActivity keeps. The root layout is held twice, as
 * root and as rootLayout.
 */
public final class LauncherBinding {
    public final ConstraintLayout root;

    public final ContentLoadingProgressBar launcherProgressBar;

    public final RtlImageView phoneBgView;

    public final AppCompatTextView progressTextView;

    public final ConstraintLayout rootLayout;

    public final GradientTextView textView1;

    public final GradientTextView textView2;

    public final AppCompatTextView tipsView;

    /**
     * The arguments go to the fields of the same name, in the same order. The first and fifth
     * parameters are both ConstraintLayout, so passing them in swapped order still compiles.
     */
    public LauncherBinding(ConstraintLayout root, ContentLoadingProgressBar launcherProgressBar, RtlImageView phoneBgView,
                           AppCompatTextView progressTextView, ConstraintLayout rootLayout, GradientTextView textView1,
                           GradientTextView textView2, AppCompatTextView tipsView) {
        this.root = root;
        this.launcherProgressBar = launcherProgressBar;
        this.phoneBgView = phoneBgView;
        this.progressTextView = progressTextView;
        this.rootLayout = rootLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.tipsView = tipsView;
    }
}
