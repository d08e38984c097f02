/*
 * Shows one tab per user, with an avatar and a username, above a ViewPager2 with one page per
 * user. createContentView inflates the layout, fails fast if a required view is missing, and
 * stores the views in binding. The other overrides all read binding, so they must run after
 * createContentView. Each emission of userLiveData rebuilds the tabs and swaps in a new pager
 * adapter built from the same list. It then opens the page whose index was passed in the intent.
 */
package ig.ins.saver.video.downloader.app.user

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.TabPagerBinding
import app.user.PageChangeSyncCallback
import app.user.TabSelectedListener
import app.user.UserPageAdapter
import app.data.model.InsUser
import app.vms.InsUserViewModel
import app.vms.InsUserViewModelFactory
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import ig.ins.saver.video.downloader.app.app.App
import ig.ins.saver.video.downloader.app.base.BaseActivity
import ig.ins.saver.video.downloader.app.base.RtlImageView
import ins.freevideodownload.pro.R
import extensions.click

class UserPageActivity : BaseActivity() {

    lateinit var binding: TabPagerBinding

    /**
     * Created lazily on first access. The factory casts application to App, so a different
     * Application class would throw ClassCastException here.
     */
    private val viewModel: InsUserViewModel by viewModels {
        InsUserViewModelFactory(
            (application as App),
            (application as App).getAppRepository()
        )
    }

    override fun createContentView(): View {
        val root = layoutInflater.inflate(R.layout.activity_user_page, null, false)
        val btnBack: RtlImageView = root.findViewById<RtlImageView>(R.id.btn_back)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btn_back))
        val pager: ViewPager2 = root.findViewById<ViewPager2>(R.id.content_view_pager)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.content_view_pager))
        // The title view is looked up only to check that it exists; the result is thrown away.
        root.findViewById<AppCompatTextView>(R.id.title_actv)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.title_actv))
        val titleCl: ConstraintLayout = root.findViewById<ConstraintLayout>(R.id.title_cl)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.title_cl))
        val tabs: TabLayout = root.findViewById<TabLayout>(R.id.user_tab_layout)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.user_tab_layout))
        // The cast requires the layout's root to be a ConstraintLayout.
        binding = TabPagerBinding(root as ConstraintLayout, btnBack, pager, titleCl, tabs)

        return root
    }

    /**
     * The title bar container is handed to the base class as the loading view.
     */
    override fun getLoadingView(): View {
        return binding.titleCl
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {

    }

    override fun initData() {
        binding.btnBack.click {
            finish()
        }
    }

    override fun initListeners() {
        // The unchecked cast assumes the LiveData carries a List of InsUser or null.
        viewModel.userLiveData.observe(this) {
            observeUserList(
                it as List<InsUser>?
            )
        }
    }

    override fun initBinding() {
        // Both callbacks get this activity, so page changes and tab selections are handled by
        // those classes against it.
        binding.pager.registerOnPageChangeCallback(
            PageChangeSyncCallback(
                this
            )
        )
        binding.userTabLayout.addOnTabSelectedListener(TabSelectedListener(this))
    }

    override fun initObservers() {

    }

    private fun observeUserList(it: List<InsUser>?) {
        // A null list changes nothing: the expression below is evaluated and thrown away, and the
        // old tabs and adapter stay in place.
        if (it == null) {
            DEFAULT_INDEX
        } else {

            // Old tabs are cleared so that each emission replaces the tabs rather than adding to
            // them.
            binding.userTabLayout.removeAllTabs()
            it.forEach { user ->
                val createICSImageTabItem: TabLayout.Tab = binding.userTabLayout.newTab()
                createICSImageTabItem.setCustomView(R.layout.layout_user_tab)

                // The avatar falls back from the local profilePicPath to profilePicUrl. If both
                // are empty, Glide gets null; for example, path "" and url "" give null.
                createICSImageTabItem.customView?.findViewById<AppCompatImageView?>(R.id.avatar_view)
                    ?.let { imageView ->
                        var path = user.profilePicPath
                        if (TextUtils.isEmpty(path)) {
                            path = user.profilePicUrl
                            if (TextUtils.isEmpty(path)) {
                                path = null
                            }
                        }
                        Glide.with(imageView)
                            .load(path)
                            .into(imageView)
                    }

                // The name view shows the username as it is, with no fallback.
                createICSImageTabItem.customView?.findViewById<AppCompatTextView?>(R.id.name_view)
                    ?.apply {
                        text = user.username
                    }

                // The first tab added becomes the selected one
                binding.userTabLayout.addTab(createICSImageTabItem, binding.userTabLayout.tabCount == 0)
            }

            // The adapter gets the same list as the tabs, so page i belongs to the user on tab i.
            val userPageAdapter =
                UserPageAdapter(supportFragmentManager, lifecycle, it)
            // The pager jumps to the key_index extra without animation, or to 0 when that extra is
            // missing.
            binding.pager.adapter = userPageAdapter
            // Opens on the user tapped on Home (the recent list is the head of the same list).
            binding.pager.setCurrentItem(intent.getIntExtra("key_index", DEFAULT_INDEX), false)
        }
    }


    companion object {
        /**
         * The page index used when the intent carries no key_index.
         */
        const val DEFAULT_INDEX = 0
    }
}
