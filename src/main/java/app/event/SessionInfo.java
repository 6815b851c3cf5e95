/*
 * Records start and end times, both zero until set, plus a code that is given to the constructor
 * and has no setter.
 */
package app.event;

public final class SessionInfo {
    public long startTime;
    public long endTime;
    /**
     * The only constructor replaces this initializer, so a new instance's code is always the
     * constructor argument.
     */
    public int code = 11101;

    public SessionInfo(int code) {
        this.code = code;
    }

    public final long getStartTime() { return startTime; }
    public final long getEndTime() { return endTime; }
    public final int getCode() { return code; }

    public final void setStartTime(long value) { startTime = value; }
    public final void setEndTime(long value) { endTime = value; }

    public final void acceptTitle(String value) {
        // the value is not stored
    }

    public final void acceptLabel(String value) {
        // the value is not stored
    }
}
