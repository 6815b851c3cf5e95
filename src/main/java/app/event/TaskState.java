/*
 * Tracks a done flag and an int progress value, false and zero until set, with no range check.
 */
package app.event;

public final class TaskState {
    public boolean done;
    public int progress;

    public final boolean getDone() { return done; }
    public final int getProgress() { return progress; }

    public final void setProgress(int value) { progress = value; }

    public final void setDone(boolean value) { done = value; }
}
