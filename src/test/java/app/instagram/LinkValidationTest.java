/*
 * Checks InstagramLinks.LinkParser's static helpers on sample links. It covers acceptance by
 * isSupported, the kind names from typeLabel and detectType, and the identifiers from extractId.
 * Rejected inputs include tag and profile pages, another host, a link without a scheme, the empty
 * string and null.
 */
package app.instagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.instagram.InstagramLinks.LinkParser;

import org.junit.Test;

/** The link rules the Download button and the parser follow (InstagramLinks.LinkParser). */
public class LinkValidationTest {

    @Test
    public void postReelStoryAndTvLinksAreSupported() {
        String post = "https://www.instagram.com/p/CphotoA1/?igshid=abc";
        assertTrue(LinkParser.isSupported(post));
        assertEquals("post", LinkParser.typeLabel(post));
        // The query string is dropped, and a missing trailing slash gives the same id.
        assertEquals("CphotoA1", LinkParser.extractId(post));
        assertEquals("CphotoA1", LinkParser.extractId("https://www.instagram.com/p/CphotoA1"));

        String reel = "http://instagram.com/reel/CreelB2/";
        assertEquals(2, LinkParser.detectType(reel));
        assertEquals("CreelB2", LinkParser.extractId(reel));

        String tv = "https://www.instagram.com/tv/Ctv_4-x/";
        assertEquals("tv", LinkParser.typeLabel(tv));
        // Underscores and hyphens are kept as part of the id.
        assertEquals("Ctv_4-x", LinkParser.extractId(tv));
        // A reels/audio path gets its own label, reel_audio.
        assertEquals("reel_audio", LinkParser.typeLabel("https://www.instagram.com/reels/audio/8102/"));

        String story = "https://www.instagram.com/stories/river.walks/8101/";
        assertEquals("story", LinkParser.typeLabel(story));
        assertTrue(LinkParser.isSupported(story));
        // Story links are supported but yield no id, because their path holds a user name and a
        // number rather than a shortcode.
        assertNull(LinkParser.extractId(story));
    }

    @Test
    public void otherLinksAreNotSupported() {
        assertFalse(LinkParser.isSupported("https://www.instagram.com/explore/tags/sun/"));
        assertFalse(LinkParser.isSupported("https://www.instagram.com/river.walks/"));
        assertFalse(LinkParser.isSupported("https://example.com/p/CphotoA1/"));
        assertFalse(LinkParser.isSupported("instagram.com/p/CphotoA1/"));
        assertFalse(LinkParser.isSupported(""));
        assertFalse(LinkParser.isSupported(null));
        // Text that is not a link gets the label "other".
        assertEquals("other", LinkParser.typeLabel("no link"));
    }
}
