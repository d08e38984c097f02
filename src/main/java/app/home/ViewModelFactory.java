/*
 * A ViewModelProvider factory that builds LinkViewModel from the app, the download and media
 * repositories, and the billing lifecycle it is given. Every LinkViewModel it creates receives the
 * same instances.
 */
package app.home;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lib.seeding.membership.billing.BillingClientLifecycle;

import app.data.DownloadRepository;
import app.data.MediaRepository;
import ig.ins.saver.video.downloader.app.app.App;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final BillingClientLifecycle billingLifecycle;
    public final DownloadRepository insUserRepository;
    public final MediaRepository insMediaRepository;

    public ViewModelFactory(App app, DownloadRepository downloadRepository, MediaRepository mediaRepository, BillingClientLifecycle billingClientLifecycle) {
        this.application = app;
        this.insUserRepository = downloadRepository;
        this.insMediaRepository = mediaRepository;
        this.billingLifecycle = billingClientLifecycle;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // isAssignableFrom also accepts any supertype of LinkViewModel, e.g. a request for
        // ViewModel itself also gets a LinkViewModel.
        if (cls.isAssignableFrom(LinkViewModel.class)) {
            return (T) new LinkViewModel(this.application, this.insUserRepository, this.insMediaRepository, this.billingLifecycle);
        }
        // Any other requested class fails at once with IllegalArgumentException.
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
