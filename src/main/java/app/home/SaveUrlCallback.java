/*
 * Takes a URL string and shows the home fragment's Instagram guide dialog for it through
 * HomeFragment.showInstaGuideDialog.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveUrlCallback extends Lambda implements Function1 {
    public final HomeFragment fragment;

    public SaveUrlCallback(HomeFragment homeFragment) {
        super(1);
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument throws ClassCastException. Null passes through the cast unchanged.
        String sourceUrl = (String) obj;
        HomeFragment.showInstaGuideDialog(this.fragment, sourceUrl);
        return Unit.INSTANCE;
    }
}
