/*
 * ViewModelProvider factory that builds UserPageViewModel2 from the media repository, download
 * repository and billing lifecycle given at construction. A requested class that
 * UserPageViewModel2 cannot be assigned to is rejected with IllegalArgumentException.
 */
package app.user;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import com.lib.seeding.membership.billing.BillingClientLifecycle;
import app.data.DownloadRepository;
import app.data.MediaRepository;

public final class DownloadViewModelFactory implements ViewModelProvider.Factory {
    public final DownloadRepository userRepository;
    public final MediaRepository mediaRepository;
    public final BillingClientLifecycle billingLifecycle;

    /**
     * Only the two repositories are null-checked. billingClientLifecycle is stored as given and
     * can be null.
     */
    public DownloadViewModelFactory(MediaRepository insMediaRepository, DownloadRepository insUserRepository, BillingClientLifecycle billingClientLifecycle) {
        Intrinsics.checkNotNullParameter(insMediaRepository, "insMediaRepository");
        Intrinsics.checkNotNullParameter(insUserRepository, "insUserRepository");
        this.mediaRepository = insMediaRepository;
        this.userRepository = insUserRepository;
        this.billingLifecycle = billingClientLifecycle;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // isAssignableFrom means a request for UserPageViewModel2 or for any supertype of it, such
        // as ViewModel, gets a new UserPageViewModel2.
        if (cls.isAssignableFrom(UserPageViewModel2.class)) {
            BillingClientLifecycle billingClientLifecycle = this.billingLifecycle;
            MediaRepository insMediaRepository = this.mediaRepository;
            DownloadRepository insUserRepository = this.userRepository;
            // The arguments go in media, download, billing order, which differs from the order of
            // this factory's constructor parameters.
            return (T) new UserPageViewModel2(insMediaRepository, insUserRepository, billingClientLifecycle);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
