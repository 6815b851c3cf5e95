/*
 * Mutable holder of one int index, zero until set.
 */
package app.event;

public final class IndexHolder {
    public int index;

    public final int getIndex() { return index; }

    public final void setIndex(int value) { index = value; }
}
