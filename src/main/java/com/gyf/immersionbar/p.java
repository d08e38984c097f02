/*
 * Fragment that forwards its lifecycle callbacks to the delegate in A while A is set: activity
 * creation, configuration change, resume and view destruction. After onDestroyView the delegate is
 * dropped, so later callbacks do nothing until A is assigned again.
 */
package com.gyf.immersionbar;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class p extends Fragment {
    public j_2 A;

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        j_2 delegate = this.A;
        if (delegate != null) {
            getResources().getConfiguration();
            delegate.a();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        j_2 delegate = this.A;
        if (delegate != null) {
            delegate.b();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        j_2 delegate = this.A;
        if (delegate != null) {
            delegate.c();
            // Cleared after the final callback, so the fragment stops forwarding and no longer
            // holds the delegate.
            this.A = null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        j_2 delegate = this.A;
        if (delegate != null) {
            delegate.d();
        }
    }
}
