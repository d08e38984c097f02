/*
 * Holds four views of one layout, a root layout, a button, an inner container and a card, in final
 * fields set once from the constructor arguments in the same order.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

public final class ButtonCardBinding {
    public final ConstraintLayout root;

    public final AppCompatButton button;

    public final ConstraintLayout container;

    public final MaterialCardView card;

    public ButtonCardBinding(ConstraintLayout root, AppCompatButton button, ConstraintLayout container, MaterialCardView card) {
        this.root = root;
        this.button = button;
        this.container = container;
        this.card = card;
    }
}
