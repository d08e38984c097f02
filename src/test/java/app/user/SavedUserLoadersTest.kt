package app.user

import android.os.Looper
import app.userparse.LiveCache
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServers

/**
 * The saved-user page loaders against the Instagram replacement: river.one has 14 posts, two stories
 * and a highlight; lake.two has one post and no stories.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SavedUserLoadersTest {
    private val agent = "Mozilla/5.0"

    @Before
    fun setUp() {
        val media = Paths.get(javaClass.getResource("/instagram/media/7101.jpg")!!.toURI()).parent
        val posts = (0 until 14).joinToString(",") { """{"shortcode":"Cp$it","id":"90$it","caption":"post $it","items":[{"id":"91$it","image":"$media/7101.jpg"}]}""" }
        val users = """{"users":[
            {"id":"6001","username":"river.one","full_name":"River One","profile_pic":"$media/river.png","posts":[$posts],
             "stories":[{"id":"8201","image":"$media/7102.jpg"},{"id":"8202","image":"$media/7102.jpg","video":"$media/8101.mp4"}],
             "highlights":[{"id":"1801","title":"Trips","items":[{"id":"8301","image":"$media/7101.jpg"}]}]},
            {"id":"6002","username":"lake.two","profile_pic":"$media/river.png","posts":[{"shortcode":"Cq1","id":"9201","items":[{"id":"9211","image":"$media/7101.jpg"}]}]}]}"""
        val dir: Path = Files.createTempDirectory("users")
        StandInServers.start(Files.write(dir.resolve("data.json"), users.toByteArray()))
    }

    @After
    fun tearDown() = StandInServers.stop()

    @Test
    fun postsLoadTwelveThenTheNextPageAndNothingLoggedOut() = runBlocking {
        val viewModel = UserPageViewModel()
        TimelineDataLoader(true, viewModel, "river.one", "", true, agent).load()
        val first = viewModel.mediaItems.value!!
        assertEquals(2000, first.code)
        assertTrue(first.done)
        assertEquals((0 until 12).map { "90$it" }, first.data.items.map { it.id })
        assertEquals("post 0", first.data.items[0].media.meta.uri)
        assertFalse(viewModel.loaded)

        // The next call pages on from the cursor of the first.
        TimelineDataLoader(true, viewModel, "river.one", "", true, agent).load()
        val next = viewModel.mediaItems.value!!
        assertEquals(2000, next.code)
        assertFalse(next.done)
        assertEquals(listOf("9012", "9013"), next.data.items.map { it.id })
        assertNull(next.data.endCursor)

        // Logged out, the loader asks for nothing and clears the page.
        TimelineDataLoader(false, viewModel, "lake.two", "", true, agent).load()
        assertNull(viewModel.mediaItems.value)
        assertNull(viewModel.pageData)
    }

    @Test
    fun storiesLoadTheHighlightsAndTheReelByIdOrByName() = runBlocking {
        for (id in listOf("6001", null)) {
            val viewModel = UserPageViewModel()
            StoryDataLoader(id, "river.one", viewModel, null).load()
            shadowOf(Looper.getMainLooper()).idle()
            val stories = viewModel.pageStatus.value!!
            assertEquals(2000, stories.code)
            assertEquals(listOf(false, true), stories.data.items.map { it.loggedIn })
            assertEquals("river.one", stories.data.items[0].media.profile.username)
            assertEquals(listOf("Trips"), LiveCache.reelsCacheLive.value!!["6001"]!!.map { it.title })
        }
        // A user without stories ends in 3002 with no page.
        val viewModel = UserPageViewModel()
        StoryDataLoader("6002", "lake.two", viewModel, null).load()
        assertEquals(3002, viewModel.pageStatus.value!!.code)
        assertNull(viewModel.pageStatus.value!!.data)
    }
}
