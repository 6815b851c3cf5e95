/*
 * Mutable holder of one String name, null until set.
 */
package app.event;

public final class NameHolder {
    public String name;

    public final String getName() { return name; }

    public final void setName(String value) { name = value; }
}
