/*
 * Mutable holder of one String label, null until set.
 */
package app.event;

public final class LabelHolder {
    public String label;

    public final String getLabel() { return label; }

    public final void setLabel(String value) { label = value; }
}
