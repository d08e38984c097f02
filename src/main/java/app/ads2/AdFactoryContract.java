/*
 * Declares one factory method that builds a BaseAd from an app, an ad type, a placement and a
 * config.
 */
package app.ads2;

import com.obleria.video.libad.ad.banner.AdConfig;

import ig.ins.saver.video.downloader.app.app.App;

/**
 * 广告工厂会根据AdType，placement，AdConfig 构建一个BaseAd
 */
public interface AdFactoryContract {

    BaseAd createAd(App app, AdType type, String placement, AdConfig adConfig);

}
