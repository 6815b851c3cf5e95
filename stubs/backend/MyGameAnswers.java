package backend;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import proto.BoxGameProto;
import proto.MyGameItem;
import proto.MyGameList;
import proto.MyGameListReq;

/**
 * Stand-in for the backend's my-games answers (command 12107 on /xxbox_game_list), part of the
 * stub backend. Each account's playing games (with their last login time) and followed game ids
 * sit under "myGames" in data.json, keyed by user name, and refer to the games of "games". The
 * request names the user by name and login key (checked as the account server does) and asks for
 * one page; type 1 lists the playing games, type 2 the followed ones.
 */
final class MyGameAnswers {
    private MyGameAnswers() {
    }

    static ByteString answer(ByteString body, JSONObject data) throws InvalidProtocolBufferException, JSONException {
        BoxGameProto request = BoxGameProto.parseFrom(body);
        MyGameListReq page = request.getGameListReq();
        BoxGameProto.Builder answer = BoxGameProto.newBuilder().setType(request.getType());
        AccountAnswers.loggedIn(data.getJSONArray("accounts"), page.getUserName(), page.getLoginKey());
        if (request.getType() != 1 && request.getType() != 2) {
            return answer.setResultCode(1).setErrorMessage("unknown type").build().toByteString();
        }
        JSONObject mine = data.getJSONObject("myGames").optJSONObject(page.getUserName());
        JSONArray entries = mine == null ? new JSONArray()
                : mine.getJSONArray(request.getType() == 1 ? "playing" : "followed");
        JSONObject games = data.getJSONObject("games");
        MyGameList.Builder list = MyGameList.newBuilder();
        int pageSize = page.getPageSize() > 0 ? page.getPageSize() : 10;
        int from = (Math.max(page.getPage(), 1) - 1) * pageSize;
        for (int i = from; i < Math.min(entries.length(), from + pageSize); i++) {
            MyGameItem.Builder item = MyGameItem.newBuilder().setRank(i + 1);
            long gameId;
            if (request.getType() == 1) {
                JSONObject playing = entries.getJSONObject(i);
                gameId = playing.getLong("gameId");
                item.setLastLoginTime(playing.getLong("lastLoginTime"));
            } else {
                gameId = entries.getLong(i);
            }
            list.addItems(item.setGame(GameAnswers.gameInfo(games, GameAnswers.find(games, gameId))));
        }
        return answer.setResultCode(0).setGameList(list).build().toByteString();
    }
}
