/*
 * Maps a banner's jump type to its tracking label.
 */
package lib.app.core.module.common.navi;

/** Names of a banner action's jump type for tracking (BannerViewHolder's click event). */
public final class AppDetailNavi {
    private AppDetailNavi() {
    }

    /** 1, 21: game detail; 2, 35: web page; 40 to 48: app screen; anything else: other. */
    public static String getTypeName(int type) {
        switch (type) {
            case 1:
            case 21:
                return "游戏详情";
            case 2:
            case 35:
                return "网页";
            default:
                // The range 40 to 48 includes both ends, so 39 and 49 get the other label.
                return type >= 40 && type <= 48 ? "应用页面" : "其他";
        }
    }
}
