/*
 * Pairs an engine given at construction with an initially empty, untyped list of items.
 */
package zoom2;

import com.otaliastudios.zoom.a_2;

import java.util.ArrayList;

public final class ZoomContainer {

    public final a_2 engine;

    public final ArrayList items;

    public ZoomContainer(a_2 engine) {
        this.engine = engine;
        this.items = new ArrayList<>();
    }

}
