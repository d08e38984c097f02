/*
 * Click listener whose handler only reads PrivacyPolicyDialog.DEFAULT_MODE and has no other
 * effect.
 */
package app.launcher;

import android.view.View;

public final class LauncherClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        int i = PrivacyPolicyDialog.DEFAULT_MODE;
    }
}
