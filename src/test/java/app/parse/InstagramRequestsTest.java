/*
 * Exercises InsRequests' request builders and the parsers behind them against the servers that
 * StandInServers starts from instagram/data.json. It uses a plain OkHttpClient and Robolectric's
 * bare Application. The profile page is fetched synchronously. lookUpUserId and fetchPost instead
 * enqueue the app's UserNameCallback and PostResponseCallback, wait on a CountDownLatch for up to
 * 20 seconds, and read the result the callback stored in a Kotlin Ref. The servers are started and
 * stopped around each test. InsRequests.userNameCache is static, so what it holds carries across
 * tests.
 */
package app.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.data.ErrorInfo;
import app.data.ProfileState;
import app.userparse.FirstPageParser;
import app.userparse.PageResult;
import app.userparse.ReelsParser;

import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Ref;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StandInServers;

/** The app's Instagram requests and parsers against the replacement server holding instagram/data.json. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InstagramRequestsTest {
    /**
     * Shared prefix of every media URL the parsers return from the data file.
     */
    private static final String MEDIA = "https://scontent.cdninstagram.com/v/";
    /**
     * JUnit builds a new test instance per test, so each test gets its own client.
     */
    private final OkHttpClient client = new OkHttpClient();

    @Before
    public void startServers() throws Exception {
        StandInServers.start(Paths.get(getClass().getResource("/instagram/data.json").toURI()));
    }

    @After
    public void stopServers() {
        StandInServers.stop();
    }

    @Test
    public void userProfileParsesIntoPageWithTimeline() throws Exception {
        String body;
        // try-with-resources closes the response once the body has been read.
        try (Response response = client.newCall(InsRequests.INSTANCE.fetchUserInfo("river.walks", "", "agent")).execute()) {
            body = response.body().string();
        }
        // invoke returns a general result, which is cast because this profile is expected to parse
        // as a PageResult.
        PageResult page = (PageResult) new FirstPageParser("river.walks").invoke(body);
        assertEquals("5101", page.profile.getOwnerId());
        assertEquals("River Walks", page.profile.getFullName());
        assertEquals(MEDIA + "t51.2885-19/5101_pic.png", page.profile.getHeadUrl());
        // Parsing the profile also stores the name-to-id pair in the static userNameCache.
        assertEquals("5101", InsRequests.userNameCache.get("river.walks"));
        assertEquals(3, page.items.size());
        // A null endCursor means the timeline has no further page.
        assertNull(page.endCursor);
        // The third timeline entry is the two-item post: a photo followed by a video.
        List<ProfileState> pair = page.items.get(2).media.items;
        assertEquals(2, pair.size());
        // Only the video item has loggedIn set; its userName holds the mp4 URL.
        assertTrue(pair.get(1).loggedIn);
        assertEquals(MEDIA + "t50.2886-16/7105.mp4", pair.get(1).userName);
        assertEquals("Two views", page.items.get(2).media.meta.uri);
    }

    @Test
    public void userIdIsCachedOnlyForAKnownUser() throws Exception {
        assertEquals("5101", lookUpUserId("river.walks"));
        // An unknown user gives null through the callback and leaves no entry in the cache.
        assertNull(lookUpUserId("nobody.here"));
        assertFalse(InsRequests.userNameCache.containsKey("nobody.here"));
    }

    @Test
    public void postWithTwoItemsParsesEachItem() throws Exception {
        // The post link is requested with the __a=1&__d=dis query appended.
        ErrorInfo result = fetchPost("https://www.instagram.com/p/CpairC3/?__a=1&__d=dis");
        assertEquals(2000, result.code);
        assertEquals("river.walks", result.cause.profile.getUsername());
        assertEquals("Two views", result.cause.meta.uri);
        assertEquals(MEDIA + "t51.2885-15/7104.jpg", result.cause.meta.tag);
        ProfileState photo = result.cause.items.get(0);
        ProfileState video = result.cause.items.get(1);
        assertFalse(photo.loggedIn);
        // Here the photo's bio is 7104_5101: the value 7104, an underscore, then the owner id
        // 5101.
        assertEquals("7104_5101", photo.bio);
        assertTrue(video.loggedIn);
        assertEquals(MEDIA + "t50.2886-16/7105.mp4", video.userName);
        // For the video item, avatarUrl holds the cover jpg.
        assertEquals(MEDIA + "t51.2885-15/7105.jpg", video.avatarUrl);
    }

    @Test
    public void videoPostKeepsItsCoverImage() throws Exception {
        // A media-info path by numeric id parses the same way as a shortcode link.
        ErrorInfo result = fetchPost("https://i.instagram.com/api/v1/media/7102/info/");
        assertEquals(2000, result.code);
        ProfileState video = result.cause.items.get(0);
        assertEquals(MEDIA + "t50.2886-16/7102.mp4", video.userName);
        assertEquals(MEDIA + "t51.2885-15/7102.jpg", video.avatarUrl);
    }

    @Test
    public void unknownPostGivesHttpError() throws Exception {
        ErrorInfo result = fetchPost("https://www.instagram.com/p/Cmissing0/?__a=1&__d=dis");
        // A missing post gives code 2007, the HTTP status "404" as the message, and no cause.
        assertEquals(2007, result.code);
        assertEquals("404", result.message);
        assertNull(result.cause);
    }

    @Test
    public void storiesOfAUserParseFromTheStoriesQuery() {
        // Both calls pass an empty string as the second argument. The known id gives one video
        // story, while an unknown id gives an empty list, not null.
        List<ProfileState> stories = ReelsParser.getUserReelsCache(InsRequests.buildStoriesQuery("5101"), "");
        assertEquals(1, stories.size());
        assertTrue(stories.get(0).loggedIn);
        assertEquals(MEDIA + "t50.2886-16/8101.mp4", stories.get(0).userName);
        assertEquals("river.walks", stories.get(0).profile.getUsername());
        assertTrue(ReelsParser.getUserReelsCache(InsRequests.buildStoriesQuery("999"), "").isEmpty());
    }

    private String lookUpUserId(String name) throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        // UserNameCallback fills this Ref, and the latch tells the test when it has done so.
        Ref.ObjectRef<String> id = new Ref.ObjectRef<>();
        client.newCall(InsRequests.INSTANCE.fetchUserInfo(name, "", "agent")).enqueue(new UserNameCallback(latch, id, name));
        // A false await means the callback did not finish within 20 s, and the test fails there.
        assertTrue(latch.await(20, TimeUnit.SECONDS));
        return id.element;
    }

    private ErrorInfo fetchPost(String url) throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        Ref.ObjectRef<ErrorInfo> result = new Ref.ObjectRef<>();
        // buildRequest takes InsRequests.INSTANCE as its first argument, followed by the URL, an
        // empty string, null, the agent and 0.
        Request request = InsRequests.buildRequest(InsRequests.INSTANCE, url, "", null, "agent", 0);
        // A fresh empty Ref goes in as the callback's fourth argument, and the result is read only
        // from result.
        client.newCall(request).enqueue(new PostResponseCallback(result, url, latch, new Ref.ObjectRef<>()));
        assertTrue(latch.await(20, TimeUnit.SECONDS));
        return result.element;
    }
}
