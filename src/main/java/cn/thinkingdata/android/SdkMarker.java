package cn.thinkingdata.android;

/**
 * An empty interface with no methods or constants to implement.
 */
public interface SdkMarker {
}
