/*
 * Mutable holder of one int order, zero until set.
 */
package app.event;

public final class OrderHolder {
    public int order;

    public final int getOrder() { return order; }

    public final void setOrder(int value) { order = value; }
}
