/*
 * View model holding three MutableStateFlow streams of ApiResult<PageResult> for the user page,
 * plus a pageData field and a volatile loaded flag. Each flow is built by its own singleton
 * factory lambda and starts with the value null, so collectors see null before any real result
 * arrives.
 */
package app.user;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.internal.Lambda;
import app.userparse.PageResult;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import app.userparse.ApiResult;

public final class UserPageViewModel extends ViewModel {
    public PageResult pageData;
    public final MutableStateFlow<ApiResult<PageResult>> mediaItems;
    public final MutableStateFlow<ApiResult<PageResult>> pageEvents;
    /**
     * Being volatile, loaded shows writes from one thread to readers on other threads without
     * locking.
     */
    public volatile boolean loaded;
    public final MutableStateFlow<ApiResult<PageResult>> pageStatus;

    public UserPageViewModel() {
        DefaultMediaFlowFactory mediaFactory = DefaultMediaFlowFactory.INSTANCE;
        // Note the pairing as written: the event factory fills pageStatus and the page factory
        // fills pageEvents.
        this.mediaItems = mediaFactory.invoke();
        DefaultEventFlowFactory eventFactory = DefaultEventFlowFactory.INSTANCE;
        this.pageStatus = eventFactory.invoke();
        DefaultPageFlowFactory pageFactory = DefaultPageFlowFactory.INSTANCE;
        this.pageEvents = pageFactory.invoke();
    }

    /**
     * Each factory is a stateless singleton, and each invoke returns a new, independent flow.
     */
    public static final class DefaultPageFlowFactory extends Lambda<MutableStateFlow<ApiResult<PageResult>>> implements Function0<MutableStateFlow<ApiResult<PageResult>>> {
        public static final DefaultPageFlowFactory INSTANCE = new DefaultPageFlowFactory();

        public DefaultPageFlowFactory() {
            super(0);
        }

        @Override
        public final MutableStateFlow<ApiResult<PageResult>> invoke() {
            // The initial null value means consumers of these flows must handle a null result, as
            // the coroutines in this package do.
            return StateFlowKt.MutableStateFlow(null);
        }
    }

    public static final class DefaultMediaFlowFactory extends Lambda<MutableStateFlow<ApiResult<PageResult>>> implements Function0<MutableStateFlow<ApiResult<PageResult>>> {
        public static final DefaultMediaFlowFactory INSTANCE = new DefaultMediaFlowFactory();

        public DefaultMediaFlowFactory() {
            super(0);
        }

        @Override
        public final MutableStateFlow<ApiResult<PageResult>> invoke() {
            return StateFlowKt.MutableStateFlow(null);
        }
    }

    public static final class DefaultEventFlowFactory extends Lambda<MutableStateFlow<ApiResult<PageResult>>> implements Function0<MutableStateFlow<ApiResult<PageResult>>> {
        public static final DefaultEventFlowFactory INSTANCE = new DefaultEventFlowFactory();

        public DefaultEventFlowFactory() {
            super(0);
        }

        @Override
        public final MutableStateFlow<ApiResult<PageResult>> invoke() {
            return StateFlowKt.MutableStateFlow(null);
        }
    }
}
