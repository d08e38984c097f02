/*
 * Holds the privacy dialog's cancel and OK buttons, the details text and a preview card, each
 * stored once from the constructor's arguments.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

/**
 * The views of dialog_privacy_policy that PrivacyPolicyDialog keeps. The root layout is held twice,
 * as root and as rootLayout.
 */
public final class PrivacyPolicyBinding {
    public final ConstraintLayout root;

    public final AppCompatButton btnCancel;

    public final AppCompatTextView btnForDetails;

    public final AppCompatButton btnOk;

    public final ConstraintLayout rootLayout;

    public final MaterialCardView previewCard;

    /**
     * btnCancel and btnOk are both AppCompatButton, and root and rootLayout are both
     * ConstraintLayout. Swapping either pair in a call compiles but binds the wrong view.
     */
    public PrivacyPolicyBinding(ConstraintLayout root, AppCompatButton btnCancel, AppCompatTextView btnForDetails,
                                AppCompatButton btnOk, ConstraintLayout rootLayout, MaterialCardView previewCard) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnForDetails = btnForDetails;
        this.btnOk = btnOk;
        this.rootLayout = rootLayout;
        this.previewCard = previewCard;
    }
}
