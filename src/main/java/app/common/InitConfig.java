package app.common;

import java.util.ArrayList;
import java.util.List;

import core.data.model.HomeTab;
import proto.Banner;
import proto.PopupAd;
import proto.SearchKeyInfo;

/**
 * The home data that app.init.InitManager.requestInit fetches at the start.
 */
public final class InitConfig {
    public static PopupAd popupAd;
    public static List<SearchKeyInfo> searchKeys;
    public static SearchKeyInfo defaultSearchKey;
    public static String serviceUrl;
    public static ArrayList<HomeTab> homeTabs;
    public static ArrayList<Banner> banners;
    public static Banner activityTab;
    public static ArrayList<Banner> floatBanners;
    public static int serviceFlag;
}
