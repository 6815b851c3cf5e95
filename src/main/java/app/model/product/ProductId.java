package app.model.product;

/**
 * The product this build is, sent to the server by its value.
 */
public enum ProductId {
    PI_XXZHUSHOU_APP(1);

    private final int value;

    ProductId(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
