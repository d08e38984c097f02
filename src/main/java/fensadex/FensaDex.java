/*
 * Row of the detect_limit table, pairing a time tag with an integer effect time.
 */
package fensadex;

public final class FensaDex {

    public final String timeTag;

    public int effectTime;

    public FensaDex(String timeTag, int effectTime) {
        this.timeTag = timeTag;
        this.effectTime = effectTime;
    }
}
