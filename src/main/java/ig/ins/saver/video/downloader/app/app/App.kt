package ig.ins.saver.video.downloader.app.app

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.init.initAd
import app.analytics2.ThinkingTracker
import app.config.RemoteConfigManager
import app.core.AppHolder
import app.data.DownloadRepository
import app.data.MediaRepository
import com.lib.seeding.membership.billing.BillingClientLifecycle
import fensadex.FensaDexDao
import ig.ins.saver.video.downloader.app.data.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import localsave.LocalSaveDao
import logging.ForwardingLogger
import logging.Logger
import vipdiscount.VipDiscountDao

/**
 * The manifest's application: the process-wide holder of the app's services, wired once in onCreate
 * before any activity starts.
 */
class App : Application() {

    /**
     * Bound to the main looper, so work posted from any thread runs on the UI thread.
     */
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The daily counters (membership page, parsing ad); analyticsLazy is the same lazy.
     */
    @JvmField
    val localSaveDao: Lazy<LocalSaveDao> = lazy { database.getMediaDao() }

    @JvmField
    val analyticsLazy: Lazy<LocalSaveDao> = localSaveDao

    /**
     * The daily advanced-parsing limits.
     */
    @JvmField
    val cacheLazy: Lazy<FensaDexDao> = lazy { database.getDownloadDao() }

    /**
     * The saved Instagram users; also reached as getAppRepository() and provideAppRepository().
     */
    val userRepository: DownloadRepository by lazy { DownloadRepository(database.getSettingsDao()) }

    /**
     * The saved media with their items; also reached as getFeatureRepository() and
     * provideMediaRepository().
     */
    val mediaRepository: MediaRepository by lazy { MediaRepository(database.getHistoryDao(), database.getFavoriteDao()) }

    /**
     * The limited-discount records; also reached as getSettingsRepository().
     */
    val settingsRepository: VipDiscountDao
        @JvmName("vipDiscountDao") get() = database.getCollectionDao()

    /**
     * Play Billing: products, purchases and the VIP state; also reached as getBillingClient() and
     * provideBillingClientLifecycle().
     */
    val billingClient: BillingClientLifecycle
        @JvmName("billingClientLifecycle") get() = BillingClientLifecycle.getInstance(this)

    fun getBillingClient(): BillingClientLifecycle = billingClient

    fun provideBillingClientLifecycle(): BillingClientLifecycle = billingClient

    private val database: AppDatabase
        get() = AppDatabase.getInstance(this)

    fun getAppRepository(): DownloadRepository = userRepository

    fun provideAppRepository(): DownloadRepository = userRepository

    fun getFeatureRepository(): MediaRepository = mediaRepository

    /** The two repositories under the property names the saved-user pages read. */
    val featureRepository: MediaRepository
        @JvmName("featureRepositoryOf") get() = mediaRepository
    val appRepository: DownloadRepository
        @JvmName("appRepositoryOf") get() = userRepository

    fun provideMediaRepository(): MediaRepository = mediaRepository

    fun getSettingsRepository(): VipDiscountDao = settingsRepository

    override fun onCreate() {
        super.onCreate()
        instance = this
        // PrefsStore and the other context-free helpers read the application from here.
        AppHolder.application = this
        Logger.logger.sinks.add(ForwardingLogger())
        ThinkingTracker.init(this)
        // Remote config: the console's values, then each later update, reach their readers.
        RemoteConfigManager.fetchAndActivate()
        // Connects to Play Billing, which then loads the products and restores the purchases.
        billingClient.onCreate(ProcessLifecycleOwner.get())
        // AdMob and the ad placements, once billing has told whether the user is VIP.
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch { initAd(this@App) }
    }

    companion object {
        @get:JvmName("instanceOf")
        lateinit var instance: App

        /**
         * True until the first launcher of this process has decided where to go.
         */
        @JvmField
        var isColdStart = true

        @JvmStatic
        fun getInstance(): App = instance

        fun instance(): App = instance

        @JvmStatic
        fun getContext(): Context = instance
    }
}
