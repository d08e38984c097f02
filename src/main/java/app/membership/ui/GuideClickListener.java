package app.membership.ui;

import android.view.View;

import com.lib.seeding.membership.billing.BillingClientLifecycle;
import ig.ins.saver.video.downloader.app.membership.MembershipGuideActivity;

public final class GuideClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MembershipGuideActivity.Companion companion = MembershipGuideActivity.companion;
        // Restore asks the store for the user's purchases again; billing applies what it finds as at
        // the start (a purchased item makes the user VIP, none leaves them non-VIP).
        BillingClientLifecycle.Companion.getInstance(view.getContext().getApplicationContext()).querySubscriptionPurchases();
    }
}
