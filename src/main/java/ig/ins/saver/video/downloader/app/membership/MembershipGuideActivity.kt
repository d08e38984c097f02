/*
 * Runs a subscription screen that loads plans from a ProductViewModel, lays them out by how many
 * there are, and starts a purchase for the chosen plan. initListeners collects one of two product
 * flows, picked by the launch source in pageFrom, and hands each non-empty list to
 * onProductsLoaded on the main thread. onProductsLoaded sets viewModel.selectedProduct and
 * productCount, which launchPurchase then reads. The view model also holds the review-pager Timer
 * and the billing callback, and onDestroy clears both. The companion lets Java listeners reach
 * private methods and opens the page on every second call of a day.
 */
package ig.ins.saver.video.downloader.app.membership

import app.analytics2.AnalyticsHub
import app.analytics2.MembershipTracker
import app.analytics2.ThinkingTracker
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import databinding.MembershipGuideBinding
import extensions.click
import extensions.gone
import ig.ins.saver.video.downloader.app.app.App
import ig.ins.saver.video.downloader.app.base.BaseActivity
import ins.freevideodownload.pro.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.SecondPlanItemClickListener
import app.membership.ui.BillingResultListener
import app.membership.ui.CheckVipDiscountCoroutine
import app.membership.ui.GuideClickListener
import app.membership.ui.PagerAutoScrollTask
import app.membership.ui.PlanItemClickListener
import app.membership.ui.ProductViewModel
import app.membership.ui.ProductViewModelFactory
import app.membership.ui.ProductWrapBean
import app.membership.ui.SecondProductAdapter
import app.membership.ui.SubscriptionPageTransformer
import app.membership.ui.SubscriptionTypeAdapter
import app.membership.ui.UserRateAdapter
import app.membership.ui.UserRateItem
import localsave.LocalSaveEntity

class MembershipGuideActivity : BaseActivity() {

    companion object {
        /** The companion as the Java click handlers read it. */
        @JvmField
        val companion = this

        /** Buys the selected plan of [activity]. */
        @JvmStatic
        fun launchPurchase(activity: MembershipGuideActivity) = activity.launchPurchase()

        /** Shows [list] as the plans of [activity]. */
        @JvmStatic
        fun onProductsLoaded(activity: MembershipGuideActivity, list: List<ProductWrapBean>) = activity.onProductsLoaded(list)

        /**
         * The key_from extra becomes pageFrom in initViews and chooses which product flow drives
         * the page.
         */
        @JvmStatic
        fun start(context: FragmentActivity, from: String, showAd: Boolean = false) {
            val intent = Intent(context, MembershipGuideActivity::class.java)
            intent.putExtra("key_from", from)
            intent.putExtra("key_show_ad", showAd)
            context.startActivity(intent)
        }

        /**
         * 按日期计数，每调用两次打开一次会员页面
         */
        suspend fun checkAndStartActivity(activity: FragmentActivity, from: String) {
            // The counter is read and written on the IO dispatcher, and only the resulting Boolean
            // returns to the caller.
            val couldShow = withContext(Dispatchers.IO) {
                val analytics = App.instance.analyticsLazy.value
                val today = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
                // When today has no row yet, a new entity is built for today's date and the
                // "parsing_ad" type.
                val value = analytics.findByTagAndType(today, "parsing_ad") ?: LocalSaveEntity(
                    SystemClock.elapsedRealtime(), today, "parsing_ad", 0, 0
                )
                val toShowProductPage = value.showAdWhenParsing + 1
                value.showAdWhenParsing = toShowProductPage

                analytics.insert(value)
                // Worked example: the first call of a day stores 1 (odd, no page), the second
                // stores 2 (even, page opens), then 3 (no) and 4 (yes). A new date string starts a
                // new row the next day.
                toShowProductPage % 2 == 0
            }
            if (!couldShow) return
            // startActivity is UI work, so it moves to Main whatever dispatcher the caller used.
            withContext(Dispatchers.Main) {
                MembershipGuideActivity.start(activity, from, false)
            }
        }
    }

    private lateinit var binding: MembershipGuideBinding
    /**
     * The view model is built from the App's billing client and settings repository. It is scoped
     * to this activity, so its timer and billing callback are separate from the page's views.
     */
    val viewModel: ProductViewModel by viewModels {
        ProductViewModelFactory(
            (application as App).getBillingClient(),
            (application as App).getSettingsRepository()
        )
    }
    /**
     * Set in initViews before any listener reads it. "app_open" is the one value that switches the
     * page to the app-open product flow.
     */
    lateinit var pageFrom: String

