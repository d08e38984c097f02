/*
 * A click listener whose handler does nothing when its view is clicked.
 */
package app.home;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int noId = HomeFragment.NO_ID;
    }
}
