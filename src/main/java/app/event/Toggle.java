/*
 * Holds one enabled flag, which starts as true.
 */
package app.event;

public final class Toggle {
    public boolean enabled = true;

    public final boolean getEnabled() { return enabled; }
    public final void setEnabled(boolean value) { enabled = value; }
}
