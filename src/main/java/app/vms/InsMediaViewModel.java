package app.vms;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.StateFlowKt;

import app.data.model.InsMediaWithItems;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import java.util.List;

import app.data.DownloadRepository;
import app.data.MediaRepository;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class InsMediaViewModel extends ViewModel {
    public final MediaRepository insMediaRepository;
    public final StateFlow<Boolean> isLoading;
    public final Flow<List<InsMediaWithItems>> mediaList;
    public final MutableLiveData<InsMediaWithItems> mutableMedia;
    public final MutableLiveData<InsMediaWithItems> media;
    /** Raised while the home screen shows a parse in progress. */
    public final MutableLiveData<Boolean> parsingLoading = new MutableLiveData<>(false);
    /**
     * The selection shared by the Downloads list and its dialogs: the list sets the clicked post
     * (selectedItem), the options dialog reads it as selectedMedia, and its delete button raises
     * deleteRequested, which the list reads as showDeleteConfirm.
     */
    public final MutableLiveData<InsMediaWithItems> selectedItem = new MutableLiveData<>();
    public final MutableLiveData<InsMediaWithItems> selectedMedia = selectedItem;
    public final MutableLiveData<Boolean> showDeleteConfirm = new MutableLiveData<>();
    public final MutableLiveData<Boolean> deleteRequested = showDeleteConfirm;

    public InsMediaViewModel(Application application, DownloadRepository insUserRepository, MediaRepository insMediaRepository) {
        super();
        this.insMediaRepository = insMediaRepository;
        new MutableLiveData();
        new MutableLiveData().setValue(false);
        new MutableLiveData().setValue(false);
        new MutableLiveData().setValue(false);
        this.isLoading = StateFlowKt.MutableStateFlow(false);
        Flow mediaList = insMediaRepository.mediaFlow;
        // Exposes the repository's flow as is; nothing here filters it.
        this.mediaList = mediaList;
        new MutableLiveData();
        // Starts with no value, so observers see nothing until the first fetch posts.
        this.mutableMedia = new MutableLiveData();
        // Same object as mutableMedia, so results posted there reach observers of media.
        this.media = this.mutableMedia;
    }

    /**
     * Loads the saved post with this id and its items off the main thread and posts it to media
     * (null when there is no such post): the preview's source.
     */
    public final void fetchInsMediaWithItemsById(long mediaId) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FetchInsMediaWithItemsSuspend(this, mediaId, null));
    }
}
