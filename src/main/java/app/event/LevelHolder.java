/*
 * Mutable holder of one int level, zero until set.
 */
package app.event;

public final class LevelHolder {
    public int level;

    public final int getLevel() { return level; }

    public final void setLevel(int value) { level = value; }
}
