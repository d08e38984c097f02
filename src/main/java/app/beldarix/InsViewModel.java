package app.beldarix;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.data.model.InsMedia;
import app.data.model.InsMediaItem;
import app.data.model.InsUser;

import app.data.DownloadRepository;
import app.data.MediaRepository;

import app.support.k_2;

import java.util.ArrayList;
import java.util.List;

import ph.m_2;

/**
 * Holds state for the web screen. Each pair of fields, such as mediaItemsLiveData and mediaItems,
 * refers to one shared LiveData instance. A write through either name is therefore seen through
 * both.
 */
public final class InsViewModel extends AndroidViewModel {
    public final Application application;
    public final DownloadRepository userRepository;
    public final MediaRepository mediaRepository;
    public final m_2 stateFlowSource$delegate;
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
    public final m_2 userStateSource$delegate;
    public final m_2 userState$delegate;
    
    public InsViewModel(final Application application, final DownloadRepository insUserRepository, final MediaRepository insMediaRepository) {
        super(application);
        k_2.f("application", application);
        k_2.f("insUserRepository", insUserRepository);
        k_2.f("insMediaRepository", insMediaRepository);
        this.application = application;
        this.userRepository = insUserRepository;
        this.mediaRepository = insMediaRepository;
        this.stateFlowSource$delegate = new m_2<>(InsViewModel$Companion$stateFlowSource$2.INSTANCE);
        final MutableLiveData<String> homeText = new MutableLiveData<>();
        homeText.j("This is home Fragment");
        final MutableLiveData<List<InsMediaItem>> itemList = new MutableLiveData<>();
        // The item list starts as an empty list rather than null, so readers can build on it
        // without a null case.
        itemList.j(new ArrayList<>());
        this.mediaItemsLiveData = itemList;
        this.mediaItems = itemList;
        final MutableLiveData<InsMedia> user = new MutableLiveData<>();
        this.userLiveData = user;
        this.user = user;
        final MutableLiveData<InsUser> media = new MutableLiveData<>();
        this.mediaLiveData = media;
        this.media = media;
        final MutableLiveData<Boolean> loading = new MutableLiveData<>();
        // loading, error and refresh all start at false, so observers never see an unset value.
        loading.j(false);
        this.loadingLiveData = loading;
        this.loading = loading;
        final MutableLiveData<Boolean> error = new MutableLiveData<>();
        error.j(false);
        this.errorLiveData = error;
        this.error = error;
        final MutableLiveData<Boolean> refresh = new MutableLiveData<>();
        refresh.j(false);
        this.refreshLiveData = refresh;
        this.refresh = refresh;
        // userStateSource and userState are built from factories rather than created here.
        this.userStateSource$delegate = new m_2<>(InsViewModel$Companion$userStateSource$2.INSTANCE);

        // Exposes the lazily created user state source
        final class InsViewModel$userState$2 extends ci.m_2 implements bi.a_2 {
            public InsViewModel$userState$2() {
                super(0);
            }

            @Override // bi.a_2
            public final Object c() {
                // userState hands back the same LiveData that userStateSource holds, so both names
                // share one value.
                return (MutableLiveData) InsViewModel.this.userStateSource$delegate.getValue();
            }
        }
        this.userState$delegate = new m_2<>(new InsViewModel$userState$2());
    }
}
