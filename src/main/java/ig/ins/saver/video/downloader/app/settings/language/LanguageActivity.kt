/*
 * Lets the user pick the app language from a fixed list of seventeen locales and store the choice.
 * initObservers builds the list, preselects the entry that matches the stored or device language
 * tag, and hands it to the adapter. A tap on a row moves the single selection. The done button
 * writes the chosen tag to PrefsStore and then applies the locales, either by recreating this
 * screen or by moving on to HowActivity. The intent extras read in initViews decide which of those
 * two paths runs and which header buttons show.
 */
package ig.ins.saver.video.downloader.app.settings.language

import app.analytics2.AnalyticsHub
import app.analytics2.ThinkingTracker
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.LocaleListCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.ImageRecyclerBinding
import extensions.onClick
import ig.ins.saver.video.downloader.app.base.BaseActivity
import ig.ins.saver.video.downloader.app.base.RtlImageView
import ig.ins.saver.video.downloader.app.main.home.HowActivity
import ins.freevideodownload.pro.R
import languagepicker.LanguageAdapter
import languagepicker.LanguageComparator
import languagepicker.LanguageItem
import languagepicker.RecreateRunnable
import localization.applyApplicationLocales
import localization.currentLanguage
import logging.Logger
import app.core.PrefsStore
import java.util.Locale

class LanguageActivity : BaseActivity() {

    private lateinit var binding: ImageRecyclerBinding

    private val adapter by lazy { LanguageAdapter(ArrayList()) }

    /**
     * These defaults apply when the intent carries no "key_action_from" or "key_user_identity"
     * extra. The code compares these fields only against "action_from_settings",
     * "action_from_start" and "review".
     */
    private var actionFrom = "action_from_settings"
    private var userIdentity = "normal"

    override fun onBackPressed() {
        // The back button is ignored on this screen.
    }

