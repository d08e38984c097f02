/*
 * Supplies InsMediaViewModel instances built from the stored application and both repositories,
 * for use with ViewModelProvider.
 */
package app.vms;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ig.ins.saver.video.downloader.app.app.App;

import app.data.DownloadRepository;
import app.data.MediaRepository;

public final class InsMediaViewModelFactory implements ViewModelProvider.Factory {
   public final Application app;
   public final DownloadRepository insUserRepository;
   public final MediaRepository insMediaRepository;

    public InsMediaViewModelFactory(App application, DownloadRepository insUserRepository, MediaRepository insMediaRepository) {
        this.app = application;
        this.insUserRepository = insUserRepository;
        this.insMediaRepository = insMediaRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts any supertype of InsMediaViewModel, such as ViewModel
        // itself. Each call returns a new instance, and any other class makes create throw
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(InsMediaViewModel.class))
            return (T) new InsMediaViewModel(this.app, this.insUserRepository, this.insMediaRepository);
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
