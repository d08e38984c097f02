/*
 * Shows a user page whose view holds either a two-tab pager or, when bb_2.f(bb_2.d()) is false, a
 * guide panel over a three-column grid filled by contentViewModel. onCreateView builds the binding
 * by hand, onViewCreated wires the pager, tabs, observers and a settings collector, and
 * onDestroyView drops the binding, so every view access goes through the nullable binding.
 * pageViewModel and userViewModel take their stores from ViewModelStoreProvider, while
 * contentViewModel lives in this fragment's own store. refreshContent chooses which panel is
 * visible.
 */
package app.user

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.internal.ads.bb_2
import com.google.android.material.tabs.TabLayout
import ig.ins.saver.video.downloader.app.app.App
import ins.freevideodownload.pro.R
import app.ui.binding.FragmentUserPageContentBinding
import app.dialog.parser.ViewModelStoreProvider
import extensions.hide
import extensions.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.base.BaseFragment
import app.parser.ParserViewModel

class UserPageFragment : BaseFragment() {

    /**
     * Built by DownloadViewModelFactory from the application's repositories and billing client;
     * the cast throws ClassCastException if the application object is not an App.
     */
    private val pageViewModel by createViewModelLazy(UserPageViewModel2::class, { ViewModelStoreProvider.viewModelStoreOf(this, "requireActivity().viewModelStore") }, { requireActivity().defaultViewModelCreationExtras }) {
        val app = requireContext().applicationContext as App
        DownloadViewModelFactory(app.featureRepository, app.appRepository, app.billingClient)
    }
    /**
     * Uses the activity's default factory and creation extras but the store returned by
     * ViewModelStoreProvider.viewModelStoreOf; its loginSuccess is observed in onViewCreated.
     */
    val userViewModel by createViewModelLazy(
        ParserViewModel::class,
        { ViewModelStoreProvider.viewModelStoreOf(this, "requireActivity().viewModelStore") },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Created on first use in onViewCreated and kept across view recreations; the name and id
     * arguments are passed as they are and are null when the fragment has no arguments.
     */
    private val pagerAdapter by lazy { UserPagerAdapter(childFragmentManager, lifecycle, arguments?.getString("arg_name"), arguments?.getString("arg_id")) }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Inflates the custom tab layout only once per tab, so later calls just restyle it. Position 0
     * gets the post label, 1 the story label and any other position an empty one; the selected tab
     * is bold with its icon visible, others are normal with the icon INVISIBLE so the tab keeps
     * its size. A null tab is ignored.
     */
    fun setupTab(tab: TabLayout.Tab?, position: Int, selected: Boolean) {
        if (null == tab) return

        if (null == tab.customView) {
            tab.setCustomView(R.layout.layout_user_page_tab_item)
        }

        val tabTv = tab.customView?.findViewById<AppCompatTextView>(R.id.tab_tv)

        tabTv?.text = when (position) {
            0 -> getString(R.string.menu_post)
            1 -> getString(R.string.menu_story)
            else -> ""
        }

        tabTv?.isSelected = selected
        if (selected) {
            tabTv?.setTypeface(
                Typeface.create(Typeface.DEFAULT, Typeface.NORMAL),
                Typeface.BOLD
            )
        } else {
            tabTv?.setTypeface(
                Typeface.create(Typeface.DEFAULT, Typeface.NORMAL),
                Typeface.NORMAL
            )
        }

        val tabIcon = tab.customView?.findViewById<AppCompatImageView>(R.id.tab_iv)
        tabIcon?.visibility = if (selected) View.VISIBLE else View.INVISIBLE
    }

    fun refreshContent() {
        // When the check passes only the content group shows; otherwise the guide panel shows and
        // the grid is set up and filled.
        if (bb_2.f(bb_2.d())) {
            binding?.loginGuideCl?.hide()
            binding?.contentGroup?.show()
        } else {
            binding?.loginGuideCl?.show()
            binding?.contentGroup?.hide()
            binding?.noLoginRecyclerView?.apply {
                // A new three-column layout manager is attached each time this branch runs.
                layoutManager = GridLayoutManager(requireContext(), 3)
                adapter = gridAdapter
            }

            // A missing name argument becomes an empty string, so the load still runs.
            val name = arguments?.getString("arg_name") ?: ""
            // Runs in the view model's scope on the IO dispatcher, so the load can outlive this
            // view but not the view model.
            contentViewModel.viewModelScope.launch(Dispatchers.IO) {
                contentViewModel.loadContent(name, contentViewModel)
            }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through safe calls, so
     * calls outside that window do nothing.
     */
    var binding: FragmentUserPageContentBinding? = null

    private val gridAdapter by lazy {
        MediaItemAdapter()
    }

    /**
     * Resolves to the fragment itself, so contentViewModel is scoped to this fragment and the
     * casts below find the fragment's own factory and extras.
     */
    private val contentOwner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) {
        this
    }
    private val contentViewModel by createViewModelLazy(UserPageViewModel::class, { contentOwner.viewModelStore }, { (contentOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }, { (contentOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory })

    /**
     * Looks up each required view in a fixed order, setting missingId before each lookup, so the
     * exception names the first view not found. For example, if the tab layout is absent,
     * missingId is R.id.tab_layout when the chain stops. The download button is checked but not
     * kept in the binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_user_page_content, container, false)
        // Id of the first required view that is not found in the layout
        var missingId = R.id.content_group
        val contentGroup = ViewBindings.findChildViewById<Group>(rootView, R.id.content_group)
        if (contentGroup != null) {
            missingId = R.id.login_guide_cl
            val loginGuideCl = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.login_guide_cl)
            if (loginGuideCl != null) {
                missingId = R.id.no_login_download_button
                if (ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.no_login_download_button) != null) {
                    missingId = R.id.no_login_recycler_view
                    val noLoginRecyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.no_login_recycler_view)
                    if (noLoginRecyclerView != null) {
                        missingId = R.id.tab_layout
                        val tabLayout = ViewBindings.findChildViewById<TabLayout>(rootView, R.id.tab_layout)
                        if (tabLayout != null) {
                            missingId = R.id.view_pager
                            val viewPager = ViewBindings.findChildViewById<ViewPager2>(rootView, R.id.view_pager)
                            if (viewPager != null) {
                                // The cast assumes the layout root is a ConstraintLayout.
                                val root = rootView as ConstraintLayout
                                binding = FragmentUserPageContentBinding(root, contentGroup, loginGuideCl, noLoginRecyclerView, tabLayout, viewPager)
                                return root
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached before the binding is dropped, because pagerAdapter outlives the
        // view and is attached again to the new pager in onViewCreated.
        binding?.viewPager?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.viewPager?.adapter = pagerAdapter
        binding?.viewPager?.registerOnPageChangeCallback(UserPageChangeCallback(this))

        // Tab 0 starts selected and tab 1 unselected; a tab missing from the layout comes back
        // null and is skipped.
        setupTab(binding?.tabLayout?.getTabAt(0), 0, true)
        setupTab(binding?.tabLayout?.getTabAt(1), 1, false)

        binding?.tabLayout?.addOnTabSelectedListener(TabSelectedListener(this))

        refreshContent()
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and a
        // new one is registered on the next onViewCreated.
        val loginObserver = LoginSuccessObserver(this)
        userViewModel.loginSuccess.observe(viewLifecycleOwner) {
            loginObserver.invoke(it)
        }

        // Runs on the Default dispatcher in the fragment's lifecycleScope, so it is cancelled when
        // the fragment is destroyed, not when its view is.
        lifecycleScope.launch(Dispatchers.Default) {
            collectSettings(this@UserPageFragment)
        }
    }
}
