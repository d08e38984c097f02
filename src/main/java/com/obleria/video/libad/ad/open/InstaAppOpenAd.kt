/*
 * Loads and shows one Google app-open ad each time the process comes back to the foreground. The
 * activity lifecycle callbacks keep the latest created, started or resumed activity in
 * currentActivity. The ProcessLifecycleOwner ON_START hook then shows the held ad on that
 * activity, if its simple class name is in the configured list and canShow passes. Loading is
 * gated by the loading flag, the click limit, VIP status and an attempt counter kept in the
 * companion, which every instance shares. The load callback stores the ad, its load time and its
 * mediation name, and canShow reads the load time to apply a one-hour expiry.
 */
package com.obleria.video.libad.ad.open

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.adcache.AdManager
import app.adcallback.FullScreenCallback
import app.adcallback.PaidEventListener
import app.ads2.BaseAd
import app.ads2.GenericAd
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.internal.ads.r21
import ig.ins.saver.video.downloader.app.app.App

class InstaAppOpenAd(
    app: App,
    placement: String
) : GenericAd(placement), Application.ActivityLifecycleCallbacks, LifecycleObserver {
    val application: Application = app

    var appOpenAd: AppOpenAd? = null

    private var currentActivity: Activity? = null

    init {
        val adConfig = AdManager.adConfig
        // maxShowCount lives in the companion, so each construction overwrites the shared cap and
        // the last instance built sets it.
        maxShowCount = adConfig.maxShowOpenAdCount
        // The list is also in the companion, so each new instance appends the names again;
        // contains still works when names are duplicated.
        showOpenAdActNameList.addAll(adConfig.showOpenAdActNames)
        // From this point the instance receives activity and process callbacks, even before the
        // listener fields below are set.
        app.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

    }

    /**
     * These initializers run after init because they are declared after it; init never uses them,
     * and only the load and show paths read them.
     */
    private val paidEventListener = PaidEventListener(this)
    private val fullScreenCallback = FullScreenCallback(this)

    /**
     * While a reload is in flight the ad counts as unavailable, even if an earlier ad is still
     * held.
     */
    override fun isAdAvailable(): Boolean = appOpenAd != null && !loading
    override fun canShow(): Boolean {
        // Expires is 3,600,000 ms. An ad loaded at time t can be shown up to t + 1 h, so at 59
        // minutes it may show and at 61 minutes it may not.
        return isAdAvailable() && !pending && System.currentTimeMillis() - loadTime < Expires && !BaseAd.ClickLimiter.isClickLimitReached() && !BaseAd.ClickLimiter.isVipUser()
    }

    companion object {
        private const val TAG = "InstaAppOpenAd"
        private const val Expires = 3600000L
        private var loadAttemptCount = 0
        var maxShowCount = 2
        private val showOpenAdActNameList = ArrayList<String>()
    }

    override fun load(activity: Activity) {
        // A call through load always counts as a new attempt.
        loadAd(true)
    }

    fun loadAd(countAttempt: Boolean) {

        if (loading) {
            if (r21.a(Log.DEBUG)) {
                Log.d(TAG, "want to load break is loading :$placement ${getAdUnitId(false)}")
            }
            return // 返回避免重复请求
        }
        if (BaseAd.ClickLimiter.isClickLimitReached()) {
            if (r21.a(Log.DEBUG)) {
                Log.d(TAG, "want to load break click :$placement ${getAdUnitId(false)}")
            }
            return
        }
        if (BaseAd.ClickLimiter.isVipUser()) {
            if (r21.a(Log.DEBUG)) {
                Log.d(TAG, "want to load break vip :$placement ${getAdUnitId(false)}")
            }
            return
        }

        // Only counted calls raise the counter. A failed load lowers it again, so only loads that
        // succeed or are still pending use up the budget.
        if (countAttempt) {
            loadAttemptCount++
        }

        // With maxShowCount 2, the third counted call makes the counter 3 and is refused. The
        // counter is not lowered here, so later calls, counted or not, stay refused unless a
        // failing load lowers it.
        if (loadAttemptCount > maxShowCount) {
            if (r21.a(Log.DEBUG)) {
                Log.d(TAG, "want to load break load count :$placement ${getAdUnitId(false)}")
            }
            return
        }
        // The flag is set before the asynchronous request, so overlapping calls hit the early
        // return at the top.
        loading = true
        AppOpenAd.load(
            application.applicationContext,
            getAdUnitId(true), AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    r21.b(TAG, "onAdFailedToLoad: ${loadAdError.message}")
                    loading = false
                    if (adResponse != null) {
                        loadAdError.message
                    }
                    loadAttemptCount--
                    onLoadFailed()
                    statistics.reportLoadFailure(
                        loadAdError.responseInfo?.mediationAdapterClassName,
                        loadAdError.code,
                        loadAdError.message,
                        placement
                    )
                }

                override fun onAdLoaded(ad: AppOpenAd) {
                    r21.b(
                        TAG,
                        "onAdLoaded(${placement}:${getAdUnitId(false)})"
                    )
                    // The new ad replaces any earlier one, and loadTime is reset below, so the
                    // expiry in canShow counts from this load.
                    appOpenAd = ad
                    mediationName = ad.responseInfo?.mediationAdapterClassName
                    appOpenAd?.onPaidEventListener = paidEventListener
                    loading = false

                    adResponse?.c()
                    loadTime = System.currentTimeMillis()
                    retryCount = 0
                    statistics.reportLoadSuccess(placement, mediationName)
                }
            }
        )
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The comparison uses simple class names, not identity, so destroying any activity of the
        // same class clears the reference, while destroying an activity of another class leaves
        // it.
        if (this.currentActivity?.javaClass?.simpleName == activity.javaClass.simpleName) {
            currentActivity = null
        }
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        // Nothing is shown if no activity has been tracked yet, or if the tracked one has been
        // cleared on destroy.
        currentActivity?.let { activity ->
            if (showOpenAdActNameList.contains(activity.javaClass.simpleName)) {
                if (canShow()) {
                    // The callback is attached just before show, so it applies to the ad that is
                    // actually displayed.
                    appOpenAd?.fullScreenContentCallback = fullScreenCallback
                    appOpenAd?.show(activity)
                }
            }
        }
    }
}
