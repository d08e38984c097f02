/*
 * Keeps a Google NativeAd that expires after a set time and draws it into a caller's container.
 * Subclasses fetch the ad through requestAd, which load calls, and fill the views in populateView.
 * renderInto first checks canShow, which combines expiry with the daily click limit and VIP state.
 * It then builds a NativeAdView from the given layout, swaps its media placeholder for a MediaView
 * and replaces the container's contents.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.widget.ImageView;

import ads.nativead.AdmobNativeAd;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.r21;

import ins.freevideodownload.pro.R;

/**
 * 原生广告基类。
 */
public abstract class BaseNativeAd extends BaseAd {

    public boolean loading2;
    /**
     * Google 原生广告对象
     */
    public NativeAd nativeAd;
    /**
     * 是否为刷新模式
     */
    public boolean refreshMode;

    public int layoutRes;

    public ViewGroup container;
    /**
     * 广告有效期（毫秒），-1 表示不过期
     */
    public long adValidityMillis = 1000 * 60 * 30;

    /**
     * 刷新模式下的有效期（毫秒），-1 表示不过期
     */
    public long refreshIntervalMillis = 1000 * 30;


    /**
     * 构造函数
     */
    public BaseNativeAd(String adUnitId) {
        super(adUnitId);
    }


    /**
     * 判断广告是否可用
     */
    @Override
    public final boolean isAdAvailable() {
        // With no ad, the result is unavailable in either mode.
        if (nativeAd == null) {
            return false;
        }

        // refreshMode picks the window: 30,000 ms when refreshing, otherwise 1,800,000 ms (30
        // minutes), and -1 turns expiry off. Example: an ad loaded 20 s ago is available in both
        // modes, and one loaded 40 s ago is available only outside refresh mode.
        if (refreshMode) {
            if (refreshIntervalMillis == -1) return true;
            return System.currentTimeMillis() - loadTime < refreshIntervalMillis;
        } else {
            if (adValidityMillis == -1) return true;
            return System.currentTimeMillis() - loadTime < adValidityMillis;
        }
    }

    /**
     * 请求广告，由子类实现。
     */
    public abstract void requestAd();


    @Override
    public final void load(Activity activity) {
        // The activity is not used; loading is left entirely to requestAd.
        this.requestAd();
    }

    /**
     * 判断广告是否可展示
     */
    @Override
    public final boolean canShow() {
        // Unlike the interstitial check, no 60-second interval applies here.
        return this.isAdAvailable() && !BaseAd.ClickLimiter.isClickLimitReached() && !BaseAd.ClickLimiter.isVipUser();
    }

    /**
     * 渲染广告到指定容器
     */
    @Override
    public final boolean renderInto(ViewGroup container, int layoutResId) {
        if (this.canShow()) {
            if (r21.a(Log.WARN)) {
                Log.w("BaseNativeAd", "Native Ad is shown " + this.placement + " " + this.getAdUnitId(false));
            }
            Context context = container.getContext();
            if (context != null) {
                try {
                    // A destroyed Activity gets no views; contexts that are not an Activity are
                    // used as they are.
                    if (!(context instanceof Activity) || !((Activity) context).isDestroyed()) {
                        NativeAdView adView = new NativeAdView(context);
                        LayoutInflater.from(context).inflate(layoutResId, adView, true);

                        // The cast sits inside the try, so a ClassCastException lands in the catch
                        // and the method returns false.
                        BaseNativeAd admobAd = (AdmobNativeAd) this;
                        // We'll add a MediaView and populate all the other views.
                        MediaView mediaView = new MediaView(context);
                        mediaView.setId(R.id.media);
                        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
                        NativeAd ad = admobAd.nativeAd;
                        mediaView.setMediaContent(ad != null ? ad.getMediaContent() : null);
                        ViewStub stub = adView.findViewById(R.id.media_placeholder);

                        // The placeholder stub is replaced in place: the MediaView takes the
                        // stub's index and layout params, so it appears where the layout put the
                        // stub. A layout without the stub gets no MediaView.
                        if (stub != null) {
                            ViewParent stubParent = stub.getParent();
                            Intrinsics.checkNotNullExpressionValue(stubParent, "stub.parent");
                            if (stubParent instanceof ViewGroup) {
                                ViewGroup parent = (ViewGroup) stubParent;
                                int index = parent.indexOfChild(stub);
                                parent.removeViewInLayout(stub);
                                parent.addView(mediaView, index, stub.getLayoutParams());
                            }
                        }


                        // Runs after the MediaView is in the tree, so R.id.media can be looked up
                        // in adView during populateView.
                        populateView(adView);

                        container.setVisibility(View.VISIBLE);
                        // Old children are removed so that the container holds only this ad view.
                        container.removeAllViews();
                        container.addView(adView);

                        return true;
                    }
                } catch (Exception e) {
                    // Any exception while building the view is printed, and the method falls
                    // through to return false.
                    e.printStackTrace();
                }
            }
        }
        return false;
    }


    /**
     * Google Native SDK 填充回调
     */
    public abstract void populateView(NativeAdView adView);


}
