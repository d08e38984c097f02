package ig.ins.saver.video.downloader.app.main

import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.ads.init.LazyServices
import app.dialog.exit.ExitConfirmDialog
import app.home.LinkViewModel
import app.home.ViewModelFactory
import app.membership.ui.LimitDiscountDialog
import app.permission.PermissionUtil
import app.shared.SharedViewModel
import app.ui.binding.ActivityHomeBinding
import com.google.android.material.tabs.TabLayout
import ig.ins.saver.video.downloader.app.app.App
import ig.ins.saver.video.downloader.app.base.BaseActivity
import ins.freevideodownload.pro.R
import kotlinx.coroutines.launch
import main.MainPagerAdapter

/**
 * The main screen: the app bar with the discount banner and the three tabs (Home, browser,
 * Downloads) over the pager; the Downloads tab carries the downloading-count and
 * download-complete badges.
 */
class HomeActivity : BaseActivity() {

    lateinit var binding: ActivityHomeBinding

    val viewModel: SharedViewModel by viewModels()

    /**
     * The Home tab's view model, shared with HomeFragment (same activity store and class).
     */
    val homeViewModel: LinkViewModel by viewModels {
        val app = application as App
        ViewModelFactory(app, app.userRepository, app.mediaRepository, app.billingClient)
    }

    override fun createContentView(): View {
        binding = ActivityHomeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        val tabLayout = binding.appBarMain.tabLayout
        for (title in TAB_TITLES) {
            val tabView = layoutInflater.inflate(R.layout.layout_main_tab, tabLayout, false)
            tabView.findViewById<TextView>(R.id.tab_title)!!.setText(title)
            tabLayout.addTab(tabLayout.newTab().setCustomView(tabView))
        }
        // The tabs and the pager follow each other. The pager's pages are main.MainPagerAdapter's
        // (Home, browser, Downloads).
        binding.viewPager.adapter = MainPagerAdapter(this)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPager.setCurrentItem(tab.position, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                tabLayout.selectTab(tabLayout.getTabAt(position))
            }
        })
    }

    override fun initListeners() {
        // Back asks before leaving: the exit dialog's OK finishes, Cancel stays.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                ExitConfirmDialog().show(supportFragmentManager, "ExitConfirmDialog")
            }
        })
        // The discount banner shows while today's discount window is open (ProductViewModel.checkDiscount
        // publishes the time left); its click opens LimitDiscountDialog for the time left at the click, which
        // is the body of HomeInitListenerCoroutine. That coroutine stays out of the build and its source name
        // stays encoded, so the dialog is given none.
        lifecycleScope.launch {
            LazyServices.discountCountdown.collect { state ->
                if (state?.enabled != true) return@collect
                val timeMillis = state.durationMillis
                val publishedAt = SystemClock.elapsedRealtime()
                binding.appBarMain.discountCl.visibility = View.VISIBLE
                binding.appBarMain.discountCl.setOnClickListener {
                    val left = timeMillis - (SystemClock.elapsedRealtime() - publishedAt)
                    LimitDiscountDialog.show(supportFragmentManager, left, "")
                }
            }
        }
    }

    override fun initData() {
        intent.getStringExtra("key_share_url")?.let { processUrl(it) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        intent.getStringExtra("key_share_url")?.let { processUrl(it) }
    }

    override fun initObservers() {
        homeViewModel.downloadCountLiveData.observe(this, DownloadingCountObserver(this))
        homeViewModel.showDownloadCompleteDotLiveData.observe(this, DownloadCompleteObserver(this))
    }

    /**
     * A shared link: the Home tab comes to the front and its link field receives the link.
     */
    fun processUrl(url: String) {
        binding.appBarMain.tabLayout.selectTab(binding.appBarMain.tabLayout.getTabAt(0))
        homeViewModel.pendingLink.value = url
    }

    fun requestStoragePermission() {
        // When both permissions are already held, true is published directly because no request
        // dialog is shown.
        if (PermissionUtil.has(this, *STORAGE_PERMISSIONS)) {
            viewModel.storagePermissionGranted.setValue(true)
        } else {
            // Request code 0 identifies this request when the permission result comes back.
            ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, 0)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 0 && PermissionUtil.has(this, *STORAGE_PERMISSIONS)) {
            viewModel.storagePermissionGranted.setValue(true)
        }
    }

    companion object {
        @JvmField
        val STORAGE_PERMISSIONS = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")

        private val TAB_TITLES = intArrayOf(R.string.tab_home, R.string.tab_browser, R.string.tab_downloads)
    }
}
