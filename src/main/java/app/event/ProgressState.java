/*
 * Mutable pair of an int count and a long timestamp, both zero until set.
 */
package app.event;

public final class ProgressState {
    public int count;
    public long timestamp;

    public final int getCount() { return count; }
    public final long getTimestamp() { return timestamp; }

    public final void setCount(int value) { count = value; }
    public final void setTimestamp(long value) { timestamp = value; }
}
