/*
 * Pairs an int index with a checked flag, which start at zero and false until set.
 */
package app.event;

public final class SelectionState {
    public int index;
    public boolean checked;

    public final int getIndex() { return index; }
    public final boolean getChecked() { return checked; }

    public final void setIndex(int value) { index = value; }

    public final void setChecked(boolean value) { checked = value; }
}
