package backend;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.proto.CommunityPage;
import app.proto.CommunityRequest;
import app.proto.CommunityResponse;
import core.proto.model.VipPrice;
import core.proto.model.VipPriceInfo;
import proto.GameDetailProto;
import proto.OpenServiceItem;
import proto.OpenServiceList;
import proto.OpenServiceProto;
import shared.data.model.PostBase;
import shared.data.model.PostData;
import shared.data.model.RebateInfo;
import shared.data.model.RebateItem;

/**
 * Stand-in part of the backend server (see BackendServer): the game detail page's answers, from
 * the game of data.json's "games" and its entry (by game id) under "detail": "reviews",
 * "servers", "activities", "vipPrices" and "rebates".
 * - 12301 (/xxbox_game_list): the game with its rebates; result 1 for an unknown game.
 * - 12302 (/xxbox_game_post_client): a page (from 1) of the game's posts of the asked types
 *   (0 review, 2 VIP price table, 5 activity) and tags (activities: 1 current, 2 past); sort 1
 *   newest first, 2 most liked first.
 * - 12303 (/xxbox_opentest_center): a page (from 1) of the game's server openings.
 */
final class DetailAnswers {
    private DetailAnswers() {
    }

    private static JSONObject detail(JSONObject data, long gameId) throws JSONException {
        JSONObject detail = data.getJSONObject("detail").optJSONObject(String.valueOf(gameId));
        return detail != null ? detail : new JSONObject();
    }

    static ByteString gameDetail(ByteString body, JSONObject data) throws InvalidProtocolBufferException, JSONException {
        long gameId = GameDetailProto.parseFrom(body).getGameId();
        JSONObject games = data.getJSONObject("games");
        JSONObject game = GameAnswers.find(games, gameId);
        GameDetailProto.Builder answer = GameDetailProto.newBuilder().setGameId(gameId);
        if (game == null) {
            return answer.setResultCode(1).build().toByteString();
        }
        JSONArray rebates = detail(data, gameId).optJSONArray("rebates");
        RebateInfo.Builder rebateInfo = RebateInfo.newBuilder();
        for (int i = 0; rebates != null && i < rebates.length(); i++) {
            JSONObject rebate = rebates.getJSONObject(i);
            rebateInfo.addRebates(RebateItem.newBuilder()
                    .setRebateName(rebate.getString("name")).setRebateContent(rebate.getString("content")));
        }
        rebateInfo.setCount(rebateInfo.getRebatesCount());
        return answer.setGame(GameAnswers.gameInfo(games, game)).setRebateInfo(rebateInfo).build().toByteString();
    }

    static ByteString feed(ByteString body, JSONObject data) throws InvalidProtocolBufferException, JSONException {
        CommunityRequest request = CommunityResponse.parseFrom(body).getRequest();
        JSONObject detail = detail(data, request.getGameId());
        List<JSONObject> posts = new ArrayList<>();
        List<PostData> built = new ArrayList<>();
        if (request.getTypesList().contains(0)) {
            JSONArray reviews = detail.optJSONArray("reviews");
            for (int i = 0; reviews != null && i < reviews.length(); i++) {
                posts.add(reviews.getJSONObject(i).put("type", 0));
            }
        }
        if (request.getTypesList().contains(5)) {
            JSONArray activities = detail.optJSONArray("activities");
            for (int i = 0; activities != null && i < activities.length(); i++) {
                JSONObject activity = activities.getJSONObject(i);
                if (request.getTagsCount() == 0 || request.getTagsList().contains(activity.getInt("tag"))) {
                    posts.add(activity.put("type", 5));
                }
            }
        }
        Comparator<JSONObject> order = request.getSort() == 2
                ? Comparator.comparingInt((JSONObject post) -> post.optInt("likes")).reversed()
                : Comparator.comparingLong((JSONObject post) -> post.optLong("time")).reversed();
        posts.sort(order);
        for (JSONObject post : posts) {
            built.add(post(post));
        }
        JSONArray prices = detail.optJSONArray("vipPrices");
        if (request.getTypesList().contains(2) && prices != null && prices.length() > 0) {
            VipPriceInfo.Builder info = VipPriceInfo.newBuilder();
            for (int i = 0; i < prices.length(); i++) {
                JSONObject price = prices.getJSONObject(i);
                info.addPrice(VipPrice.newBuilder().setLevel(price.getInt("level")).setAmount(price.getString("amount")));
            }
            built.add(PostData.newBuilder().setId(request.getGameId() * 100).setType(2).setTitle("VIP价格表")
                    .setVipPriceInfo(info).build());
        }
        int size = request.getPageSize() > 0 ? request.getPageSize() : 10;
        int from = (Math.max(request.getPage(), 1) - 1) * size;
        CommunityPage.Builder page = CommunityPage.newBuilder();
        for (int i = from; i < built.size() && i < from + size; i++) {
            page.addPostList(built.get(i));
        }
        return CommunityResponse.newBuilder().setCode(0).setData(page).build().toByteString();
    }

    private static PostData post(JSONObject post) throws JSONException {
        PostBase.Builder base = PostBase.newBuilder().setPostId(post.getLong("id"))
                .setTitle(post.getString("title")).setTime(post.getLong("time"))
                .setTag(post.optString("tagText")).setUrl(post.optString("url"));
        return PostData.newBuilder().setId(post.getLong("id")).setType(post.getInt("type"))
                .setTitle(post.getString("title")).setTime(post.getLong("time"))
                .setAuthor(post.optString("author")).setCover(post.optString("avatar"))
                .setLikes(post.optInt("likes") + LikeAnswers.likes(post.getLong("id")))
                .setBase(base).build();
    }

    static ByteString openServers(ByteString body, JSONObject data) throws InvalidProtocolBufferException, JSONException {
        OpenServiceProto request = OpenServiceProto.parseFrom(body);
        JSONArray servers = detail(data, request.getGameId()).optJSONArray("servers");
        int size = request.getPageSize() > 0 ? request.getPageSize() : 16;
        int from = (Math.max(request.getPage(), 1) - 1) * size;
        OpenServiceList.Builder list = OpenServiceList.newBuilder();
        for (int i = from; servers != null && i < servers.length() && i < from + size; i++) {
            JSONObject server = servers.getJSONObject(i);
            list.addItems(OpenServiceItem.newBuilder().setType(server.getInt("type"))
                    .setTitle(server.optString("title")).setSubtitle(server.optString("subtitle"))
                    .setStartTime(server.getInt("startTime")).setStatus(server.getInt("status")));
        }
        return OpenServiceProto.newBuilder().setResultCode(0).setGameId(request.getGameId())
                .setPage(request.getPage()).setList(list).build().toByteString();
    }
}
