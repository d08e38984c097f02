/*
 * Inflates dialog_exit_confirm, attaches it to the parent when asked, and finds the preview card,
 * ad slot and two buttons by id. container and root are the same FrameLayout, so content placed in
 * container changes root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.card.MaterialCardView;

import ins.freevideodownload.pro.R;

/**
 * The views of dialog_exit_confirm that ExitConfirmDialog uses; the root is also the container.
 */
public final class DialogExitConfirmBinding {
    public final FrameLayout root;

    public final FrameLayout container;

    public final MaterialCardView previewCard;

    public final FrameLayout adContainer;

    public final AppCompatButton btnCancel;

    public final AppCompatButton btnOk;

    public DialogExitConfirmBinding(FrameLayout root, MaterialCardView previewCard, FrameLayout adContainer,
                                    AppCompatButton btnCancel, AppCompatButton btnOk) {
        this.root = root;
        this.container = root;
        this.previewCard = previewCard;
        this.adContainer = adContainer;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
    }

    public static DialogExitConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false and added by hand afterwards, so the returned root is always
        // the inflated view; inflating with attach true would return the parent instead.
        View root = inflater.inflate(R.layout.dialog_exit_confirm, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // root is cast to FrameLayout, so the layout's top element must be one.
        return new DialogExitConfirmBinding((FrameLayout) root, root.findViewById(R.id.preview_card),
                root.findViewById(R.id.ad_container), root.findViewById(R.id.btn_cancel), root.findViewById(R.id.btn_ok));
    }
}
