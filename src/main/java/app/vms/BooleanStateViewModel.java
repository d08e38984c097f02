/*
 * Holds loading and refreshing flags as LiveData, each starting false.
 */
package app.vms;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class BooleanStateViewModel extends ViewModel {
    public final MutableLiveData<Boolean> mutableLoading;
    public final MutableLiveData<Boolean> networkError;
    public final MutableLiveData<Boolean> mutableRefreshing;
    public final MutableLiveData<Boolean> storageLess;

    public BooleanStateViewModel() {
        MutableLiveData loading = new MutableLiveData();
        loading.setValue(false);
        this.mutableLoading = loading;
        // networkError is the same object as mutableLoading, as storageLess is mutableRefreshing
        // below, so a value set on one is read through the other.
        this.networkError=this.mutableLoading;

        MutableLiveData refreshing = new MutableLiveData();
        refreshing.setValue(false);
        this.mutableRefreshing = refreshing;
        this.storageLess=this.mutableRefreshing;
    }
}
