/*
 * Two public boolean flags, both false at start; visible has no setter, so only its field changes
 * it.
 */
package app.event;

public final class FlagPair {
    public boolean visible;
    public boolean active;

    public final boolean getVisible() { return visible; }
    public final boolean getActive() { return active; }

    public final void setActive(boolean value) { active = value; }
}
