/*
 * Holds app-wide constants: the product identifier, whose value ServerUrls appends to the
 * token-bucket URL, plus a version code and a product id list.
 */
package app.config;

import app.model.product.ProductId;

/**
 * 应用级常量
 */
public final class AppConfig {
    public static final AppConfig instance = new AppConfig();

    public static final ProductId product = ProductId.PI_XXZHUSHOU_APP;

    public static int versionCode = 350849;

    public static long lastTimestamp = -1L;

    public static final int[] productIds = new int[]{0, 1, 2, 3};

    public final int[] getIds() {
        return productIds;
    }
}
