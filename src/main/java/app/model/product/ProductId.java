/*
 * The single constant carries the server's product number, 0, read through getValue.
 */
package app.model.product;

/**
 * The product this app is, as the servers number it.
 */
public enum ProductId {
    PI_XXZHUSHOU_APP(0);

    private final int value;

    ProductId(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
