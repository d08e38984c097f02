/*
 * A BaseAd subclass that adds only a public pending flag.
 */
package app.ads2;

/**
 * 通用广告基类。
 */
public abstract class GenericAd extends BaseAd {

    public boolean pending;

    public GenericAd(String adUnitId) {
        super(adUnitId);
    }
}
