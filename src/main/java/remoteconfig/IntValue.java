/*
 * Immutable holder of one int fixed at construction.
 */
package remoteconfig;

public final class IntValue {
    public final int value;

    public IntValue(int i) {
        this.value = i;
    }
}
