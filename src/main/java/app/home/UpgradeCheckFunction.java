/*
 * Takes a source URL and a skip flag and opens the parsing dialog for that URL from the home
 * screen. It runs only while the fragment's activity is alive, skip is false, and neither a
 * ForceUpgradeDialog nor a NormalUpgradeDialog is among the fragment's child fragments, so the
 * parsing dialog never appears over an upgrade prompt. The dialog gets the VIP state from the view
 * model and a ShowTypeCallback. A returned dialog is kept in the fragment's downloadAd until that
 * callback clears it.
 */
package app.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.dialog.parser.BaseParserDialog;
import app.dialog.ParsingDialogs;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class UpgradeCheckFunction extends Lambda implements Function2 {
    public final HomeFragment fragment;

    public UpgradeCheckFunction(HomeFragment homeFragment) {
        super(2);
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String sourceUrl = (String) obj;
        // Unboxing a null second argument throws NullPointerException.
        boolean skip = ((Boolean) obj2).booleanValue();
        HomeFragment homeFragment = this.fragment;
        FragmentActivity activity = homeFragment.getActivity();
        // Checking isDestroyed keeps the dialog off an activity that has already been torn down.
        if (activity != null && !activity.isDestroyed() && !skip) {
            Fragment forceUpgradeDialog = homeFragment.getChildFragmentManager().findFragmentByTag("ForceUpgradeDialog");
            Fragment normalUpgradeDialog = homeFragment.getChildFragmentManager().findFragmentByTag("NormalUpgradeDialog");
            if (forceUpgradeDialog == null && normalUpgradeDialog == null) {
                int noId = HomeFragment.NO_ID;
                LinkViewModel homeViewModel = homeFragment.getHomeViewModel();
                boolean isVip = homeViewModel.isVip();
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                // The dialog is shown on the activity's fragment manager, while the upgrade check
                // above looks at the fragment's child manager.
                BaseParserDialog dialog = ParsingDialogs.show(isVip, fragmentManager, sourceUrl, "home", new ShowTypeCallback(homeFragment));
                // A null return leaves any earlier downloadAd in place.
                if (dialog != null) {
                    homeFragment.downloadAd = dialog;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