    val productAdapter by lazy { SubscriptionTypeAdapter() }

    private val secondProductAdapter by lazy { SecondProductAdapter() }

    override fun createContentView(): View {
        binding = MembershipGuideBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the flag is already set while the base setup runs.
        darkStatusBar = true
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        pageFrom = intent.getStringExtra("key_from").orEmpty()
        // Clears any earlier choice. Until onProductsLoaded picks the item flagged isSelect,
        // launchPurchase returns without doing anything.
        viewModel.selectedProduct = null
    }


    override fun onDestroy() {
        super.onDestroy()
        // Detaches the billing callback and stops the review-pager timer, which would otherwise
        // keep running its task against views of a destroyed page.
        viewModel.billingClientLifecycle.callback = null
        viewModel.timer?.cancel()
        viewModel.timer = null
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // Closing (back or the close button) opens today's discount window, shows the cold-start
        // interstitial when the launcher asked for it, and finishes the page.
        onBackPressedDispatcher.addCallback {
            // Registering this callback replaces default back handling, so back no longer finishes
            // the activity by itself; what happens next is left to CheckVipDiscountCoroutine.run.
            lifecycleScope.launch {
                CheckVipDiscountCoroutine.run(this@MembershipGuideActivity)
            }
        }

        // The close tap sends the same event name and source to both Firebase and ThinkingTracker,
        // then runs the same coroutine as back.
        binding.closeAciv.click {
            val from = pageFrom
            AnalyticsHub.logFirebaseEvent(
                bundleOf("from" to from),
                "membership_click_close"
            )
            ThinkingTracker.track("membership_click_close", mapOf("from" to from))

            lifecycleScope.launch {
                CheckVipDiscountCoroutine.run(this@MembershipGuideActivity)
            }
        }

        binding.restoreActv.setOnClickListener(GuideClickListener())

        binding.confirmCl.click {
            (this as MembershipGuideActivity).launchPurchase()
        }

        binding.tosActv.click {
            this@MembershipGuideActivity.openTermsOfService()
        }

        binding.policyActv.click {
            this@MembershipGuideActivity.openPrivacyPolicy()
        }

    }

    private fun launchPurchase() {
        // A null selection means no list has arrived yet or no item was flagged. In that case the
        // tap is ignored and nothing is tracked.
        val selectedProductDetails = viewModel.selectedProduct ?: return
        MembershipTracker.trackMembershipContinue(
            productCount, pageFrom, selectedProductDetails.productId
        )
        val billingResultListener =
            BillingResultListener(this@MembershipGuideActivity, selectedProductDetails)
        viewModel.launchBillingFlow(
            this@MembershipGuideActivity, viewModel.selectedProduct, billingResultListener
        )
    }

    /**
     * Zero until a list arrives. launchPurchase reports it with the chosen product id.
     */
    @JvmField
    var productCount = 0

    override fun initListeners() {
        // Collection stops while the page is below STARTED and resumes after. distinctUntilChanged
        // skips a repeated identical list, and null or empty lists leave the current layout
        // untouched.
        lifecycleScope.launch(Dispatchers.Default) {
            viewModel.productListFlow.flowWithLifecycle(lifecycle).distinctUntilChanged().collect { data ->
                if (!data.isNullOrEmpty() && pageFrom != "app_open") {
                    withContext(Dispatchers.Main) {
                        onProductsLoaded(data)
                    }
                }
            }
        }
        // Mirrors the collector above for the app-open list. Exactly one of the two passes its
        // pageFrom check, so only one source ever reaches onProductsLoaded.
        lifecycleScope.launch(Dispatchers.Default) {
            viewModel.appOpenProductListFlow.flowWithLifecycle(lifecycle).distinctUntilChanged().collect { data ->
                if (!data.isNullOrEmpty() && pageFrom == "app_open") {
                    withContext(Dispatchers.Main) {
                        onProductsLoaded(data)
                    }
                }
            }
        }
    }


    override fun initObservers() {
    }


    override fun initBinding() {
        // Underlines the terms and privacy labels of the multi-plan layout. The single-plan layout
        // sets up its own copies.
        binding.tosActv.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)

