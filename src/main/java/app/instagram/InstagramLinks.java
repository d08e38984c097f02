/*
 * Sorts Instagram URLs into numbered types by their path prefix and pulls the media id out of
 * post, reel and TV links. isSupported and typeLabel both take their answer from detectType, so
 * changing a pattern or a number there changes all three. No state is kept between calls.
 */
package app.instagram;

import kotlin.collections.CollectionsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

import java.util.regex.Matcher;
import java.util.regex.Pattern;


public final class InstagramLinks {
    public static final LinkParser parser = new LinkParser();

    public static final class LinkParser {
        public static boolean isSupported(String link) {
            int type = LinkParser.detectType(link);
            // Tags (4), locations (5) and unrecognised links (-1) give false.
            return (type == 1) || (type == 2) || (type == 3) || (type == 6);
        }

        // 1 post, 2 reel, 3 story, 4 tag, 5 location, 6 reel audio or TV, -1 anything else
        public static int detectType(String link) {
            if ((link == null) || (link.length() == 0)) {
                return -1;
            } else {
                Pattern pattern = Pattern.compile("https?://(www\\.)?instagram\\.com/p/.*");
                return pattern.matcher(link).matches() ? 1 : Pattern.compile("https?://(www\\.)?instagram\\.com/reel/.*").matcher(link).matches() ? 2 : (Pattern.compile("https?://(www\\.)?instagram\\.com/reels/audio/.*").matcher(link).matches() ? 6 : (Pattern.compile("https?://(www\\.)?instagram\\.com/tv/.*").matcher(link).matches() ? 6 : (Pattern.compile("https?://(www\\.)?instagram\\.com/(stories|s)/.*").matcher(link).matches() ? 3 : (Pattern.compile("https?://(www\\.)?instagram\\.com/explore/tags/.*").matcher(link).matches() ? 4 : (Pattern.compile("https?://(www\\.)?instagram\\.com/explore/locations/.*").matcher(link).matches() ? 5 : -1)))));
            }
        }

        public static String typeLabel(String link) {
            return InstagramLinks.LinkParser.detectType(link) == 1 ? "post" : (InstagramLinks.LinkParser.detectType(link) == 2 ? "reel" : (InstagramLinks.LinkParser.detectType(link) == 3 ? "story" : (InstagramLinks.LinkParser.detectType(link) == 6 ? (Pattern.compile("https?://(www\\.)?instagram\\.com/tv/.*").matcher(link).matches() ? "tv" : "reel_audio") : "other")));
        }

        // Returns the last group (the media id) of a post, reel or TV link, or null
        public static String extractId(String link) {
            try {
                Pattern pattern = Pattern.compile("https?://(www\\.)?instagram\\.com/(p|reel|tv)/([\\w-]+)(?:/.*)?");
                Matcher matcher = pattern.matcher(link);
                MatchResult match = new Regex(pattern.pattern()).find(link, 0);
                String message = "group values = " + (match != null ? match.getGroupValues() : null);
                System.out.println(message);
                return match != null ? CollectionsKt.getOrNull(match.getGroupValues(), CollectionsKt.getLastIndex(match.getGroupValues())) : null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
