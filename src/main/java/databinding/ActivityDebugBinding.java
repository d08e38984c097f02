/*
 * Inflates activity_debug without a parent and looks up all eight of its child views by id in the
 * constructor. A layout that lacks any of them therefore fails as soon as the binding is created,
 * not when the view is first used. As a ViewBinding, it hands the inflated ConstraintLayout to the
 * caller through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ig.ins.saver.video.downloader.app.base.RtlImageView;
import ins.freevideodownload.pro.R;

/** The hand-written view binding of activity_debug. */
public final class ActivityDebugBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RtlImageView backView;
    public final AppCompatTextView resetDiscount;
    public final AppCompatTextView resetDiscountId;
    public final AppCompatTextView resetFensaDex;
    public final AppCompatTextView subscription1;
    public final AppCompatTextView subscription2;
    public final AppCompatTextView subscription3;
    public final ConstraintLayout titleCl;

    /**
     * Each lookup goes through find, so the first id that cannot be found stops construction and
     * no partly filled binding is returned.
     */
    private ActivityDebugBinding(ConstraintLayout root) {
        this.root = root;
        this.backView = find(root, R.id.back_view);
        this.resetDiscount = find(root, R.id.reset_discount);
        this.resetDiscountId = find(root, R.id.reset_discount_id);
        this.resetFensaDex = find(root, R.id.reset_fensa_dex);
        this.subscription1 = find(root, R.id.subscription1);
        this.subscription2 = find(root, R.id.subscription2);
        this.subscription3 = find(root, R.id.subscription3);
        this.titleCl = find(root, R.id.title_cl);
    }

    /** Like a generated binding, a missing child fails here with its resource name. */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public static ActivityDebugBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back detached and its own XML
        // layout parameters are not applied. The cast holds only while the layout's top element is
        // a ConstraintLayout.
        return new ActivityDebugBinding((ConstraintLayout) inflater.inflate(R.layout.activity_debug, null, false));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
