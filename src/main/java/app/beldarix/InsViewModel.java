/*
 * Holds the browser screen's shared state: a list of captured media items, the current media entry
 * and user, and loading, error and refresh flags, each a MutableLiveData reachable under two field
 * names. Two more flags are built lazily. The constructor calls setValue, so it must run on the
 * main thread. Kotlin lazy delegates by default build their value once per instance under a lock.
 * getUserState reaches the same object as userStateSource$delegate through a second delegate.
 */
package app.beldarix;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.data.model.InsMedia;
import app.data.model.InsMediaItem;
import app.data.model.InsUser;

import app.data.DownloadRepository;
import app.data.MediaRepository;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class InsViewModel extends AndroidViewModel {
    public final Application application;
    public final DownloadRepository userRepository;
    public final MediaRepository mediaRepository;
    /**
     * Built from the shared stateFlowSource factory on the first getStateFlowSource call, and it
     * starts at false.
     */
    public final Lazy stateFlowSource$delegate;
    public final MutableLiveData<List<InsMediaItem>> mediaItemsLiveData;
    public final MutableLiveData<List<InsMediaItem>> mediaItems;
    public final MutableLiveData<InsMedia> userLiveData;
    public final MutableLiveData<InsMedia> user;
    public final MutableLiveData<InsUser> mediaLiveData;
    public final MutableLiveData<InsUser> media;
    public final MutableLiveData<Boolean> loadingLiveData;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<Boolean> errorLiveData;
    public final MutableLiveData<Boolean> error;
    public final MutableLiveData<Boolean> refreshLiveData;
    public final MutableLiveData<Boolean> refresh;
    public final Lazy userStateSource$delegate;
    public final Lazy userState$delegate;
    
    public InsViewModel(final Application application, final DownloadRepository insUserRepository, final MediaRepository insMediaRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(insUserRepository, "insUserRepository");
        Intrinsics.checkNotNullParameter(insMediaRepository, "insMediaRepository");
        this.application = application;
        this.userRepository = insUserRepository;
        this.mediaRepository = insMediaRepository;
        this.stateFlowSource$delegate = LazyKt.lazy(InsViewModel$Companion$stateFlowSource$2.INSTANCE);
        final MutableLiveData<String> homeText = new MutableLiveData<>();
        homeText.setValue("This is home Fragment");
        final MutableLiveData<List<InsMediaItem>> itemList = new MutableLiveData<>();
        // Starts as an empty list, not null, so readers that copy the current list always find a
        // value.
        itemList.setValue(new ArrayList<>());
        this.mediaItemsLiveData = itemList;
        // Both names refer to this one LiveData, and the other paired fields below work the same
        // way, so a write through either name reaches the observers of both.
        this.mediaItems = itemList;
        final MutableLiveData<InsMedia> user = new MutableLiveData<>();
        this.userLiveData = user;
        this.user = user;
        final MutableLiveData<InsUser> media = new MutableLiveData<>();
        this.mediaLiveData = media;
        this.media = media;
        final MutableLiveData<Boolean> loading = new MutableLiveData<>();
        // The three flags start at false, not null, so unboxing a current value does not throw.
        loading.setValue(false);
        this.loadingLiveData = loading;
        this.loading = loading;
        final MutableLiveData<Boolean> error = new MutableLiveData<>();
        error.setValue(false);
        this.errorLiveData = error;
        this.error = error;
        final MutableLiveData<Boolean> refresh = new MutableLiveData<>();
        refresh.setValue(false);
        this.refreshLiveData = refresh;
        this.refresh = refresh;
        this.userStateSource$delegate = LazyKt.lazy(InsViewModel$Companion$userStateSource$2.INSTANCE);

        // Exposes the lazily created user state source
        final class InsViewModel$userState$2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public InsViewModel$userState$2() {
                super(0);
            }

            @Override // bi.a_2
            public final Object invoke() {
                // Returns the value of userStateSource$delegate and creates it on the first call,
                // so every path yields one MutableLiveData per view model.
                return (MutableLiveData) InsViewModel.this.userStateSource$delegate.getValue();
            }
        }
        this.userState$delegate = LazyKt.lazy(new InsViewModel$userState$2());
    }

    /** The reload flag of the browser tab, which InitObserverCoroutine collects. */
    public final MutableStateFlow<Boolean> getStateFlowSource() {
        return (MutableStateFlow<Boolean>) this.stateFlowSource$delegate.getValue();
    }

    /** The user-state flag (the same LiveData as userStateSource). */
    public final MutableLiveData<Boolean> getUserState() {
        return (MutableLiveData<Boolean>) this.userState$delegate.getValue();
    }
}
