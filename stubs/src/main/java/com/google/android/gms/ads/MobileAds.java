// Stand-in for AdMob's MobileAds: initialization (one ready adapter, answered on the main looper) and the request configuration.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.Collections;
import java.util.Map;

public final class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";
    private static volatile RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialize(context, null);
    }

    /**
     * No setup happens: the listener always gets a single READY adapter with zero latency, whereas
     * AdMob initializes its adapters and reports each one's real state.
     */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        StandInAds.post(() -> {
            if (listener != null) {
                listener.onInitializationComplete(status());
            }
        });
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    private static InitializationStatus status() {
        final AdapterStatus ready = new AdapterStatus() {
            @Override
            public State getInitializationState() {
                return State.READY;
            }

            @Override
            public String getDescription() {
                return "Ready";
            }

            @Override
            public int getLatency() {
                return 0;
            }
        };
        return new InitializationStatus() {
            @Override
            public Map<String, AdapterStatus> getAdapterStatusMap() {
                return Collections.singletonMap("com.google.android.gms.ads.MobileAds", ready);
            }
        };
    }
}
