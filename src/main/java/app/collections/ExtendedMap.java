/*
 * A Map type that also exposes getDefault, returning an untyped Object.
 */
package app.collections;

import app.markers.MutableCollectionMarker;

import java.util.Map;

public interface ExtendedMap<K, V> extends Map<K, V>, MutableCollectionMarker {
    Object getDefault();
}
