/*
 * Holds the upgrade dialog's close icon, its two action labels, the content text and the version
 * name, each set once from the constructor.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The binding of dialog_normal_upgrade: the root and the views NormalUpgradeDialog uses. */
public final class NormalUpgradeBinding {
    public final ConstraintLayout root;

    public final AppCompatImageView close;

    public final AppCompatTextView updateLater;

    public final AppCompatTextView updateNow;

    public final AppCompatTextView upgradeContent;

    public final AppCompatTextView versionName;

    /**
     * The root field takes the third argument, the ConstraintLayout that follows close, not the
     * first. Every other field takes the argument of its own name.
     */
    public NormalUpgradeBinding(ConstraintLayout layout, AppCompatImageView close, ConstraintLayout root,
            AppCompatTextView updateLater, AppCompatTextView updateNow, AppCompatTextView upgradeContent,
            AppCompatTextView versionName) {
        this.root = root;
        this.close = close;
        this.updateLater = updateLater;
        this.updateNow = updateNow;
        this.upgradeContent = upgradeContent;
        this.versionName = versionName;
    }
}
