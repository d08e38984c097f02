/*
 * Holds the top-level result of a reel lookup: a status string and a Data object that carries up
 * to two ShortcodeMedia references under different annotation names. @Keep asks code shrinkers to
 * retain these classes and their members as declared.
 */
package ig.ins.saver.video.downloader.app.parse.bean.reel;

import androidx.annotation.Keep;

import g4.b_2;

@Keep
public class ReelParseBean {
    /**
     * These are the expected values for status. Compare with equals, since status is a String that
     * stays null until it is set.
     */
    public static final String STATUS_FAIL = "fail";
    public static final String STATUS_OK = "ok";
    @b_2(name = "data")
    private Data data;
    @b_2(name = "status")
    private String status;

    @Keep
    public static class Data {
        /**
         * Both fields have the same type and nothing here prefers one over the other, so callers
         * should null-check each before use.
         */
        @b_2(name = "shortcodeMedia")
        private ShortcodeMedia shortcodeMedia;
        @b_2(name = "xdt_shortcode_media")
        private ShortcodeMedia xdtShortCodeMedia;

        public ShortcodeMedia getShortcodeMedia() {
            return shortcodeMedia;
        }

        public ShortcodeMedia getXdtShortCodeMedia() {
            return xdtShortCodeMedia;
        }

        public void setShortcodeMedia(ShortcodeMedia shortcodeMedia) {
            this.shortcodeMedia = shortcodeMedia;
        }

        public void setXdtShortCodeMedia(ShortcodeMedia xdtShortCodeMedia) {
            this.xdtShortCodeMedia = xdtShortCodeMedia;
        }
    }

    public Data getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
