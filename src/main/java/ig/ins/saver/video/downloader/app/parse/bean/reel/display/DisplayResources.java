/*
 * Holds one sized image source: a src string with its configured width and height. The two sizes
 * are primitive ints, so an unset dimension reads as 0, and code that picks the largest entry by
 * width or height will rank such an entry last.
 */
package ig.ins.saver.video.downloader.app.parse.bean.reel.display;

import androidx.annotation.Keep;

import g4.b_2;

@Keep
public class DisplayResources {
    @b_2(name = "config_height")
    private int configHeight;
    @b_2(name = "config_width")
    private int configWidth;
    @b_2(name = "src")
    private String src;

    public int getConfigHeight() {
        return configHeight;
    }

    public int getConfigWidth() {
        return configWidth;
    }

    public String getSrc() {
        return src;
    }

    public void setConfigHeight(int configHeight) {
        this.configHeight = configHeight;
    }

    public void setConfigWidth(int configWidth) {
        this.configWidth = configWidth;
    }

    public void setSrc(String src) {
        this.src = src;
    }
}
