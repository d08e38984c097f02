package com.lib.seeding.membership.billing

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.core.PrefsStore
import billing.BillingCallback
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.play_billing.i
import com.google.android.gms.internal.play_billing.p
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.Logger
import app.collections.u_2
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService

class BillingClientLifecycle private constructor(private val context: Context) :
    DefaultLifecycleObserver,
    p4.h_2, p4.c_2, p4.f_2, p4.g_2 {

    companion object {
        private const val TAG = "BillingClientLifecycle"

        @Volatile
        private var INSTANCE: BillingClientLifecycle? = null

        /**
         * Ids of the subscription products whose details are queried.
         */
        private val listeners: Lazy<CopyOnWriteArrayList<String>> = lazy { CopyOnWriteArrayList<String>() }
        private val mainHandler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

        fun getListeners(): CopyOnWriteArrayList<String> = listeners.value

        fun getInstance(applicationContext: Context): BillingClientLifecycle =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: BillingClientLifecycle(applicationContext).also { INSTANCE = it }
            }
    }

    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Delay before the next reconnection attempt; doubled after each attempt, up to 15 minutes.
     */
    private var retryDelayMs: Long = 1000

    private val purchaseFlow: MutableStateFlow<List<Purchase>?> =
        MutableStateFlow(value = null)

    /**
     * Whether the latest purchase list contains a purchased (not pending) item.
     */
    val flow: Flow<Boolean?> =
        purchaseFlow.map { purchases -> purchases?.let { updateLocalVipState(it, "flow") } }

    private val purchaseUpdateEvent = MutableLiveData<List<Purchase>>()

    val productDetailsFlow: MutableStateFlow<List<p4.e_2>> = MutableStateFlow(emptyList())

    var callback: BillingCallback? = null

    /* Billing client, connection, cached data */
    private var cachedPurchases: List<Purchase>? = null
    private lateinit var billingClient: p4.b_2
    private val productDetailsList = ArrayList<p4.e_2>()

    /**
     * Create a new BillingClient in onCreate().
     * Since the BillingClient can only be used once, we need to create a new instance
     * after ending the previous connection to the Google Play Store in onDestroy().
     */
    override fun onCreate(owner: LifecycleOwner) {
        Logger.tag(TAG).log(Log.DEBUG, "ON_CREATE")

        @Suppress("SENSELESS_COMPARISON")
        if (context == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }
        billingClient = p4.b_2(context, this)
        if (!billingClient.n()) {
            Logger.tag(TAG).log(Log.DEBUG, "BillingClient: Start connection...")
            startConnection()
        }
    }

    /**
     * Handle a result from querying of purchases and report an updated list to the UI/ViewModel.
     */
    override fun d(billingResult: BillingResult, purchasesList: MutableList<Purchase>) {
        if (billingResult.a != BillingResponseCode.OK) return  // Early exit
        processPurchases("search", purchasesList)
    }

    /**
     * Receives the product details query result and keeps the subscription products
     * in productDetailsList and productDetailsFlow.
     */
    override fun e(billingResult: BillingResult, productDetailsList: ArrayList<p4.e_2>) {
        val responseCode = billingResult.a
        val debugMessage = billingResult.b
        when (responseCode) {
            BillingResponseCode.OK -> {
                Logger.tag(TAG).log(Log.DEBUG, "onProductDetailsResponse: OK: productDetailsList: $productDetailsList")
                processProductDetails(productDetailsList)
            }
            BillingResponseCode.ITEM_UNAVAILABLE,
            BillingResponseCode.FEATURE_NOT_SUPPORTED,
            BillingResponseCode.ITEM_NOT_OWNED,
            BillingResponseCode.USER_CANCELED -> {
                Log.w(TAG, "onProductDetailsResponse - Unexpected error: $responseCode $debugMessage")
            }
            else -> {
                Log.e(TAG, "onProductDetailsResponse: $responseCode $debugMessage")
            }
        }
    }

    override fun f(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val responseCode = billingResult.a
        val debugMessage = billingResult.b

        Logger.tag(TAG).log(Log.DEBUG, "onPurchasesUpdated: $responseCode $debugMessage")
        when (responseCode) {
            BillingResponseCode.OK -> {
                if (purchases == null) {
                    Logger.tag(TAG).log(Log.DEBUG, "onPurchasesUpdated: null purchase list")
                }
                processPurchases("buy", purchases)

                callback?.onPurchaseResult(billingResult)
            }
            BillingResponseCode.USER_CANCELED -> {
                Log.i(TAG, "onPurchasesUpdated: User canceled the purchase")

                callback?.onPurchaseCanceled()
            }
            BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Log.i(TAG, "onPurchasesUpdated: The user already owns this item")

                callback?.onPurchaseResult(billingResult)
            }
            BillingResponseCode.DEVELOPER_ERROR -> {
                Log.e(TAG, "onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The product ID must match and the APK you " +
                        "are using must be signed with release keys."
                )
            }
            else -> {
            }
        }
    }

    override fun g(billingResult: BillingResult) {
        val responseCode = billingResult.a
        val debugMessage = billingResult.b
        Logger.tag(TAG).log(Log.DEBUG, "onBillingSetupFinished: $responseCode $debugMessage")
        when (responseCode) {
            BillingResponseCode.OK -> {
                /*
                 *   The billing client is ready. You can now query product details
                 *   and purchases here...
                 */
                querySubscriptionProductDetails()
                querySubscriptionPurchases()
            }
        }
    }

    override fun h() {
        retryBillingServiceConnection()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Logger.tag(TAG).log(Log.DEBUG, "ON_DESTROY")
        if (billingClient.n()) {
            // BillingClient can only be used once. -- close/release BillingClient resources
            Logger.tag(TAG).log(Log.DEBUG, "BillingClient can only be used once -- closing connection")
            val client = billingClient
            client.f.b(com.google.android.gms.internal.ads.m_2.e(12))
            try {
                if (client.d != null) {
                    client.d.b()
                }
                if (client.h != null) {
                    val serviceConnection = client.h
                    synchronized(serviceConnection.a) {
                        serviceConnection.c = null
                        serviceConnection.b = true
                    }
                }
                if (client.h != null && client.g != null) {
                    p.d("BillingClient", "Unbinding from service.")
                    client.e.unbindService(client.h)
                    client.h = null
                }
                client.g = null
                val executorService: ExecutorService? = client.t
                if (executorService != null) {
                    executorService.shutdownNow()
                    client.t = null
                }
            } catch (e: Exception) {
                p.f("BillingClient", "There was an exception while ending connection!", e)
            } finally {
                client.a = 3
            }
        }
    }

    /**
     * Queries the user's existing subscription purchases; the result is delivered to [d].
     */
    fun querySubscriptionPurchases() {
        if (!billingClient.n()) {
            Log.e(TAG, "querySubscriptionPurchases: BillingClient is not ready")
            billingClient.o(this)
        }
        val client = billingClient
        val billingLogger: p4.r
        val billingResult: BillingResult
        val errorCode: Int
        if (!client.n()) {
            billingLogger = client.f
            billingResult = com.android.billingclient.api.b_2.j
            errorCode = 2
        } else if (TextUtils.isEmpty("subs")) {
            p.e("BillingClient", "Please provide a valid product type.")
            billingLogger = client.f
            billingResult = com.android.billingclient.api.b_2.e
            errorCode = 50
        } else {
            if (client.t(p4.n_2(client, "subs", this), 30000L, p4.a0_2(client, 0, this), client.p()) != null) {
                return
            }
            billingResult = client.r()
            billingLogger = client.f
            errorCode = 25
        }
        billingLogger.a(com.google.android.gms.internal.ads.m_2.d(errorCode, 9, billingResult))
        d(billingResult, i.D)
    }

    /**
     * Specify a callback that will receive billing events.
     * The BillingClientStateListener.onBillingSetupFinished event will be received once
     * a connection to the Google Play Store is ready.
     */
    fun startConnection() {
        Logger.tag(TAG).log(Log.DEBUG, "startConnection ")
        billingClient.o(this)
    }

    /**
     * Finds the cached product details for the given product ID.
     */
    fun findProductDetails(productId: String): p4.e_2? {
        return productDetailsList.find {
            it.c == productId   // id = product identifier
        }
    }

    suspend fun isVip(): Boolean {
        return flow.first() ?: false
    }

    /**
     * Computes whether the list holds a purchased (not pending) item; the "search" and "buy"
     * flows also store the result locally.
     */
    private fun updateLocalVipState(purchasesList: List<Purchase>?, flow: String): Boolean {
        var haveEffectPurchase = false
        when (flow) {
            "search" -> {
                // A raw purchase state of 4 means pending (2), anything else purchased (1)
                haveEffectPurchase = purchasesList?.any { purchase ->
                    (if (purchase.c.optInt("purchaseState", 1) != 4) 1 else 2) == 1
                } ?: false
                PrefsStore.getInstance().putBoolean("user_is_vip", haveEffectPurchase)
                Logger.tag(TAG).log(Log.DEBUG, "updateLocalVipState: search: haveEffectPurchase: $haveEffectPurchase")
            }
            "buy" -> {
                haveEffectPurchase = purchasesList?.any { purchase ->
                    (if (purchase.c.optInt("purchaseState", 1) != 4) 1 else 2) == 1
                } ?: false
                PrefsStore.getInstance().putBoolean("user_is_vip", haveEffectPurchase)
                Logger.tag(TAG).log(Log.DEBUG, "updateLocalVipState: buy: haveEffectPurchase: $haveEffectPurchase")
            }
            "flow" -> {
                haveEffectPurchase = purchasesList?.any { purchase ->
                    (if (purchase.c.optInt("purchaseState", 1) != 4) 1 else 2) == 1
                } ?: false
                Logger.tag(TAG).log(Log.DEBUG, "updateLocalVipState: flow: haveEffectPurchase: $haveEffectPurchase")
            }
        }
        return haveEffectPurchase
    }

    private fun processProductDetails(productDetailsList: List<p4.e_2>) {
        if (productDetailsList.isEmpty()) {
            Logger.tag(TAG).log(Log.DEBUG, "processProductDetails: productDetailsList.isEmpty()")
            Log.e(
                TAG,
                "processProductDetails: Expected \$, " +
                        "Found null ProductDetails. " +
                        "Check to see if the products you requested are correctly published " +
                        "in the Google Play Console."
            )
        }
        val subscriptionProductDetails = productDetailsList.filter { productDetails ->
            productDetails.d/*productType*/ == "subs"
        }
        this.productDetailsList.addAll(subscriptionProductDetails)
        this.productDetailsFlow.value = subscriptionProductDetails
    }

    private fun processPurchases(
        flow: String,
        purchasesList: List<Purchase>?
    ) {
        Logger.tag(TAG).log(Log.DEBUG, "processPurchases: ${purchasesList?.size ?: "null"} purchase(s)")
        purchasesList?.let {
            /**
             * Do nothing if the purchases are no different from the cached ones.
             */
            val unchanged = purchasesList == cachedPurchases
            if (!unchanged) {
                cachedPurchases = purchasesList
            }
            if (unchanged) {
                Logger.tag(TAG).log(Log.DEBUG, "processPurchases: Purchase list has not changed")
                return  // Nothing changed
            }
            /**
             * Acknowledge all unacknowledged purchases.
             */
            purchasesList.filter { purchase ->
                !purchase.c.optBoolean(
                    "acknowledged",
                    true
                )
            }.forEach { purchase ->
                acknowledgePurchases(purchase)
            }

            /**
             * Log purchase list to see if we have acknowledged all purchases.
             */
            logAcknowledgementStatus(purchasesList)
        }

        scope.launch {
            updateLocalVipState(purchasesList, flow)
            purchaseFlow.value = purchasesList
        }
    }

    /**
     * Acknowledges a single purchase with the billing client.
     */
    private fun acknowledgePurchases(purchase: Purchase) {
        val purchaseToken = purchase.c.optString("token", purchase.c.optString("purchaseToken"))
            ?: throw IllegalArgumentException("Purchase token must be set")
        val acknowledgePurchaseParams = p4.a_2()
        acknowledgePurchaseParams.a = purchaseToken
        val client = billingClient
        val listener = androidx.datastore.preferences.protobuf.e_2()
        val billingLogger: p4.r
        val billingResult: BillingResult
        val errorCode: Int
        if (!client.n()) {
            billingLogger = client.f
            billingResult = com.android.billingclient.api.b_2.j
            errorCode = 2
        } else if (TextUtils.isEmpty(acknowledgePurchaseParams.a)) {
            p.e("BillingClient", "Please provide a valid purchase token.")
            billingLogger = client.f
            billingResult = com.android.billingclient.api.b_2.g
            errorCode = 26
        } else if (!client.l) {
            billingLogger = client.f
            billingResult = com.android.billingclient.api.b_2.b
            errorCode = 27
        } else {
            if (client.t(
                    p4.l_2(client, acknowledgePurchaseParams, listener),
                    30000L,
                    p4.y_2(client, 0, listener),
                    client.p()
                ) != null
            ) {
                return
            }
            billingResult = client.r()
            billingLogger = client.f
            errorCode = 25
        }
        billingLogger.a(com.google.android.gms.internal.ads.m_2.d(errorCode, 3, billingResult))
        androidx.datastore.preferences.protobuf.e_2.i(billingResult)
    }

    /**
     * Waits until product ids are registered, then queries their subscription details;
     * the result is delivered to [e].
     */
    private fun querySubscriptionProductDetails() {
        Logger.tag(TAG).log(Log.DEBUG, "querySubscriptionProductDetails: ")
        scope.launch(Dispatchers.IO) {
            val paramsBuilder = p4.i.a_2(0)
            Logger.tag(TAG).log(Log.DEBUG, "querySubscriptionProductDetails: productIds: ${getListeners()}")
            while (getListeners().isEmpty()) {
                delay(1000L)
                Logger.tag(TAG).log(Log.DEBUG, "querySubscriptionProductDetails: check: ${getListeners()}")
            }
            val productList = ArrayList<p4.i.b_2>()
            for (productId in u_2.W(getListeners())) {
                val productBuilder = p4.i.b_2.a_2()
                productBuilder.a = productId
                productBuilder.b = "subs"
                @Suppress("SENSELESS_COMPARISON")
                if (productId == null) {
                    throw IllegalArgumentException("Product id must be provided.")
                }
                productList.add(p4.i.b_2(productBuilder))
            }
            if (productList.isEmpty()) {
                throw IllegalArgumentException("Product list cannot be empty.")
            }
            val productTypes = HashSet<String>()
            for (product in productList) {
                if ("play_pass_subs" != product.b) {
                    productTypes.add(product.b)
                }
            }
            if (productTypes.size > 1) {
                throw IllegalArgumentException("All products should be of the same product type.")
            }
            paramsBuilder.a = com.google.android.gms.internal.play_billing.e_2.v(productList)
            val client = billingClient
            val queryParams = p4.i(paramsBuilder)
            val billingResult: BillingResult
            if (!client.n()) {
                billingResult = com.android.billingclient.api.b_2.j
                client.f.a(com.google.android.gms.internal.ads.m_2.d(2, 7, billingResult))
                e(billingResult, ArrayList())
            } else if (!client.p_2) {
                p.e("BillingClient", "Querying product details is not supported.")
                billingResult = com.android.billingclient.api.b_2.o
                client.f.a(com.google.android.gms.internal.ads.m_2.d(20, 7, billingResult))
                e(billingResult, ArrayList())
            } else if (client.t(
                    p4.b0_2(client, queryParams, this@BillingClientLifecycle),
                    30000L,
                    p4.c0_2(client, this@BillingClientLifecycle),
                    client.p()
                ) == null
            ) {
                billingResult = client.r()
                client.f.a(com.google.android.gms.internal.ads.m_2.d(25, 7, billingResult))
                e(billingResult, ArrayList())
            }
        }
    }

    private fun logAcknowledgementStatus(purchasesList: List<Purchase>) {
        var ack_yes = 0
        var ack_no = 0
        purchasesList.forEach { purchase ->
            if (purchase.c.optBoolean("acknowledged", true)) ack_yes++
            else ack_no++
        }
        Logger.tag(TAG).log(Log.DEBUG, "logAcknowledgementStatus: acknowledged=$ack_yes unacknowledged=$ack_no")
    }

    /**
     * Schedules a reconnection with exponential backoff.
     */
    private fun retryBillingServiceConnection() {
        mainHandler.value.postDelayed({
            startConnection()
        }, retryDelayMs)
        Logger.tag(TAG).log(Log.DEBUG, "retryBillingServiceConnection: $retryDelayMs ms")
        retryDelayMs = minOf(retryDelayMs * 2, 900000L)
    }
}
