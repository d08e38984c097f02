package app.membership.ui

import app.ads.init.LazyServices
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.lib.seeding.membership.billing.BillingClientLifecycle
import com.lib.seeding.membership.billing.waitOnMain
import ig.ins.saver.video.downloader.app.app.App

/**
 * Hands the console's remote_subscriptions and remote_subscriptions2 to the app as RemoteConfigManager does
 * on activation: plan lists and discount id to LazyServices, all their product ids to billing; then waits
 * for billing's product details. Returns the plans of remote_subscriptions.
 */
fun activateRemoteSubscriptions(): List<ProductItem> {
    val remote = FirebaseRemoteConfig.getInstance()
    val activated = remote.fetchAndActivate()
    waitOnMain { activated.isComplete }
    val first = Gson().fromJson(remote.getString("remote_subscriptions"), ProductListResponse::class.java)
    val second = Gson().fromJson(remote.getString("remote_subscriptions2"), ProductListResponse::class.java)
    LazyServices.getServiceB().value = first.discountId
    LazyServices.getServiceD().value = first.productList
    LazyServices.appOpenProductItems.value = second.productList
    val ids = (first.productList + second.productList).map { it.productId } + first.discountId
    BillingClientLifecycle.getListeners().addAllAbsent(ids)
    val billing = App.instance.billingClient
    waitOnMain { billing.productDetailsFlow.value.map { it.productId }.containsAll(ids) }
    return first.productList
}
