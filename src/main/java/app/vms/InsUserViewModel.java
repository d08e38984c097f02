package app.vms;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.flow.Flow;

import app.data.DownloadRepository;

public final class InsUserViewModel extends AndroidViewModel {
    public final LiveData userLiveData;

    public InsUserViewModel( Application application, DownloadRepository insUserRepository) {
        super(application);
        new MutableLiveData();
        MutableLiveData isLoading = new MutableLiveData();
        isLoading.setValue(false);
        MutableLiveData refreshing = new MutableLiveData();
        refreshing.setValue(false);
        MutableLiveData MetaList = new MutableLiveData();
        Flow userFlow = insUserRepository.userFlow;
        // asLiveData collects userFlow only while userLiveData has active observers.
        this.userLiveData = FlowLiveDataConversions.asLiveData(userFlow);
    }
}
