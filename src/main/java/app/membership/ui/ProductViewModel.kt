/*
 * Turns the configured product lists and the billing client's fetched ProductDetails into display
 * beans, runs the daily limited-time discount check, and starts the purchase flow. Both product
 * flows combine a LazyServices list with productDetailsFlow and pass each pair through
 * buildProductBeans, which adds anchor prices and percentage savings using
 * getPriceAndCurrencySymbol. The discount checks share one DiscountRecord per day in
 * VipDiscountDao: checkDiscount creates it and publishes the product and countdown, while
 * checkShowHomeDiscountView only reads it, so it returns false until checkDiscount has run that
 * day.
 */
package app.membership.ui

import android.os.SystemClock
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.ads.init.LazyServices
import app.config.RemoteConfigManager
import discount.DiscountRecord
import vipdiscount.VipDiscountDao
import billing.BillingCallback
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.lib.seeding.membership.billing.BillingClientLifecycle
import ins.freevideodownload.pro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import logging.Logger
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.Timer

/**
 * The product flows are built once at construction and, through combine, recompute whenever either
 * the configured list or the fetched details emit, once both have emitted at least once.
 */
class ProductViewModel(
    val billingClientLifecycle: BillingClientLifecycle,
    private val vipDiscountDao: VipDiscountDao
) : ViewModel() {

    /**
     * app open 窗口 Product列表
     */
    val appOpenProductListFlow: Flow<List<ProductWrapBean>?> =
        LazyServices.appOpenProductItems.combine(billingClientLifecycle.productDetailsFlow) { products, productDetailsList ->
            buildProductBeans(products, productDetailsList)
        }.flowOn(Dispatchers.Default)

    /**
     * 正常窗口 Product列表
     */
    val productListFlow: Flow<List<ProductWrapBean>?> =
        LazyServices.productItems.combine(billingClientLifecycle.productDetailsFlow) { products, productDetailsList ->
            buildProductBeans(products, productDetailsList)
        }.flowOn(Dispatchers.Default)

    /**
     * Subscribers skip the check. The first call on a calendar day stores a record starting at the
     * current elapsedRealtime, so the discount window opens then and lasts the remote-config
     * duration; the product and countdown are published only while time remains and the product
     * has more than one subscription offer.
     */
    suspend fun checkDiscount() {
        if (billingClientLifecycle.isVip()) {
            return
        }

        withContext(Dispatchers.IO) {
            // Locale.ENGLISH keeps the day tag's format independent of the user's locale, so the
            // same day always maps to the same record.
            val curTimeTag = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                .format(Date())
            val curTime = SystemClock.elapsedRealtime()
            val existing = vipDiscountDao.findByTimeTag(curTimeTag)
                ?: DiscountRecord(curTimeTag, curTime).also {
                    vipDiscountDao.insert(it)
                }

            // The config value is multiplied by 1000 to match the millisecond clock: start
            // 1,000,000 ms, duration 3600 and now 1,500,000 ms leave 3,100,000 ms.
            val remainTime = existing.startTime +
                    RemoteConfigManager.getLong("ins2_limit_discount_duration") * 1000 -
                    curTime

            if (remainTime > 0) {
                val productId = LazyServices.discountProductId.value
                if (productId.isNullOrEmpty()) {
                    return@withContext
                }

                val targetProduct = billingClientLifecycle.findProductDetails(productId)
                    ?: return@withContext

                val offerDetails = targetProduct.subscriptionOfferDetails
                // The elvis binds before the comparison, so this reads (size or 0) > 1, and a
                // missing or single-offer list publishes nothing.
                if (offerDetails?.size ?: 0 > 1) {
                    LazyServices.discountProduct.value = targetProduct
                    LazyServices.discountCountdown.value = CountdownState(remainTime)
                }
            }
        }
    }

    /**
     * Read-only counterpart of checkDiscount: it never inserts, so with no record for today it
     * returns false. On true it publishes discountProduct but leaves the countdown untouched.
     */
    suspend fun checkShowHomeDiscountView(): Boolean {
        if (billingClientLifecycle.isVip()) {
            return false
        }

        return withContext(Dispatchers.IO) {
            val curTimeTag = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                .format(Date())
            val curTime = SystemClock.elapsedRealtime()
            val existing = vipDiscountDao.findByTimeTag(curTimeTag)
                ?: return@withContext false  // 不存在事件，直接返回 false

            val remainTime = existing.startTime +
                    RemoteConfigManager.getLong("ins2_limit_discount_duration") * 1000 -
                    curTime

            if (remainTime > 0) {
                val productId = LazyServices.discountProductId.value
                if (productId.isNullOrEmpty()) {
                    return@withContext false
                }

                val targetProduct = billingClientLifecycle.findProductDetails(productId)
                    ?: return@withContext false

                val offerDetails = targetProduct.subscriptionOfferDetails
                if (offerDetails?.size ?: 0 > 1) {
                    LazyServices.discountProduct.value = targetProduct
                    true

                } else {
                    false
                }
            } else {
                false
            }
        }
    }

    /**
     * Does nothing when the product or its subscription offers are null; otherwise the callback
     * replaces any earlier one on the shared billing wrapper before the launch.
     */
    fun launchBillingFlow(
        activity: FragmentActivity,
        product: ProductDetails?,
        callback: BillingCallback?
    ) {
        if (product != null) {
            val offerDetails = product.subscriptionOfferDetails
            if (offerDetails != null) {
                billingClientLifecycle.callback = callback

                // Pick the offer token of the lowest priced phase across all offers.
                var offerToken = ""
                val offers = mutableListOf<ProductDetails.SubscriptionOfferDetails>()
                for (details in offerDetails) {
                    offers.add(details)
                }
                if (offers.isNotEmpty()) {
                    // Strict less-than keeps the first offer on ties. Offer A with phases of 0 and
                    // 4,990,000 micros against offer B at 2,990,000 yields A's token, since its
                    // zero-priced phase is lowest.
                    var lowest = Long.MAX_VALUE
                    for (offer in offers) {
                        for (record in offer.pricingPhases.pricingPhaseList) {
                            if (record.priceAmountMicros < lowest) {
                                lowest = record.priceAmountMicros
                                offerToken = offer.offerToken
                            }
                        }
                    }
                }

                val productDetailsParamsList = listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(product)
                        .setOfferToken(offerToken)
                        .build()
                )

                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build()

                // A client that is not ready is only logged; the launch is still attempted and its
                // response logged below.
                if (!billingClientLifecycle.billingClient.isReady) {
                    Log.e("BillingClientLifecycle", "launchBillingFlow: BillingClient is not ready")
                }
                val billingResponse =
                    billingClientLifecycle.billingClient.launchBillingFlow(activity, billingFlowParams)
                val responseCode = billingResponse.responseCode
                val msg = billingResponse.debugMessage
                Logger.tag("BillingClientLifecycle").d(
                    "launchBillingFlow: BillingResponse $responseCode $msg"
                )

            }
        }
    }

    /**
     * Returns null when either input is empty. Beans keep the order of productItems, and items
     * with no matching ProductDetails are dropped. Anchor prices key off the first configured item
     * even if it was dropped, while savings use the first surviving bean.
     */
    private fun buildProductBeans(
        productItems: List<ProductItem>?,
        productDetailsList: List<ProductDetails>
    ): ArrayList<ProductWrapBean>? {
        if (productItems.isNullOrEmpty() || productDetailsList.isEmpty()) {
            return null
        }
        // Associate product IDs from the productItems list with the corresponding
        // productDetailsList objects to create ProductWrapBean instances.
        val productDetailsMap = productDetailsList.associateBy { it.productId }
        val targetProductList = productItems.mapNotNull { purchaseProduct ->
            productDetailsMap[purchaseProduct.productId]?.let {
                ProductWrapBean(
                    it,
                    purchaseProduct.isDefault,
                    purchaseProduct.showOff
                )
            }
        }.toCollection(ArrayList())

        // The base plan sets the anchor unit: a weekly base shows monthly and yearly items per
        // week, a monthly base shows yearly items per month, and other pairs get no anchor.
        val defaultProduct = productItems.firstOrNull()
        val targetProductBase = defaultProduct?.productId
        for (targetProduct in targetProductList) {
            if (targetProductBase.isNullOrEmpty()) {
                continue
            }
            val productId = targetProduct.productBean.productId
            if (targetProductBase.startsWith("weekly")) {
                if (productId.startsWith("monthly")) {
                    val (anchorPriceValue, currencySymbol) = getPriceAndCurrencySymbol(targetProduct.productBean)
                    // Micros are divided by 4 weeks and by 1,000,000, then truncated to two
                    // places: 9,990,000 micros gives 2.4975, shown as "2.49".
                    targetProduct.anchorPrice = String.format(
                        "%.2f", BigDecimal(
                            (anchorPriceValue ?: 0L).toDouble() / 4 / 1000000
                        )
                            .setScale(2, RoundingMode.DOWN)
                            .toFloat()
                    )
                    targetProduct.symbol = currencySymbol
                    targetProduct.basicAnchorStr = R.string.text_anchor_price_weekly

                } else if (productId.startsWith("yearly")) {
                    val (anchorPriceValue, currencySymbol) = getPriceAndCurrencySymbol(targetProduct.productBean)
                    // A year counts as 48 weeks here: 47,990,000 micros gives 0.9997…, truncated
                    // to "0.99".
                    targetProduct.anchorPrice = String.format(
                        "%.2f", BigDecimal(
                            (anchorPriceValue ?: 0L).toDouble() / 4 / 12 / 1000000
                        )
                            .setScale(2, RoundingMode.DOWN)
                            .toFloat()
                    )
                    targetProduct.symbol = currencySymbol
                    targetProduct.basicAnchorStr = R.string.text_anchor_price_weekly
                }

            } else if (targetProductBase.startsWith("monthly")) {
                if (productId.startsWith("yearly")) {
                    val (anchorPriceValue, currencySymbol) = getPriceAndCurrencySymbol(targetProduct.productBean)
                    // 59,990,000 micros over 12 months gives 4.999…, truncated to "4.99".
                    targetProduct.anchorPrice = String.format(
                        "%.2f", BigDecimal(
                            (anchorPriceValue ?: 0L).toDouble() / 12 / 1000000
                        )
                            .setScale(2, RoundingMode.DOWN)
                            .toFloat()
                    )
                    targetProduct.symbol = currencySymbol
                    targetProduct.basicAnchorStr = R.string.text_anchor_price_month
                }
            }
        }

        // Discount of each show-off product relative to the first product's price
        val firstProduct = targetProductList.firstOrNull()
        // Only showOff beans get an offValue, and only for weekly-to-monthly, weekly-to-yearly or
        // monthly-to-yearly pairs; every other pairing, including the base against itself, is
        // skipped by continue.
        for (product in targetProductList) {
            if (firstProduct?.productBean == null) {
                continue
            }
            val currentBaseId = firstProduct.productBean.productId

            if (product.showOff) {
                val (currentValue) = getPriceAndCurrencySymbol(firstProduct.productBean)

                if (currentValue == null) {
                    continue
                }

                val (targetValue) = getPriceAndCurrencySymbol(product.productBean)
                val targetId = product.productBean.productId

                // The target price is compared with the base price scaled to the same span: weekly
                // 2,990,000 against monthly 9,990,000 gives 100 × (1 − 9.99/11.96) ≈ 16.47.
                val discountPercentage = when {
                    currentBaseId.startsWith("weekly") -> {
                        when {
                            targetId.startsWith("monthly") -> {
                                (100 * (1 - (targetValue ?: 0L).toDouble() / (currentValue * 4)))
                            }

                            targetId.startsWith("yearly") -> {
                                (100 * (1 - (targetValue ?: 0L).toDouble() / (currentValue * 4 * 12)))
                            }

                            else -> continue
                        }
                    }

                    currentBaseId.startsWith("monthly") -> {
                        when {
                            targetId.startsWith("yearly") -> {
                                (100 * (1 - (targetValue ?: 0L).toDouble() / (currentValue * 12)))
                            }

                            else -> continue
                        }
                    }

                    else -> continue
                }
                // CEILING rounds the percentage up to a whole number, so 16.47 becomes "17".
                product.offValue = BigDecimal(discountPercentage)
                    .setScale(0, RoundingMode.CEILING).toString()
            }
        }
        return targetProductList
    }

    /**
     * Reads only the first pricing phase of the first offer, so the price is null when there are
     * no offers or phases; the symbol falls back to an empty string when the currency code is
     * missing or Currency rejects it.
     */
    private fun getPriceAndCurrencySymbol(productDetails: ProductDetails): Pair<Long?, String> {
        val offerDetails = productDetails.subscriptionOfferDetails?.let { offers ->
            offers.firstOrNull()?.pricingPhases?.pricingPhaseList?.let {
                it.firstOrNull()
            }
        }

        val currencyCode = offerDetails?.priceCurrencyCode
        val priceValue = offerDetails?.priceAmountMicros

        val currencySymbol = try {
            currencyCode?.let {
                Currency.getInstance(it).symbol
            } ?: ""

        } catch (exception: Throwable) {
            ""
        }
        return priceValue to currencySymbol
    }

    /**
     * The discount product once the discount window is open.
     */
    val discountProduct = LazyServices.discountProduct

    @JvmField
    var selectedProduct: ProductDetails? = null
    var timer: Timer? = null
}
