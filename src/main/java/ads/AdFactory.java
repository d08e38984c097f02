/*
 * Builds the ad object for a requested ad type by switching on the enum constant's position. Each
 * ad gets the ad unit string. Native and banner ads also get the ad config, and only the app-open
 * ad receives the app.
 */
package ads;

import ads.nativead.AdmobNativeAd;
import ads.nativead.RefreshingNativeAd;

import app.ads.BannerAd;
import app.ads.interstitial.InsInterstitialAd;
import app.ads.interstitial.OpenInterstitialAd;
import app.ads.loader.AdLoaderFive;
import app.ads2.AdFactoryContract;
import app.ads2.AdType;
import app.ads2.BaseAd;

import com.obleria.video.libad.ad.banner.AdConfig;
import com.obleria.video.libad.ad.open.InstaAppOpenAd;

import ig.ins.saver.video.downloader.app.app.App;

public final class AdFactory implements AdFactoryContract {
    @Override
    public final BaseAd createAd(App app, AdType adType, String str, AdConfig adConfig) {
        // The mapping depends on declaration order: position 0 and any position above 7 return
        // null, and reordering AdType's constants would change which class is built.
        int ordinal = adType.ordinal();
        // Unknown ad types yield no ad
        BaseAd obj = null;
        if (ordinal == 1) {
            obj = new InsInterstitialAd(str);
        } else if (ordinal == 2) {
            obj = new OpenInterstitialAd(str);
        } else if (ordinal == 3) {
            obj = new AdmobNativeAd(str, adConfig);
        } else if (ordinal == 4) {
            obj = new RefreshingNativeAd(str, adConfig);
        } else if (ordinal == 5) {
            obj = new AdLoaderFive(str);
        } else if (ordinal == 6) {
            obj = new BannerAd(str, adConfig);
        } else if (ordinal == 7) {
            obj = new InstaAppOpenAd(app, str);
        }
        return obj;
    }
}
