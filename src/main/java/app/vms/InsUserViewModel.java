/*
 * Exposes the repository's userFlow as LiveData for screens to observe; recentUsers is the same
 * LiveData object as userLiveData.
 */
package app.vms;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.flow.Flow;

import app.data.DownloadRepository;
import app.data.model.InsUser;
import java.util.List;

public final class InsUserViewModel extends AndroidViewModel {
    public final LiveData userLiveData;
    /** The saved users, most recently updated first: the home screen's recent users. */
    public final LiveData<List<InsUser>> recentUsers;

    public InsUserViewModel( Application application, DownloadRepository insUserRepository) {
        super(application);
        new MutableLiveData();
        MutableLiveData isLoading = new MutableLiveData();
        isLoading.setValue(false);
        MutableLiveData refreshing = new MutableLiveData();
        refreshing.setValue(false);
        MutableLiveData MetaList = new MutableLiveData();
        Flow userFlow = insUserRepository.userFlow;
        // asLiveData collects userFlow only while the LiveData has active observers, and stops a
        // short while after the last one goes away, so a screen sees updates only while it
        // observes.
        this.userLiveData = FlowLiveDataConversions.asLiveData(userFlow);
        this.recentUsers = this.userLiveData;
    }
}
