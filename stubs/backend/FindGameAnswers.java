package backend;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.data.proto.CategoryItem;
import app.data.proto.GameInfo;
import app.data.proto.OpenServiceInfo;
import app.findgame.proto.FindGameGamesReq;
import app.findgame.proto.FindGameGamesRes;
import app.findgame.proto.FindGameListReq;
import app.findgame.proto.FindGameListRes;

/**
 * Stand-in for the find-game answers of the backend (commands 12201 and 12202 on
 * /xxbox_game_list), part of the stub server. From data.json's "games" and "findGame":
 * the lists of a page type (1: "featured" then the games' categories; 2: the "ranks"; 3: the
 * "openings") and a page of one list's games: featured lists every game and a category its games,
 * both by the "hot" stat; a rank every game by its stat ("by"), highest first; an opening list
 * the "servers" opening on its days (relative to today), by day and time, the server in the
 * game's open-service tip.
 */
final class FindGameAnswers {
    private FindGameAnswers() {
    }

    static ByteString lists(ByteString body, JSONObject data) throws InvalidProtocolBufferException, JSONException {
        int type = FindGameListReq.parseFrom(body).getType();
        JSONObject findGame = data.getJSONObject("findGame");
        FindGameListRes.Builder answer = FindGameListRes.newBuilder();
        if (type == 1) {
            add(answer, findGame.getJSONObject("featured"));
            JSONArray categories = data.getJSONObject("games").getJSONArray("categories");
            for (int i = 0; i < categories.length(); i++) {
                add(answer, categories.getJSONObject(i));
            }
        } else if (type == 2 || type == 3) {
            JSONArray lists = findGame.getJSONArray(type == 2 ? "ranks" : "openings");
            for (int i = 0; i < lists.length(); i++) {
                add(answer, lists.getJSONObject(i));
            }
        }
        return answer.build().toByteString();
    }

    private static void add(FindGameListRes.Builder answer, JSONObject list) throws JSONException {
        answer.addCategory(CategoryItem.newBuilder().setId(list.getInt("id")).setName(list.getString("name")));
    }

    static ByteString games(ByteString body, JSONObject data) throws InvalidProtocolBufferException, JSONException {
        FindGameGamesReq request = FindGameGamesReq.parseFrom(body);
        JSONObject games = data.getJSONObject("games");
        JSONObject findGame = data.getJSONObject("findGame");
        List<GameInfo> found = listGames(request.getListId(), games, findGame);
        int size = request.getPageSize() > 0 ? request.getPageSize() : 10;
        int from = (Math.max(request.getPage(), 1) - 1) * size;
        FindGameGamesRes.Builder answer = FindGameGamesRes.newBuilder();
        for (int i = from; i < found.size() && i < from + size; i++) {
            answer.addGame(found.get(i));
        }
        return answer.setHasMore(from + size < found.size()).build().toByteString();
    }

    private static List<GameInfo> listGames(int listId, JSONObject games, JSONObject findGame) throws JSONException {
        JSONArray all = games.getJSONArray("list");
        JSONObject stats = findGame.getJSONObject("stats");
        List<GameInfo> found = new ArrayList<>();
        JSONObject opening = byId(findGame.getJSONArray("openings"), listId);
        if (opening != null) {
            List<JSONObject> servers = new ArrayList<>();
            JSONArray list = findGame.getJSONArray("servers");
            for (int i = 0; i < list.length(); i++) {
                JSONObject server = list.getJSONObject(i);
                JSONObject game = GameAnswers.find(games, server.getLong("gameId"));
                int day = server.getInt("day");
                if (game != null && game.getBoolean("openServer")
                        && day >= opening.getInt("fromDay") && day <= opening.getInt("toDay")) {
                    servers.add(server);
                }
            }
            servers.sort(Comparator.comparingInt((JSONObject server) -> server.optInt("day"))
                    .thenComparing(server -> server.optString("time")));
            for (JSONObject server : servers) {
                GameInfo info = GameAnswers.gameInfo(games, GameAnswers.find(games, server.getLong("gameId")));
                found.add(info.toBuilder().setOpenServiceInfo(OpenServiceInfo.newBuilder().setStatus(1)
                        .setTip(server.getString("time") + " " + server.getString("name"))).build());
            }
            return found;
        }
        JSONObject rank = byId(findGame.getJSONArray("ranks"), listId);
        String by = rank != null ? rank.getString("by") : "hot";
        boolean featured = findGame.getJSONObject("featured").getInt("id") == listId;
        List<JSONObject> chosen = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            JSONObject game = all.getJSONObject(i);
            JSONArray categories = game.getJSONArray("categorys");
            boolean inCategory = false;
            for (int j = 0; j < categories.length(); j++) {
                inCategory |= categories.getInt(j) == listId;
            }
            if (rank != null || featured || inCategory) {
                chosen.add(game);
            }
        }
        chosen.sort(Comparator.comparingLong((JSONObject game) ->
                -stats.optJSONObject(String.valueOf(game.optLong("gameId"))).optLong(by)));
        for (JSONObject game : chosen) {
            found.add(GameAnswers.gameInfo(games, game));
        }
        return found;
    }

    private static JSONObject byId(JSONArray lists, int id) throws JSONException {
        for (int i = 0; i < lists.length(); i++) {
            if (lists.getJSONObject(i).getInt("id") == id) {
                return lists.getJSONObject(i);
            }
        }
        return null;
    }
}