        binding.policyActv.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)

    }

    // The page layout depends on how many products are offered
    private fun onProductsLoaded(list: List<ProductWrapBean>) {
        // Runs on the main thread. The page-shown event is tracked only for a non-empty list; an
        // empty list matches no branch below and changes no views.
        productCount = list.size
        if (list.size > 0) {
            MembershipTracker.trackShowMembershipPage(pageFrom, list.size)
        }
        // The first item flagged isSelect becomes the purchase target. If none is flagged, the
        // selection stays null until another selection is set.
        viewModel.selectedProduct = list.find { it.isSelect }?.productBean
        // Three or more plans use a vertical list, two use a two-column grid, and one uses the
        // inflated single-plan layout. Each branch hides the container it does not use.
        if (list.size >= 3) {
            productAdapter.setOnItemClickListener(PlanItemClickListener(this))
            binding.productRecyclerView2.gone()
            binding.productRecyclerView.layoutManager =
                LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.productRecyclerView.adapter = productAdapter
            productAdapter.submitList(list)
            // Visibility is set in a posted runnable, so it takes effect on a later main-thread
            // turn after submitList.
            binding.productRecyclerView.post {
                binding.productRecyclerView.visibility = View.VISIBLE
            }
        } else if (list.size == 2) {
            secondProductAdapter.clickListener = SecondPlanItemClickListener(this)
            binding.productRecyclerView.gone()
            binding.productRecyclerView2.layoutManager = GridLayoutManager(this, 2)
            binding.productRecyclerView2.adapter = secondProductAdapter
            secondProductAdapter.submitList(list)
        } else if (list.size == 1) {
            // ViewStub.inflate swaps the stub for its layout and works once per stub, so this
            // branch expects a single one-plan list per page.
            val subscriptionView = binding.type1SubscriptionVs.inflate()
            val productWrapBean = list[0]
            subscriptionView.findViewById<View>(R.id.confirm_cl)!!.click {
                launchPurchase()
            }
            subscriptionView.findViewById<AppCompatTextView>(R.id.tos_actv)!!.run {
                this.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
                this.click {
                    openTermsOfService()
                }
            }
            subscriptionView.findViewById<AppCompatTextView>(R.id.policy_actv)!!.run {
                this.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
                this.click {
                    openPrivacyPolicy()
                }
            }
            val productBean = productWrapBean.productBean
            val productId = productBean.productId
            // Takes the first pricing phase of the first offer. A null at any step gives a null
            // price.
            val offerDetails =
                productBean.subscriptionOfferDetails?.getOrNull(0)?.pricingPhases?.pricingPhaseList?.getOrNull(
                    0
                )
            val formattedPrice = offerDetails?.formattedPrice
            // The product id prefix picks the price template: an id such as "yearly_x" formats
            // text_price_yearly with the price. Any other id shows the bare price, and only there
            // does a missing price become an empty string.
            val text = when {
                productId.startsWith("weekly") -> {
                    getString(R.string.text_price_weekly).format(formattedPrice)
                }

                productId.startsWith("monthly") -> {
                    getString(R.string.text_price_monthly).format(formattedPrice)
                }

                productId.startsWith("yearly") -> {
                    getString(R.string.text_price_yearly).format(formattedPrice)
                }

                else -> formattedPrice
            } ?: ""
            subscriptionView.findViewById<AppCompatTextView>(R.id.price_actv)!!.run {
                this.text = text
            }
            subscriptionView.findViewById<ViewPager2>(R.id.user_rate_pager)!!.run {
                val userData = listOf(
                    UserRateItem("Alex Rowan", getString(R.string.text_fake_rate_content1)),
                    UserRateItem("Jamie Lark", getString(R.string.text_fake_rate_content2)),
                    UserRateItem("Sam Ellery", getString(R.string.text_fake_rate_content3)),
                    UserRateItem("Taylor Quinn", getString(R.string.text_fake_rate_content4)),
                    UserRateItem("Morgan Vale", getString(R.string.text_fake_rate_content5))
                )
                val adapter = UserRateAdapter(userData)
                this.adapter = adapter
                setPageTransformer(SubscriptionPageTransformer())
                viewModel.timer?.cancel()
                // Any earlier timer is cancelled first, so only one runs. PagerAutoScrollTask then
                // fires on the Timer's background thread after 3000 ms and every 3000 ms after
                // that.
                viewModel.timer = Timer().apply {
                    scheduleAtFixedRate(
                        PagerAutoScrollTask(
                            viewModel, this@run, adapter
                        ), 3000, 3000
                    )
                }
            }
            // The single-plan layout brings its own confirm, terms and privacy controls, so the
            // page-level ones are hidden to avoid duplicates.
            binding.productRecyclerView.gone()
            binding.productRecyclerView2.gone()
            binding.confirmCl.gone()
            binding.productManagerDescActv.gone()
            binding.tosActv.gone()
            binding.policyActv.gone()
        }
    }

    override fun getLoadingView(): View = binding.titleCl

}
