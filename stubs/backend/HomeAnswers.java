package backend;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.home.proto.RecommendProto;
import app.home.proto.RecommendReq;
import app.home.proto.RecommendRes;
import app.home.proto.RecommendSection;
import core.data.model.BannerInfo;
import proto.Banner;
import proto.BannerAction;

/**
 * Stand-in for the backend's recommend page answers (command 12101 on /xxbox_game_page), part of
 * the stub server. From data.json's "recommend" key: page (from 1) of page_size sections, each
 * naming its games by id from "games"; page 1 also carries the top banners (games by id), the
 * banner carousel and the quick entrances.
 */
final class HomeAnswers {
    private HomeAnswers() {
    }

    static ByteString answer(ByteString body, JSONObject data) throws InvalidProtocolBufferException, JSONException {
        RecommendReq request = RecommendProto.parseFrom(body).getRecommendReq();
        JSONObject recommend = data.getJSONObject("recommend");
        JSONObject games = data.getJSONObject("games");
        RecommendRes.Builder answer = RecommendRes.newBuilder();
        int page = Math.max(request.getPage(), 1);
        int size = request.getPageSize() > 0 ? request.getPageSize() : 10;
        if (page == 1) {
            JSONArray top = recommend.getJSONArray("topBanners");
            for (int i = 0; i < top.length(); i++) {
                JSONObject game = GameAnswers.find(games, top.getLong(i));
                if (game != null) {
                    answer.addTopBanner(BannerInfo.newBuilder().setGame(GameAnswers.gameInfo(games, game)));
                }
            }
            JSONArray banners = recommend.getJSONArray("banners");
            for (int i = 0; i < banners.length(); i++) {
                answer.addBanner(banner(banners.getJSONObject(i)));
            }
            JSONArray entrances = recommend.getJSONArray("quickEntrances");
            for (int i = 0; i < entrances.length(); i++) {
                answer.addQuickEntrance(banner(entrances.getJSONObject(i)));
            }
        }
        JSONArray sections = recommend.getJSONArray("sections");
        int from = (page - 1) * size;
        for (int i = from; i < sections.length() && i < from + size; i++) {
            JSONObject section = sections.getJSONObject(i);
            RecommendSection.Builder card = RecommendSection.newBuilder()
                    .setTitle(section.getString("title"))
                    .setSubTitle(section.optString("subTitle"))
                    .setWithVideo(section.optBoolean("withVideo"));
            JSONArray ids = section.getJSONArray("games");
            for (int j = 0; j < ids.length(); j++) {
                JSONObject game = GameAnswers.find(games, ids.getLong(j));
                if (game != null) {
                    card.addGame(GameAnswers.gameInfo(games, game));
                }
            }
            answer.addSection(card);
        }
        answer.setHasMore(from + size < sections.length());
        return RecommendProto.newBuilder().setResult(0).setRecommendRes(answer).build().toByteString();
    }

    private static Banner banner(JSONObject banner) throws JSONException {
        JSONObject action = banner.getJSONObject("action");
        return Banner.newBuilder()
                .setId(banner.getLong("id"))
                .setTitle(banner.getString("title"))
                .setImage(banner.optString("image"))
                .setAction(BannerAction.newBuilder()
                        .setType(action.optInt("dataType"))
                        .setDataType(action.optInt("dataType"))
                        .setFlags(action.optLong("flags"))
                        .setTargetId(action.optLong("targetId"))
                        .setTargetUrl(action.optString("targetUrl"))
                        .setUrl(action.optString("targetUrl")))
                .build();
    }
}
