/*
 * Keeps one Google Play Billing connection tied to a lifecycle owner and turns its subscription
 * purchases into a VIP flag. onCreate builds the client and connects. A successful setup queries
 * product details for the ids in getListeners() and the existing subscription purchases, while a
 * disconnect schedules a reconnect with growing delays on the main thread. Purchase lists from
 * queries or new buys pass through processPurchases, which drops repeats, acknowledges
 * unacknowledged items, stores the VIP flag in PrefsStore and publishes the list on purchaseFlow,
 * from which flow, purchaseObserver and isVip derive. onDestroy ends the connection, so the next
 * onCreate must build a new client.
 */
package com.lib.seeding.membership.billing

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.core.PrefsStore
import billing.BillingCallback
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import billing.VipStatusFlow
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
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Registers itself as every billing listener it implements, so all client callbacks land on this
 * one instance, obtained through getInstance.
 */
class BillingClientLifecycle private constructor(private val context: Context) :
    DefaultLifecycleObserver,
    PurchasesResponseListener, ProductDetailsResponseListener, PurchasesUpdatedListener, BillingClientStateListener {

    companion object {
        private const val TAG = "BillingClientLifecycle"

        @Volatile
        private var INSTANCE: BillingClientLifecycle? = null

        /**
         * Ids of the subscription products whose details are queried.
         */
        private val listeners: Lazy<CopyOnWriteArrayList<String>> = lazy { CopyOnWriteArrayList<String>() }
        /**
         * Retries are posted to the main looper, so startConnection runs on the main thread
         * whatever thread reported the disconnect.
         */
        private val mainHandler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

        /**
         * Returns the live list, not a copy; ids added to it are picked up by the polling loop in
         * querySubscriptionProductDetails.
         */
        fun getListeners(): CopyOnWriteArrayList<String> = listeners.value

        /**
         * Double-checked locking: the first caller's context is kept for the life of the instance
         * and contexts passed in later calls are ignored.
         */
        fun getInstance(applicationContext: Context): BillingClientLifecycle =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: BillingClientLifecycle(applicationContext).also { INSTANCE = it }
            }

        /** The VIP state of [purchases] as [self] decides it for the given flow. */
        @JvmStatic
        fun updateLocalVipState(self: BillingClientLifecycle, purchases: List<Purchase>?, flow: String): Boolean =
            self.updateLocalVipState(purchases, flow)
    }

    /**
     * SupervisorJob keeps a failing coroutine launched here from cancelling its siblings.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Delay before the next reconnection attempt; doubled after each attempt, up to 15 minutes.
     */
    private var retryDelayMs: Long = 1000

    /**
     * Null until the first purchase list is processed; a null list from a buy sets it back to
     * null.
     */
    val purchaseFlow: MutableStateFlow<List<Purchase>?> =
        MutableStateFlow(value = null)

    /**
     * Whether the latest purchase list contains a purchased (not pending) item.
     */
    val flow: Flow<Boolean?> =
        purchaseFlow.map { purchases -> purchases?.let { updateLocalVipState(it, "flow") } }

    /**
     * The VIP state of each purchase list; before the first list, the stored flag.
     */
    val purchaseObserver: Flow<Boolean> = VipStatusFlow(purchaseFlow, this)

    private val purchaseUpdateEvent = MutableLiveData<List<Purchase>>()

    /**
     * Holds only the subscription details of the latest OK response, replaced on each one.
     */
    val productDetailsFlow: MutableStateFlow<List<ProductDetails>> = MutableStateFlow(emptyList())

    /**
     * Told the outcome of purchase updates: onResult for OK and already-owned, onComplete for a
     * cancel, nothing for any other code.
     */
    var callback: BillingCallback? = null

    /* Billing client, connection, cached data */
    private var cachedPurchases: List<Purchase>? = null
    /**
     * Assigned in onCreate; any method that touches it before then throws
     * UninitializedPropertyAccessException, and each onCreate replaces it.
     */
    lateinit var billingClient: BillingClient
    /**
     * Appended to on each OK details response, so it can hold entries from several responses while
     * productDetailsFlow holds only the latest.
     */
    private val productDetailsList = ArrayList<ProductDetails>()

    /** The subscription products whose details have arrived. */
    val productDetails: List<ProductDetails> get() = productDetailsList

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
        // This instance is the purchases-updated listener, so new buys arrive in
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()
        if (!billingClient.isReady) {
            Logger.tag(TAG).log(Log.DEBUG, "BillingClient: Start connection...")
            // The setup result arrives in onBillingSetupFinished, which starts the queries.
            startConnection()
        }
    }

    /**
     * Handle a result from querying of purchases and report an updated list to the UI/ViewModel.
     */
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchasesList: List<Purchase>) {
        // A failed query leaves cachedPurchases, the stored VIP flag and purchaseFlow unchanged.
        if (billingResult.responseCode != BillingResponseCode.OK) return  // Early exit
        // The "search" flow makes updateLocalVipState store the flag in PrefsStore.
        processPurchases("search", purchasesList)
    }

    /**
     * Receives the product details query result and keeps the subscription products
     * in productDetailsList and productDetailsFlow.
     */
    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        // Only OK updates the cached details; every other code is just logged, leaving earlier
        // details in place.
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

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage

        Logger.tag(TAG).log(Log.DEBUG, "onPurchasesUpdated: $responseCode $debugMessage")
        when (responseCode) {
            BillingResponseCode.OK -> {
                if (purchases == null) {
                    Logger.tag(TAG).log(Log.DEBUG, "onPurchasesUpdated: null purchase list")
                }
                // A null list skips caching and acknowledgement but still reaches the coroutine in
                // processPurchases, which then stores false and sets purchaseFlow to null.
                processPurchases("buy", purchases)

                // processPurchases only launches its update, so the callback can hear of the
                // result before the VIP flag and purchaseFlow change.
                callback?.onResult(billingResult)
            }
            BillingResponseCode.USER_CANCELED -> {
                Log.i(TAG, "onPurchasesUpdated: User canceled the purchase")

                callback?.onComplete()
            }
            BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Log.i(TAG, "onPurchasesUpdated: The user already owns this item")

                // No purchase list is processed on this path, so the callback gets the result
                // while the VIP state is not refreshed here.
                callback?.onResult(billingResult)
            }
            // Logged only; the callback is not told, as with the codes that fall to else.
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

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Logger.tag(TAG).log(Log.DEBUG, "onBillingSetupFinished: $responseCode $debugMessage")
        // Only OK starts the queries; other setup codes are logged, and reconnection is scheduled
        // only from onBillingServiceDisconnected.
        when (responseCode) {
            BillingResponseCode.OK -> {
                /*
                 *   The billing client is ready. You can now query product details
                 *   and purchases here...
                 */
                querySubscriptionProductDetails()
                // Product details and purchases are queried independently, so their results arrive
                // in separate callbacks in either order.
                querySubscriptionPurchases()
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        // Each disconnect schedules one more attempt, with a longer delay than the last.
        retryBillingServiceConnection()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Logger.tag(TAG).log(Log.DEBUG, "ON_DESTROY")
        // Also needs onCreate to have run, since billingClient is lateinit; the next onCreate
        // builds a fresh client.
        if (billingClient.isReady) {
            // BillingClient can only be used once. -- close/release BillingClient resources
            Logger.tag(TAG).log(Log.DEBUG, "BillingClient can only be used once -- closing connection")
            billingClient.endConnection()
        }
    }

    /**
     * Queries the user's existing subscription purchases; the result is delivered to [onQueryPurchasesResponse].
     */
    fun querySubscriptionPurchases() {
        if (!billingClient.isReady) {
            Log.e(TAG, "querySubscriptionPurchases: BillingClient is not ready")
            // The query below is still sent at once; when the connection set up here succeeds,
            // onBillingSetupFinished calls this method again.
            billingClient.startConnection(this)
        }
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), this
        )
    }

    /**
     * Specify a callback that will receive billing events.
     * The BillingClientStateListener.onBillingSetupFinished event will be received once
     * a connection to the Google Play Store is ready.
     */
    fun startConnection() {
        Logger.tag(TAG).log(Log.DEBUG, "startConnection ")
        // Called from onCreate and from the posted retries; the outcome arrives in
        // onBillingSetupFinished or onBillingServiceDisconnected.
        billingClient.startConnection(this)
    }

    /**
     * Finds the cached product details for the given product ID.
     */
    fun findProductDetails(productId: String): ProductDetails? {
        // Linear search over the accumulated list; returns the first match, or null if no OK
        // response has carried that id.
        return productDetailsList.find {
            it.productId == productId   // id = product identifier
        }
    }

    suspend fun isVip(): Boolean {
        // first() returns the current value at once because purchaseFlow is a StateFlow; before
        // any list arrives that value is null, so this gives false rather than waiting.
        return flow.first() ?: false
    }

    /**
     * Computes whether the list holds a purchased (not pending) item; the "search" and "buy"
     * flows also store the result locally.
     */
    private fun updateLocalVipState(purchasesList: List<Purchase>?, flow: String): Boolean {
        // Example: one pending and one purchased item give true; only pending items, an empty list
        // or null give false.
        var haveEffectPurchase = false
        // A flow name other than the three below matches no branch, so the result is false and
        // nothing is stored.
        when (flow) {
            "search" -> {
                // A raw purchase state of 4 means pending (2), anything else purchased (1)
                haveEffectPurchase = purchasesList?.any { purchase ->
                    (if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) 1 else 2) == 1
                } ?: false
                // Empty and null lists store false as well.
                PrefsStore.getInstance().putBoolean("user_is_vip", haveEffectPurchase)
                Logger.tag(TAG).log(Log.DEBUG, "updateLocalVipState: search: haveEffectPurchase: $haveEffectPurchase")
            }
            "buy" -> {
                haveEffectPurchase = purchasesList?.any { purchase ->
                    (if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) 1 else 2) == 1
                } ?: false
                PrefsStore.getInstance().putBoolean("user_is_vip", haveEffectPurchase)
                Logger.tag(TAG).log(Log.DEBUG, "updateLocalVipState: buy: haveEffectPurchase: $haveEffectPurchase")
            }
            "flow" -> {
                haveEffectPurchase = purchasesList?.any { purchase ->
                    (if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) 1 else 2) == 1
                } ?: false
                // "flow" only computes and logs, so collecting flow never writes PrefsStore.
                Logger.tag(TAG).log(Log.DEBUG, "updateLocalVipState: flow: haveEffectPurchase: $haveEffectPurchase")
            }
        }
        return haveEffectPurchase
    }

    private fun processProductDetails(productDetailsList: List<ProductDetails>) {
        // An empty response is logged but still processed, so productDetailsFlow becomes an empty
        // list.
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
        // "subs" is the value of BillingClient.ProductType.SUBS; details of other product types
        // are dropped.
        val subscriptionProductDetails = productDetailsList.filter { productDetails ->
            productDetails.productType == "subs"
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
            // List equality compares element by element, so a repeat of the same purchases in the
            // same order counts as unchanged.
            if (!unchanged) {
                cachedPurchases = purchasesList
            }
            if (unchanged) {
                Logger.tag(TAG).log(Log.DEBUG, "processPurchases: Purchase list has not changed")
                // This return sits inside the inline let, so it leaves processPurchases itself and
                // the coroutine below is not launched.
                return  // Nothing changed
            }
            /**
             * Acknowledge all unacknowledged purchases.
             */
            purchasesList.filter { purchase ->
                !purchase.isAcknowledged
            }.forEach { purchase ->
                acknowledgePurchases(purchase)
            }

            /**
             * Log purchase list to see if we have acknowledged all purchases.
             */
            logAcknowledgementStatus(purchasesList)
        }

        // Runs on Dispatchers.Default after this method returns; the flag is written before
        // purchaseFlow changes, so its collectors see the new list only after PrefsStore is
        // updated.
        scope.launch {
            updateLocalVipState(purchasesList, flow)
            purchaseFlow.value = purchasesList
        }
    }

    /**
     * Acknowledges a single purchase with the billing client.
     */
    private fun acknowledgePurchases(purchase: Purchase) {
        val purchaseToken = purchase.purchaseToken
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
        // Only the result is logged; a failed acknowledgement is tried again only when a later,
        // changed list still shows the purchase unacknowledged.
        billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
            Logger.tag(TAG).log(Log.DEBUG, "acknowledgePurchase: ${billingResult.responseCode} ${billingResult.debugMessage}")
        }
    }

    /**
     * Waits until product ids are registered, then queries their subscription details;
     * the result is delivered to [onProductDetailsResponse].
     */
    private fun querySubscriptionProductDetails() {
        Logger.tag(TAG).log(Log.DEBUG, "querySubscriptionProductDetails: ")
        // Runs on IO because it polls; the loop waits in one-second steps for as long as no
        // product id is registered.
        scope.launch(Dispatchers.IO) {
            Logger.tag(TAG).log(Log.DEBUG, "querySubscriptionProductDetails: productIds: ${getListeners()}")
            while (getListeners().isEmpty()) {
                delay(1000L)
                Logger.tag(TAG).log(Log.DEBUG, "querySubscriptionProductDetails: check: ${getListeners()}")
            }
            val productList = ArrayList<QueryProductDetailsParams.Product>()
            // toList takes a snapshot, so ids added or removed while the request is built do not
            // affect it.
            for (productId in getListeners().toList()) {
                productList.add(
                    QueryProductDetailsParams.Product.newBuilder().setProductId(productId)
                        .setProductType(BillingClient.ProductType.SUBS).build()
                )
            }
            // Reachable only if every id was removed between the loop check and the snapshot.
            if (productList.isEmpty()) {
                throw IllegalArgumentException("Product list cannot be empty.")
            }
            // this@BillingClientLifecycle selects the outer instance, since plain this inside
            // launch is the CoroutineScope.
            billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(productList).build(),
                this@BillingClientLifecycle
            )
        }
    }

    private fun logAcknowledgementStatus(purchasesList: List<Purchase>) {
        // Example: three purchases with one acknowledged log acknowledged=1 unacknowledged=2;
        // acknowledgements requested just before are asynchronous and not reflected in these
        // flags.
        var ack_yes = 0
        var ack_no = 0
        purchasesList.forEach { purchase ->
            if (purchase.isAcknowledged) ack_yes++
            else ack_no++
        }
        Logger.tag(TAG).log(Log.DEBUG, "logAcknowledgementStatus: acknowledged=$ack_yes unacknowledged=$ack_no")
    }

    /**
     * Schedules a reconnection with exponential backoff.
     */
    private fun retryBillingServiceConnection() {
        // The attempt uses the current delay, and the doubling below applies to the next one.
        mainHandler.value.postDelayed({
            startConnection()
        }, retryDelayMs)
        Logger.tag(TAG).log(Log.DEBUG, "retryBillingServiceConnection: $retryDelayMs ms")
        // Example: delays run 1000, 2000, 4000 ms and so on; after 512000 ms the next doubling
        // gives 1024000, capped to 900000, which then repeats.
        retryDelayMs = minOf(retryDelayMs * 2, 900000L)
    }
}
