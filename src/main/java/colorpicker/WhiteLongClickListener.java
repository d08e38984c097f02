/*
 * Long-click listener that paints the view white, since -1 as an ARGB int is 0xffffffff, and
 * returns true to consume the event.
 */
package colorpicker;

import android.view.View;

import ig.ins.saver.video.downloader.app.utils.view.ColorGridView;

import java.util.Random;

public final class WhiteLongClickListener implements View.OnLongClickListener {

    @Override
    public boolean onLongClick(View view) {
        Random random = ColorGridView.random;
        view.setBackgroundColor(-1);
        return true;
    }
}
