package app.ui.dialog;

import android.view.View;

/**
 * For places that need a click listener where a tap must have no effect.
 */
public final class EmptyClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // Consumes the click without doing anything.
    }

}
