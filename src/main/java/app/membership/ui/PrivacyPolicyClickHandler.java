package app.membership.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Click handler that opens the privacy policy page with an ACTION_VIEW intent.
 */
public final class PrivacyPolicyClickHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public final LimitDiscountDialog owner;

    public PrivacyPolicyClickHandler(LimitDiscountDialog limitDiscountDialog) {
        super(1);
        this.owner = limitDiscountDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final kotlin.Unit invoke(View obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
        LimitDiscountDialog.Companion companion = LimitDiscountDialog.Companion;
        Fragment fragment = this.owner;
        // startActivity throws when no activity can handle the intent. The exception is caught,
        // and g_2.n is called with operation_failed instead of crashing.
        try {
            fragment.startActivity(new Intent().setAction("android.intent.action.VIEW").setData(Uri.parse("https://policy.example/privacy/")));
        } catch (Exception e) {
            e.printStackTrace();
            com.bumptech.glide.manager.g_2.n(fragment.requireContext(),
                    ins.freevideodownload.pro.R.string.operation_failed);
        }
        return kotlin.Unit.INSTANCE;
    }
}
