package ig.ins.saver.video.downloader.app.debug

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.membership.ui.ProductListResponse
import com.google.gson.Gson
import app.ads.init.LazyServices
import databinding.ActivityDebugBinding
import extensions.onClick
import ig.ins.saver.video.downloader.app.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DebugActivity : BaseActivity() {

    lateinit var binding: ActivityDebugBinding

    companion object {
        /**
         * Runs on the lifecycle scope, so it is cancelled with the activity. Product details are
         * synced before purchases are queried.
         */
        private fun DebugActivity.syncSubscriptionState() {
            lifecycleScope.launch(Dispatchers.Main) {
                logD("DebugActivity", "syncSubscriptionState")
                BillingClientDispatcher.syncProductDetails(this@syncSubscriptionState)
                QueryBillingClient.queryPurchase(this@syncSubscriptionState)
            }
        }
    }

    override fun inflateContentView(): View {
        binding = ActivityDebugBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {

    }

    override fun initData() {
        binding.backView.onClick { finish() }
        binding.resetDiscount.onClick {
            lifecycleScope.launch(Dispatchers.IO) {
                // Preference write runs on IO, off the main thread. Setting the flag back to false
                // resets the discount state.
                SpHelper.putData(LazyServices.getSpName(), "is_show_discounts", false)
            }
        }
        binding.resetDiscountId.onClick {
            // Resync after changing the id so billing state picks up the new product.
            LazyServices.getDiscountProductId().setValue("yearly_subscription_promo")
            syncSubscriptionState()
        }
        binding.resetFensaDex.onClick {
            lifecycleScope.launch(Dispatchers.IO) {
                (LazyServices.getFensaDexStore() as FlushMethod).flush()
            }
        }
        binding.subscription1.onClick {
            var productList: ProductListResponse? = null
            // If parsing throws, productList stays null and a null list is published below.
            runCatching {
                productList = Gson().fromJson(
                    "{\"product_list\":[{\"product_id\":\"yearly_subscription\",\"is_default\":true,\"show_off\":true}],\"limit\":{\"product_id\":\"\"}}",
                    ProductListResponse::class.java
                )
            }

            // Publish first, then resync, so the sync sees the new list.
            LazyServices.getProductList().setValue(productList?.productList)
            syncSubscriptionState()
        }
        binding.subscription2.onClick {
            var productList: ProductListResponse? = null
            runCatching {
                // Two products here; yearly is still the default and shown one.
                productList = Gson().fromJson(
                    "{\"product_list\":[{\"product_id\":\"monthly_subscription\",\"is_default\":false,\"show_off\":false},{\"product_id\":\"yearly_subscription\",\"is_default\":true,\"show_off\":true}],\"limit\":{\"product_id\":\"\"}}",
                    ProductListResponse::class.java
                )
            }

            LazyServices.getProductList().setValue(productList?.productList)
            syncSubscriptionState()
        }
        binding.subscription3.onClick {
            var productList: ProductListResponse? = null
            runCatching {
                // Three products; only yearly is default and shown.
                productList = Gson().fromJson(
                    "{\"product_list\":[{\"product_id\":\"weekly_subscription\",\"is_default\":false,\"show_off\":false},{\"product_id\":\"monthly_subscription\",\"is_default\":false,\"show_off\":false},{\"product_id\":\"yearly_subscription\",\"is_default\":true,\"show_off\":true}],\"limit\":{\"product_id\":\"\"}}",
                    ProductListResponse::class.java
                )
            }

            LazyServices.getProductList().setValue(productList?.productList)
            syncSubscriptionState()
        }
    }

    override fun initListeners() {

    }

    override fun initBinding() {

    }

    override fun initObservers() {
    }

    override fun getLoadingView(): View = binding.titleCl
}
