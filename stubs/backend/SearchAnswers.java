package backend;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.search.proto.SearchProto;
import app.search.proto.SearchReq;
import app.search.proto.SearchRes;

/**
 * Stand-in for the search server's answers (command 12010 on /xxbox_game_search), part of the stub
 * backend. A key matches the games of data.json's "games" whose name contains it (case ignored).
 * Type 1 answers the matching names as the user types (at most 10); type 2 answers a page of the
 * matching games and, on page 1, the AI-recommended game: the other game that shares the most
 * categories with the matches, then the most characters with the key.
 */
final class SearchAnswers {
    static final int MAX_NAMES = 10;

    private SearchAnswers() {
    }

    static ByteString answer(ByteString body, JSONObject data) throws InvalidProtocolBufferException, JSONException {
        SearchProto request = SearchProto.parseFrom(body);
        SearchReq search = request.getSearchReq();
        JSONObject games = data.getJSONObject("games");
        JSONArray list = games.getJSONArray("list");
        String key = search.getKey().trim().toLowerCase(Locale.ROOT);
        List<JSONObject> matches = new ArrayList<>();
        List<JSONObject> others = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject game = list.getJSONObject(i);
            boolean match = !key.isEmpty() && game.getString("appName").toLowerCase(Locale.ROOT).contains(key);
            (match ? matches : others).add(game);
        }
        SearchRes.Builder answer = SearchRes.newBuilder();
        if (request.getType() == 1) {
            for (int i = 0; i < matches.size() && i < MAX_NAMES; i++) {
                answer.addFuzzyName(matches.get(i).getString("appName"));
            }
        } else {
            int size = search.getPageSize() > 0 ? search.getPageSize() : 10;
            int from = (Math.max(search.getPage(), 1) - 1) * size;
            for (int i = from; i < matches.size() && i < from + size; i++) {
                answer.addGame(GameAnswers.gameInfo(games, matches.get(i)));
            }
            answer.setHasMore(from + size < matches.size());
            JSONObject recommended = search.getPage() <= 1 ? recommend(key, matches, others) : null;
            if (recommended != null) {
                answer.setRecommendGame(GameAnswers.gameInfo(games, recommended));
            }
        }
        return SearchProto.newBuilder().setResult(0).setType(request.getType())
                .setSearchRes(answer).build().toByteString();
    }

    private static JSONObject recommend(String key, List<JSONObject> matches, List<JSONObject> others) throws JSONException {
        Set<Long> categories = new HashSet<>();
        for (JSONObject game : matches) {
            JSONArray ids = game.getJSONArray("categorys");
            for (int i = 0; i < ids.length(); i++) {
                categories.add(ids.getLong(i));
            }
        }
        JSONObject best = null;
        int bestScore = -1;
        for (JSONObject game : others) {
            int score = 0;
            JSONArray ids = game.getJSONArray("categorys");
            for (int i = 0; i < ids.length(); i++) {
                score += categories.contains(ids.getLong(i)) ? 100 : 0;
            }
            for (char c : key.toCharArray()) {
                score += game.getString("appName").indexOf(c) >= 0 ? 1 : 0;
            }
            if (score > bestScore) {
                best = game;
                bestScore = score;
            }
        }
        return best;
    }
}
