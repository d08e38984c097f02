/*
 * Click listener that paints the clicked view black; MEASURED_STATE_MASK is 0xff000000, which is
 * opaque black as an ARGB color.
 */
package colorpicker;

import android.view.View;

import androidx.core.view.ViewCompat;

import ig.ins.saver.video.downloader.app.utils.view.ColorGridView;

import java.util.Random;

public final class BlackClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        Random random = ColorGridView.random;
        view.setBackgroundColor(ViewCompat.MEASURED_STATE_MASK);
    }
}
