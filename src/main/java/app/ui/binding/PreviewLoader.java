/*
 * Inflates the preview layout and finds its pager, dots indicator and caption by id, exposing them
 * as final fields. The inflate method builds the detached layout, and the constructor does the
 * lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import ins.freevideodownload.pro.R;

/** The views of activity_download_preview: the pager of a post's items, its dots and caption. */
public final class PreviewLoader {
    public final ConstraintLayout layout;
    public final ViewPager2 viewPager;
    public final DotsIndicator indicator;
    public final AppCompatTextView textView;

    /**
     * Each findViewById returns null if its id is absent from the given layout.
     */
    public PreviewLoader(ConstraintLayout layout) {
        this.layout = layout;
        this.viewPager = layout.findViewById(R.id.view_pager);
        this.indicator = layout.findViewById(R.id.indicator);
        this.textView = layout.findViewById(R.id.text_view);
    }

    public static PreviewLoader inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied and the view stays
        // unattached until the caller adds it. The cast fails if the layout's root is not a
        // ConstraintLayout.
        return new PreviewLoader((ConstraintLayout) inflater.inflate(R.layout.activity_download_preview, null, false));
    }
}
