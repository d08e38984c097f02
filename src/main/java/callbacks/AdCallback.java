package callbacks;

/**
 * What a rewarded show tells its caller: the reward was earned, the ad failed to show, or the ad
 * was closed. Each step does nothing unless the caller overrides it.
 */
public interface AdCallback {
    default void onRewardEarned() {
    }

    default void onFailed() {
    }

    default void onAdClosed() {
    }
}
