/*
 * Builds the settings screen: a vertical list of options fed by SettingsViewModel, plus a back
 * view, a membership guide block and an ad pager, all inflated from activity_settings.
 * inflateLayout must succeed before the other hooks run, because each of them reads the lateinit
 * binding. The option adapter lives in adapterHolder and the view model in viewModelLazy. Both are
 * created on first access and reused afterwards, so setupViews, loadData and setupListeners all
 * work on one adapter instance. loadData pushes the options present at that moment, while
 * observeData starts two collectors bound to the activity's lifecycle.
 */
package ig.ins.saver.video.downloader.app.settings


import providers.ProviderFunction

import activitycompanions.ActivityCompanion

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.google.android.gms.internal.ads.I0IoOII1
import com.google.android.gms.internal.ads.I10Il10i

import strings.StringCipher

import ig.ins.saver.video.downloader.app.base.BaseActivity
import ig.ins.saver.video.downloader.app.base.RtlImageView

import producers.StoreProducer
import producers.ExtrasProducer

import ins.freevideodownload.pro.R

import androidx.viewbinding.ViewBindings

import callbacks.OptionClickHandler

import settingsoptions.SettingsClickAction
import settingsoptions.SettingsEventCollector
import settingsoptions.SettingsOptionAdapter
import settingsoptions.SettingsStateCollector
import settingsoptions.SettingsViewModel

class SettingsActivity : BaseActivity() {
    lateinit var binding: I0IoOII1

    /**
     * Kotlin lazy runs ProviderFunction(24) once, on the first read of value, and caches the
     * result. Each use casts it to SettingsOptionAdapter, so the provider must return that type or
     * the cast throws.
     */
    @JvmField
    val adapterHolder = lazy<Any>(ProviderFunction(24))

    /**
     * The first read of value builds SettingsViewModel from the store, factory and extras supplied
     * by the three producers, then keeps returning that same instance.
     */
    @JvmField
    val viewModelLazy = ViewModelLazy(
        SettingsViewModel::class,
        StoreProducer(this, 21),
        ProviderFunction(25),
        ExtrasProducer(this, 10),
    )

    override fun readArguments() {}

    override fun getRootView(): View = binding.oI1O1IiI as RtlImageView

    override fun inflateLayout(): View {
        val view = layoutInflater.inflate(R.layout.activity_settings, null, false)
        var id = R.id.ad_pager
        // The lookup chain works as in other binding builders: id always holds the child being
        // looked up. If, say, membership_text2 is missing, getResourceName turns that id into the
        // name appended to the exception message.
        val adPager = ViewBindings.findChildViewById<View>(view, R.id.ad_pager) as ViewPager2?
        if (adPager != null) {
            id = R.id.app_name
            val appNameView = ViewBindings.findChildViewById<View>(view, R.id.app_name) as AppCompatTextView?
            if (appNameView != null) {
                id = R.id.back_view
                val backView = ViewBindings.findChildViewById<View>(view, R.id.back_view) as RtlImageView?
                if (backView != null) {
                    id = R.id.membership_guide_cl
                    val membershipGuideLayout =
                        ViewBindings.findChildViewById<View>(view, R.id.membership_guide_cl) as ConstraintLayout?
                    if (membershipGuideLayout != null) {
                        id = R.id.membership_image1
                        val membershipImage =
                            ViewBindings.findChildViewById<View>(view, R.id.membership_image1) as RtlImageView?
                        if (membershipImage != null) {
                            id = R.id.membership_text1
                            val membershipText1 =
                                ViewBindings.findChildViewById<View>(view, R.id.membership_text1) as AppCompatTextView?
                            if (membershipText1 != null) {
                                id = R.id.membership_text2
                                val membershipText2 =
                                    ViewBindings.findChildViewById<View>(view, R.id.membership_text2) as AppCompatTextView?
                                if (membershipText2 != null) {
                                    id = R.id.option_recycler_view
                                    val optionRecyclerView =
                                        ViewBindings.findChildViewById<View>(view, R.id.option_recycler_view) as RecyclerView?
                                    if (optionRecyclerView != null) {
                                        id = R.id.view1
                                        val imageView =
                                            ViewBindings.findChildViewById<View>(view, R.id.view1) as AppCompatImageView?
                                        if (imageView != null) {
                                            // The trailing 12 is passed to the binding constructor
                                            // unexplained; keep it unchanged.
                                            binding = I0IoOII1(
                                                view as ConstraintLayout, adPager, appNameView, backView,
                                                membershipGuideLayout, membershipImage, membershipText1,
                                                membershipText2, optionRecyclerView, imageView, 12,
                                            )
                                            return binding.O1Io111l()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A required child view is missing from the layout.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringCipher.decode("", "") + resourceName)
    }

    /**
     * A vertical, non-reversed layout lists the options top to bottom in the order they were
     * submitted.
     */
    override fun setupViews() {
        (binding.o1Ii0l0 as RecyclerView).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        (binding.o1Ii0l0 as RecyclerView).adapter = adapterHolder.value as SettingsOptionAdapter
    }

    /**
     * This reads the options' value once; it is a snapshot at this moment, not a subscription to
     * later changes.
     */
    override fun loadData() {
        (adapterHolder.value as SettingsOptionAdapter).submitOptions(viewModelLazy.value.options.value)
    }

    /**
     * Both coroutines run in lifecycleScope, so they are cancelled when the activity is destroyed.
     * Each collector receives this activity and a null continuation.
     */
    override fun observeData() {
        lifecycleScope.launch(block = SettingsStateCollector(this, null))
        lifecycleScope.launch(block = SettingsEventCollector(this, null))
    }

    /**
     * The back view and the membership guide block share SettingsClickAction and differ only in
     * the integer passed (1 and 2). The adapter's onOptionClick is set here, after setupViews has
     * already attached that same cached adapter.
     */
    override fun setupListeners() {
        val backView = binding.oI1O1IiI as RtlImageView
        I10Il10i.IoioO(backView, SettingsClickAction(this, 1))
        (adapterHolder.value as SettingsOptionAdapter).onOptionClick = OptionClickHandler(this, 16)
        val membershipGuideLayout = binding.O0ollOo as ConstraintLayout
        I10Il10i.IoioO(membershipGuideLayout, SettingsClickAction(this, 2))
    }

    companion object {
        /**
         * The decoded value is discarded; this only runs when the companion is first loaded.
         */
        init {
            // The decoded value is not kept.
            StringCipher.decode("", "")
        }

        @JvmField
        val activityCompanion = ActivityCompanion(14, 0)
    }
}
