/*
 * Holds a shared Handler and a Runnable that pushes a captured value into a MutableLiveData when
 * run. LiveData.setValue must be called on the main thread, so the Runnable has to run there
 * rather than on a worker thread.
 */
package app.core;

import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

/*=app.core.MainThread=*/
public final class MainThread {

    /*=app.core.MainThread.handler=*/
    public static Handler handler;

    /*=app.core.MainThread.PostValue=*/
    public static final class PostValue<T> implements Runnable {

        /*=app.core.MainThread.PostValue.liveData=*/
        public final MutableLiveData<T> liveData;
        /*=app.core.MainThread.PostValue.value=*/
        public final T value;

        public PostValue(MutableLiveData liveData, Boolean value) {
            this.liveData = liveData;
            this.value = (T) value;
        }

        @Override
        public final void run() {
            liveData.setValue(value);
        }
    }
}
