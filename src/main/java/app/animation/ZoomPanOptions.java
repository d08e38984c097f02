/*
 * Holds the immutable settings for a zoom and pan animation. A builder collects the values, and
 * the factory runs a caller's ConfigBlock on a fresh builder before copying the results into the
 * constructor. Validation therefore happens when the options are created.
 */
package app.animation;

import zoom.AbsolutePoint;
import zoom.ScaledPoint;

import app.function.ConfigBlock;

public final class ZoomPanOptions {

    public static final int UNSET = 0;

    public final AbsolutePoint pan;
    public final ScaledPoint scaledPan;

    public final float zoom;

    public final boolean rotateEnabled;
    public final boolean scrollEnabled;
    public final boolean doubleTap;
    public final boolean pinch;

    public final Float minZoom;
    public final Float maxZoom;

    public final boolean lockAspect;
    public final boolean hasPanning;

    /**
     * Setting both pan and scaledPan throws IllegalStateException, so at most one pan target
     * exists. hasPanning is true when either one is non-null.
     */
    public ZoomPanOptions(
            float zoom, boolean rotateEnabled, AbsolutePoint pan,
            ScaledPoint scaledPan, boolean doubleTap, boolean pinch, Float minZoom,
            Float maxZoom, boolean lockAspect
    ) {
        this.zoom = zoom;
        // scrollEnabled has no constructor parameter and is always false.
        this.scrollEnabled = false;
        this.rotateEnabled = rotateEnabled;
        this.pan = pan;
        this.scaledPan = scaledPan;
        this.doubleTap = doubleTap;
        this.pinch = pinch;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.lockAspect = lockAspect;

        if (pan != null && scaledPan != null) {
            throw new IllegalStateException("Can only use either pan or scaledPan");
        }

        this.hasPanning = this.pan != null || this.scaledPan != null;
    }

    /**
     * Starts with zoom as NaN, lockAspect as true, the booleans false and the objects null. A
     * config block that sets nothing still produces valid options.
     */
    public static final class ZoomPanOptionsBuilder {

        public float zoom = Float.NaN;

        public AbsolutePoint pan;
        public ScaledPoint scaledPan;
        public boolean rotateEnabled;
        public boolean doubleTap;
        public boolean pinch;

        public Float minZoom;
        public Float maxZoom;

        public boolean lockAspect = true;

        /**
         * Sets zoom and rotation together, so a call with one argument in mind also overwrites the
         * other.
         */
        public final void setZoom(float zoom, boolean rotateEnabled) {
            this.zoom = zoom;
            this.rotateEnabled = rotateEnabled;
        }

    }

    public static final class ZoomPanOptionsFactory {

        /**
         * The block has to leave at most one of pan or scaledPan set, because the constructor
         * throws after the block returns.
         */
        public static ZoomPanOptions create(ConfigBlock block) {
            ZoomPanOptionsBuilder builder = new ZoomPanOptionsBuilder();
            block.invoke(builder);
            return new ZoomPanOptions(
                    builder.zoom,
                    builder.rotateEnabled,
                    builder.pan,
                    builder.scaledPan,
                    builder.doubleTap,
                    builder.pinch,
                    builder.minZoom,
                    builder.maxZoom,
                    builder.lockAspect
            );
        }

    }

}
