package app.user;

import androidx.lifecycle.ViewModel;

import app.data.AesGcmKeyManager;
import app.support.Lambda;
import app.userparse.PageResult;
import core.Lazy;
import functions.AnimationEndCallback;

/**
 * Page state for the user page. Each of the three flows is built on first access from its own
 * factory and starts from toStateFlow(null).
 */
public final class UserPageViewModel extends ViewModel {
    public PageResult pageData;
    public final Lazy mediaItems;
    public final Lazy pageEvents;
    /**
     * Marked volatile so a write on one thread is seen by reads on other threads.
     */
    public volatile boolean loaded;
    public final Lazy pageStatus;

    public UserPageViewModel() {
        DefaultMediaFlowFactory mediaFactory = DefaultMediaFlowFactory.INSTANCE;
        this.mediaItems = new Lazy(mediaFactory);
        DefaultEventFlowFactory eventFactory = DefaultEventFlowFactory.INSTANCE;
        this.pageStatus = new Lazy(eventFactory);
        DefaultPageFlowFactory pageFactory = DefaultPageFlowFactory.INSTANCE;
        this.pageEvents = new Lazy(pageFactory);
    }

    /**
     * The three factories have identical bodies. Each Lazy runs its own factory once, so each
     * field holds its own result.
     */
    public static final class DefaultPageFlowFactory extends Lambda implements AnimationEndCallback {
        public static final DefaultPageFlowFactory INSTANCE = new DefaultPageFlowFactory();

        public DefaultPageFlowFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return AesGcmKeyManager.toStateFlow(null);
        }
    }

    public static final class DefaultMediaFlowFactory extends Lambda implements AnimationEndCallback {
        public static final DefaultMediaFlowFactory INSTANCE = new DefaultMediaFlowFactory();

        public DefaultMediaFlowFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return AesGcmKeyManager.toStateFlow(null);
        }
    }

    public static final class DefaultEventFlowFactory extends Lambda implements AnimationEndCallback {
        public static final DefaultEventFlowFactory INSTANCE = new DefaultEventFlowFactory();

        public DefaultEventFlowFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return AesGcmKeyManager.toStateFlow(null);
        }
    }
}
