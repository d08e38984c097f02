/*
 * Lets ViewModelProvider build an InsViewModel from the app instance and the two repositories
 * given to this factory.
 */
package app.beldarix;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.data.DownloadRepository;
import app.data.MediaRepository;

import kotlin.jvm.internal.Intrinsics;

import ig.ins.saver.video.downloader.app.app.App;

public final class InsViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final DownloadRepository userRepository;
    public final MediaRepository mediaRepository;
    
    /**
     * application is not checked here; a null one fails only later, when create passes it to the
     * InsViewModel constructor.
     */
    public InsViewModelFactory(final App application, final DownloadRepository insUserRepository, final MediaRepository insMediaRepository) {
        Intrinsics.checkNotNullParameter(insUserRepository, "insUserRepository");
        Intrinsics.checkNotNullParameter(insMediaRepository, "insMediaRepository");
        this.application = application;
        this.userRepository = insUserRepository;
        this.mediaRepository = insMediaRepository;
    }
    
    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(final Class<T> clazz) {
        // isAssignableFrom is true for InsViewModel and for its supertypes, so asking for
        // ViewModel.class also returns an InsViewModel; an unrelated class throws
        // IllegalArgumentException.
        if (clazz.isAssignableFrom(InsViewModel.class)) {
            return (T) new InsViewModel(this.application, this.userRepository, this.mediaRepository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
