/*
 * Inflates activity_membership_guide without a parent and resolves its ten child views in the
 * constructor through required. If an id is absent, required throws a NullPointerException that
 * names the resource. This class does not implement ViewBinding, so callers reach the inflated
 * layout through the root field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ins.freevideodownload.pro.R;

/**
 * The views of activity_membership_guide that the membership page binds.
 */
public final class MembershipGuideBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView closeAciv;
    public final AppCompatTextView restoreActv;
    public final ConstraintLayout titleCl;
    public final RecyclerView productRecyclerView;
    public final RecyclerView productRecyclerView2;
    public final ViewStub type1SubscriptionVs;
    public final ConstraintLayout confirmCl;
    public final AppCompatTextView productManagerDescActv;
    public final AppCompatTextView tosActv;
    public final AppCompatTextView policyActv;

    private MembershipGuideBinding(ConstraintLayout root) {
        this.root = root;
        this.closeAciv = required(root, R.id.close_aciv);
        this.restoreActv = required(root, R.id.restore_actv);
        this.titleCl = required(root, R.id.title_cl);
        this.productRecyclerView = required(root, R.id.product_recycler_view);
        this.productRecyclerView2 = required(root, R.id.product_recycler_view2);
        // This field keeps the stub itself. Once the stub is inflated, it leaves the hierarchy and
        // its content takes its place, so views inside that content cannot be reached through this
        // field.
        this.type1SubscriptionVs = required(root, R.id.type1_subscription_vs);
        this.confirmCl = required(root, R.id.confirm_cl);
        this.productManagerDescActv = required(root, R.id.product_manager_desc_actv);
        this.tosActv = required(root, R.id.tos_actv);
        this.policyActv = required(root, R.id.policy_actv);
    }

    public static MembershipGuideBinding inflate(LayoutInflater inflater) {
        // The cast fails unless the layout's top element is a ConstraintLayout. Because there is
        // no parent, the root's own XML layout parameters are dropped.
        return new MembershipGuideBinding((ConstraintLayout) inflater.inflate(R.layout.activity_membership_guide, null, false));
    }

    /**
     * T is inferred from the field being assigned, so a view of the wrong class throws a
     * ClassCastException at that assignment in the constructor.
     */
    private static <T extends View> T required(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
