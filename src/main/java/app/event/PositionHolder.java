/*
 * Mutable holder of one int position, zero until set.
 */
package app.event;

public final class PositionHolder {
    public int position;

    public final int getPosition() { return position; }

    public final void setPosition(int value) { position = value; }
}