    /**
     * Each child is looked up in order, and a missing one aborts with its resource name. The title
     * image is only checked and is not kept in the binding.
     */
    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.activity_lang, null, false)
        // Each required child is looked up in turn; the id of the first missing one is reported.
        var missingId = R.id.btn_back
        val btnBack = ViewBindings.findChildViewById<View>(view, R.id.btn_back) as RtlImageView?
        if (btnBack != null) {
            missingId = R.id.btn_done
            val btnDone = ViewBindings.findChildViewById<View>(view, R.id.btn_done) as AppCompatImageView?
            if (btnDone != null) {
                missingId = R.id.header_layout
                val headerLayout = ViewBindings.findChildViewById<View>(view, R.id.header_layout) as ConstraintLayout?
                if (headerLayout != null) {
                    missingId = R.id.recycler_view
                    val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.recycler_view) as RecyclerView?
                    if (recyclerView != null) {
                        missingId = R.id.title_aciv
                        if ((ViewBindings.findChildViewById<View>(view, R.id.title_aciv) as AppCompatImageView?) != null) {
                            binding = ImageRecyclerBinding(
                                view as ConstraintLayout,
                                btnBack,
                                btnDone,
                                headerLayout,
                                recyclerView
                            )
                            return binding.root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getLoadingView(): View {
        return binding.headerLayout
    }

    override fun initViews() {
        AnalyticsHub.logEvent(null, "home_language")
        ThinkingTracker.track("home_language")
        actionFrom = intent?.getStringExtra("key_action_from") ?: "action_from_settings"
        userIdentity = intent?.getStringExtra("key_user_identity") ?: "normal"
    }

    override fun initData() {
        binding.btnBack.onClick { finish() }
        // Keeps exactly one item selected: the tapped position becomes selected, every other item
        // is cleared, and the whole list is redrawn.
        adapter.listener = { pos ->
            val curLang = adapter.listItems
            curLang.forEachIndexed { index, language ->
                language.isSelected = index == pos
            }
            adapter.notifyDataSetChanged()
        }
        binding.btnDone.onClick {
            // With no selected item the tap does nothing. Both preference keys are written only
            // once a selection exists.
            val curLang = adapter.listItems.toList().firstOrNull { it.isSelected }
            if (curLang != null) {
                // The choice is stored as a BCP 47 tag, for example "zh-CN" for Locale.CHINA,
                // which is the form initObservers compares against on the next visit.
                val saveTag = curLang.locale.toLanguageTag()
                PrefsStore.getInstance()
                    .putString("key_current_language", saveTag)
                PrefsStore.getInstance().putBoolean("key_set_language_flag", true)
                // When opened from settings the screen stays open. The locales are applied, and
                // the recreation is posted to the view's queue so it runs after this click handler
                // returns.
                if (actionFrom == "action_from_settings") {
                    applyApplicationLocales(
                        this@LanguageActivity,
                        LocaleListCompat.forLanguageTags(currentLanguage)
                    )
                    binding.btnBack.post(RecreateRunnable(this@LanguageActivity))
                } else {
                    // From any other entry point, HowActivity is started and this screen is
                    // finished before the locales are applied and the confirmation events are
                    // logged.
                    startActivity(
                        Intent(
                            this@LanguageActivity,
                            HowActivity::class.java
                        )
                    )
                    finish()
                    applyApplicationLocales(
                        this@LanguageActivity,
                        LocaleListCompat.forLanguageTags(currentLanguage)
                    )
                    AnalyticsHub.logEvent(null, "home_language_ok")
                    ThinkingTracker.track("home_language_ok")
                }
            }
        }
    }

    override fun initListeners() {

    }

    override fun initBinding() {
        if (actionFrom == "action_from_settings") {
            binding.btnBack.visibility = View.VISIBLE
            binding.btnDone.visibility = View.GONE
        } else {
            binding.btnBack.visibility = View.GONE
            binding.btnDone.visibility = View.VISIBLE
        }
        // These assignments override the ones above, so the final state is: done is always
        // visible, and back is hidden only when coming from "action_from_start" with an identity
        // other than "review".
        if (actionFrom == "action_from_start" && userIdentity != "review")
            binding.btnBack.visibility = View.GONE
        else
            binding.btnBack.visibility = View.VISIBLE
        binding.btnDone.visibility = View.VISIBLE
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@LanguageActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = this@LanguageActivity.adapter
        }
    }

    /**
     * The labels come from string resources, so they follow the locale currently applied to this
     * activity.
     */
    override fun initObservers() {
        val list = arrayListOf(
            LanguageItem(getString(R.string.lang_en), Locale.ENGLISH),
            LanguageItem(getString(R.string.lang_pt), Locale("pt")),
            LanguageItem(getString(R.string.lang_es), Locale("es")),
            LanguageItem(getString(R.string.lang_id), Locale("in", "ID")),
            LanguageItem(getString(R.string.lang_ar), Locale("ar")),
            LanguageItem(getString(R.string.lang_fa), Locale("fa")),
            LanguageItem(getString(R.string.lang_de), Locale.GERMANY),
            LanguageItem(getString(R.string.lang_fr), Locale("fr")),
            LanguageItem(getString(R.string.lang_ja), Locale.JAPAN),
            LanguageItem(getString(R.string.lang_ko), Locale.KOREA),
            LanguageItem(getString(R.string.lang_ru), Locale("ru")),
            LanguageItem(getString(R.string.lang_zh_s), Locale.CHINA),
            LanguageItem(getString(R.string.lang_zh_t), Locale.TAIWAN),
            LanguageItem(getString(R.string.lang_vi), Locale("vi")),
            LanguageItem(getString(R.string.lang_tr), Locale("tr")),
            LanguageItem(getString(R.string.lang_hi), Locale("hi")),
            LanguageItem(getString(R.string.lang_it), Locale.ITALY)
        )

        // Falls back to "en" when the default locale list yields no first entry.
        val defaultLanguageTag =
            LocaleListCompat.getDefault().get(0)?.toLanguageTag() ?: "en"
        Logger.debug("device default lang = $defaultLanguageTag")

        // The stored tag wins. The device default is used if the key is absent or holds null.
        val localeTag: String =
            PrefsStore.getInstance().prefs
                .getString("key_current_language", defaultLanguageTag)
                ?: defaultLanguageTag

        var hasSet = false
        // Matches the stored tag directly or through the legacy "in"/"id" code for Indonesian.
        var selectItem = list.firstOrNull {
            val localeLang = it.locale.toLanguageTag()
            // When an item's language is "in" or "id", the comparison uses only the swapped bare
            // code, so a stored "id" still selects an item whose language reports "in". The region
            // is ignored in those two branches.
            localeLang == localeTag || it.locale.let {
                when (it.language) {
                    "in" -> "id"
                    "id" -> "in"
                    else -> it.toLanguageTag()
                }
            } == localeTag
        }
        // This fallback matches on the language part only. For example, a stored "pt-BR" has no
        // exact match, splits to "pt", and selects Portuguese, the first item whose tag contains
        // "pt".
        if (selectItem == null) {
            if (localeTag.contains("-")) {
                val matchTag = localeTag.split("-")[0]
                selectItem = list.firstOrNull {
                    val localeLang = it.locale.toLanguageTag()
                    localeLang.contains(matchTag)
                }
                if (selectItem != null) {
                    selectItem.apply {
                        isSelected = true
                        priority = 1000
                    }
                    hasSet = true
                }
            }
        } else {
            // A matched item is marked selected and given priority 1000, and the list is then
            // sorted with LanguageComparator.
            selectItem.apply {
                isSelected = true
                priority = 1000
            }
            hasSet = true
        }
        // With no match, English (the first item) is selected and the list keeps its declared
        // order.
        if (!hasSet) {
            list[0].isSelected = true
        } else {
            if (list.size > 1) {
                list.sortWith(LanguageComparator())
            }
        }
        // The adapter receives the list only after selection and sorting, so the rows appear in
        // this final order.
        adapter.setItems(list)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
