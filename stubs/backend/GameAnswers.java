package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.data.proto.CategoryItem;
import app.data.proto.Community;
import app.data.proto.GameBaseInfo;
import common.proto.game.GameIcon;
import app.data.proto.GameInfo;
import app.data.proto.GameTag;
import app.data.proto.GameVideo;
import app.data.proto.OpenServiceInfo;
import app.data.proto.Welfare;

/**
 * Stand-in part of the backend server (see BackendServer): the games of data.json's "games" key
 * ("categories" and "list") as the app's GameInfo messages, for the answers that list games. A
 * game's package address is "packageBase" + its package name + ".apk" (served by DownloadAnswers).
 */
public final class GameAnswers {
    private GameAnswers() {
    }

    /** The game of the list with this id, or null. */
    public static JSONObject find(JSONObject games, long gameId) throws JSONException {
        JSONArray list = games.getJSONArray("list");
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getLong("gameId") == gameId) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    /** One game of the list as GameInfo; its category ids are named from "categories". */
    public static GameInfo gameInfo(JSONObject games, JSONObject game) throws JSONException {
        GameInfo.Builder info = GameInfo.newBuilder()
                .setBase(GameBaseInfo.newBuilder()
                        .setGameId(game.getLong("gameId"))
                        .setAppName(game.getString("appName"))
                        .setPkgName(game.getString("pkgName"))
                        .setIcon(GameIcon.newBuilder().setUrl(game.getString("icon")))
                        .setThumbnail(GameIcon.newBuilder().setUrl(game.getString("thumbnail")))
                        .setShortDesc(game.getString("shortDesc"))
                        .setDescription(game.getString("description"))
                        .setVersion(game.getString("version"))
                        .setType(game.getInt("type"))
                        .setPackageUrl(games.getString("packageBase") + game.getString("pkgName") + ".apk"))
                .setWelfare(Welfare.newBuilder().setStatus(game.getInt("welfareStatus")))
                .setCommunity(Community.newBuilder()
                        .setNewsCount(game.getInt("newsCount"))
                        .setVipPriceCount(game.getInt("vipPriceCount")))
                .setOpenServiceInfo(OpenServiceInfo.newBuilder()
                        .setStatus(game.getInt("openServiceStatus"))
                        .setTip(game.getString("openServiceTip")))
                .setOpenServer(game.getBoolean("openServer"));
        JSONObject video = game.optJSONObject("video");
        if (video != null) {
            info.setBase(info.getBase().toBuilder().setVideo(GameVideo.newBuilder()
                    .setUrl(video.getString("url")).setCover(video.getString("cover"))));
        }
        JSONArray tags = game.getJSONArray("tags");
        for (int i = 0; i < tags.length(); i++) {
            info.addTags(tags.getString(i));
        }
        JSONArray subjects = game.getJSONArray("subjects");
        for (int i = 0; i < subjects.length(); i++) {
            info.addSubjects(GameTag.newBuilder().setName(subjects.getString(i)));
        }
        JSONArray categoryIds = game.getJSONArray("categorys");
        JSONArray categories = games.getJSONArray("categories");
        for (int i = 0; i < categoryIds.length(); i++) {
            for (int j = 0; j < categories.length(); j++) {
                JSONObject category = categories.getJSONObject(j);
                if (category.getLong("id") == categoryIds.getLong(i)) {
                    info.addCategorys(CategoryItem.newBuilder()
                            .setId(category.getInt("id")).setName(category.getString("name")));
                }
            }
        }
        return info.build();
    }
}
