/*
 * Supplies InsUserViewModel instances built from the stored application and repository, for use
 * with ViewModelProvider.
 */
package app.vms;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ig.ins.saver.video.downloader.app.app.App;

import app.data.DownloadRepository;

public final class InsUserViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final DownloadRepository userRepository;

    public InsUserViewModelFactory(App application, DownloadRepository insUserRepository) {
        this.application = application;
        this.userRepository = insUserRepository;
    }

    @Override
    public <T extends ViewModel> T create( Class<T> modelClass) {
        // Any supertype of InsUserViewModel, ViewModel included, also passes this check. Each call
        // builds a new instance, and any other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(InsUserViewModel.class)) {
            return (T) new InsUserViewModel(this.application, this.userRepository);
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
