/*
 * Immutable holder pairing an ad id with its AdType source and AdConfig; it is the value type of
 * CacheHolder's cache map.
 */
package ads3;

import kotlin.jvm.internal.Intrinsics;

import app.ads2.AdType;

import com.obleria.video.libad.ad.banner.AdConfig;

public final class AdLoadParams {
    public final AdConfig config;
    public final String adId;
    public final AdType source;
    public AdLoadParams(String adId, AdType source, AdConfig AdConfig) {
        // Only adId is null-checked, so source and config may be null.
        Intrinsics.checkParameterIsNotNull(adId, "adId");
        this.adId = adId;
        this.source = source;
        config = AdConfig;
    }
}
