/*
 * Drives LanguageActivity's picker. open lays the list out tall enough for rows far down to get
 * view holders, pick clicks the row whose locale tag matches, and btn_done commits the choice. The
 * tests check that the choice is stored under "key_current_language" and applied through
 * LocaleManager. They also check that, from the start flow, the back button is hidden and the
 * activity goes on to HowActivity, that the next screen shows text in the picked language, and
 * that a stored regional tag selects its base language at the top of the list.
 */
package ig.ins.saver.video.downloader.app.settings.language

import android.app.LocaleManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.AppHolder
import app.core.PrefsStore
import ig.ins.saver.video.downloader.app.main.home.HowActivity
import ins.freevideodownload.pro.R
import languagepicker.LanguageAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LanguageActivityTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppHolder.application = context
        PrefsStore.instances.clear()
    }

    private fun open(intent: Intent = Intent(context, LanguageActivity::class.java)): Pair<LanguageActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.recycler_view)
        // The 4000-pixel height lets rows far down the list be laid out, because pick's
        // findViewHolderForAdapterPosition returns null for rows that are not.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return activity to list
    }

    private fun pick(list: RecyclerView, tag: String) {
        val adapter = list.adapter as LanguageAdapter
        // Matches the exact toLanguageTag text; a tag with no item gives -1, and the lookup below
        // then fails on the !!.
        val position = adapter.listItems.indexOfFirst { it.locale.toLanguageTag() == tag }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun pickedLanguageIsStoredAndApplied() {
        val (activity, list) = open()
        // With nothing stored, exactly one item starts selected, and it is English.
        assertEquals("en", (list.adapter as LanguageAdapter).listItems.single { it.isSelected }.locale.toLanguageTag())
        pick(list, "es")
        activity.requireViewById<View>(R.id.btn_done).performClick()
        // Runs the posted work that stores and applies the locale before both are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("es", PrefsStore.getInstance().prefs.getString("key_current_language", null))
        // The platform's per-app locale service is read back to confirm the pick was applied, not
        // only saved.
        assertEquals("es", context.getSystemService(LocaleManager::class.java)!!.applicationLocales.toLanguageTags())
    }

    @Test
    fun fromTheStartThePickGoesOnToHow() {
        val intent = Intent(context, LanguageActivity::class.java).putExtra("key_action_from", "action_from_start")
        val (activity, list) = open(intent)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.btn_back).visibility)
        pick(list, "fr")
        activity.requireViewById<View>(R.id.btn_done).performClick()
        // Read without idling the looper, so starting HowActivity and finishing happen within the
        // click itself.
        assertEquals(HowActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theNextScreenShowsInThePickedLanguage() {
        // Each pair is a tag to pick and the step label expected on the next screen; "de-DE"
        // covers a tag with a region.
        for ((tag, step) in listOf("es" to "Paso 1 de 3", "de-DE" to "Schritt 1 von 3")) {
            val (activity, list) = open(Intent(context, LanguageActivity::class.java).putExtra("key_action_from", "action_from_start"))
            pick(list, tag)
            activity.requireViewById<View>(R.id.btn_done).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The intent LanguageActivity started is used to build HowActivity after the locale
            // was applied, so its strings resolve in the picked language.
            val how = Robolectric.buildActivity(HowActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
            assertEquals(step, how.requireViewById<TextView>(R.id.tv_step).text.toString())
        }
    }

    @Test
    fun aStoredRegionalTagSelectsItsLanguageFirst() {
        PrefsStore.getInstance().putString("key_current_language", "pt-BR")
        val items = (open().second.adapter as LanguageAdapter).listItems
        assertEquals("pt", items[0].locale.toLanguageTag())
        assertTrue(items[0].isSelected)
        // Exactly one selected item means the default English entry is not selected alongside the
        // stored language.
        assertEquals(1, items.count { it.isSelected })
    }
}
