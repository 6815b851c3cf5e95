package backend;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.protocol.message.AccountExchangeProto;
import app.protocol.message.InitRes;
import app.protocol.message.MyRecyclableListRes;
import app.protocol.message.RecyclableGame;
import app.protocol.message.RecycleRecordListRes;
import proto.AccountRequest;
import proto.GameUin;
import proto.RecycleLogItem;

/**
 * Stand-in for the backend's account-exchange answers (command 12005 on /xxbox_recycle_account),
 * part of the stub backend. The game accounts sit under "recycle" in data.json: each with its uin,
 * owner (a user name, or "" while no user has bound it), game id (of "games"), remark, recharge
 * amount in fen and, for one already recycled, recycledAt. The answers are computed from them and
 * from what this run changed, kept in memory: accounts recycled (they move to the records), SMS
 * codes sent and accounts bound with them. An account can be recycled once its recharge reaches
 * minRecharge; it gives ratePercent of its recharge in platform coins, credited to the user's
 * balance on the account server (AccountAnswers.credit).
 */
final class RecycleAnswers {
    private static final Map<Long, Long> recycledAt = new HashMap<>();
    private static final Map<Long, String> boundTo = new HashMap<>();
    private static final Map<String, String> smsCodes = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();

    private RecycleAnswers() {
    }

    static synchronized ByteString answer(ByteString body, JSONObject data) throws InvalidProtocolBufferException, JSONException {
        AccountRequest request = AccountRequest.parseFrom(body);
        JSONObject recycle = data.getJSONObject("recycle");
        AccountExchangeProto.Builder answer = AccountExchangeProto.newBuilder().setType(request.getType());
        if (request.getType() == 11) {
            return answer.setInitRes(InitRes.newBuilder().setRecycleNotice(recycle.getString("notice")))
                    .build().toByteString();
        }
        AccountAnswers.loggedIn(data.getJSONArray("accounts"), request.getUserName(), request.getLoginKey());
        String user = request.getUserName();
        JSONArray gameAccounts = recycle.getJSONArray("gameAccounts");
        switch (request.getType()) {
            case 3:
                return recyclable(answer, user, recycle, data.getJSONObject("games"),
                        request.getGameUinBindRequest().getPageIndex(), request.getGameUinBindRequest().getPageSize());
            case 5:
                return records(answer, user, recycle, data.getJSONObject("games"),
                        request.getRecycleListRequest().getPageIndex(), request.getRecycleListRequest().getPageSize());
            case 7: {
                JSONObject gameAccount = find(gameAccounts, request.getPrepayRequest().getAmount());
                if (gameAccount == null || !user.equals(owner(gameAccount)) || recycledTime(gameAccount) != 0) {
                    return fail(answer, 1, "没有这个可回收的小号");
                }
                if (gameAccount.getLong("rechargeAmount") < recycle.getLong("minRecharge")) {
                    return fail(answer, 1, notice(recycle));
                }
                recycledAt.put(gameAccount.getLong("uin"), System.currentTimeMillis());
                AccountAnswers.credit(user, gameAccount.getLong("rechargeAmount") * recycle.getLong("ratePercent") / 100);
                return answer.build().toByteString();
            }
            case 9: {
                JSONObject gameAccount = find(gameAccounts, request.getCouponRequest().getCouponId());
                if (gameAccount == null || !owner(gameAccount).isEmpty()) {
                    return fail(answer, 1, "没有这个可绑定的小号");
                }
                String code = String.valueOf(100000 + random.nextInt(900000));
                smsCodes.put(user + "/" + gameAccount.getLong("uin"), code);
                System.out.println("RecycleAnswers: SMS code " + code + " for game account " + gameAccount.getLong("uin"));
                return answer.build().toByteString();
            }
            case 1: {
                long uin = request.getBindGameUinRequest().getGameUin().getUin();
                JSONObject gameAccount = find(gameAccounts, uin);
                if (gameAccount == null || !owner(gameAccount).isEmpty()) {
                    return fail(answer, 1, "没有这个可绑定的小号");
                }
                String code = smsCodes.get(user + "/" + uin);
                if (code == null || !code.equals(request.getBindGameUinRequest().getVerifyCode())) {
                    return fail(answer, 1011, "验证码错误，请重新输入");
                }
                smsCodes.remove(user + "/" + uin);
                boundTo.put(uin, user);
                return answer.build().toByteString();
            }
            default:
                return fail(answer, 1, "unknown type");
        }
    }

    private static ByteString fail(AccountExchangeProto.Builder answer, int code, String message) {
        return answer.setCode(code).setErrMsg(message).build().toByteString();
    }

    private static JSONObject find(JSONArray gameAccounts, long uin) throws JSONException {
        for (int i = 0; i < gameAccounts.length(); i++) {
            if (gameAccounts.getJSONObject(i).getLong("uin") == uin) {
                return gameAccounts.getJSONObject(i);
            }
        }
        return null;
    }

    private static String owner(JSONObject gameAccount) throws JSONException {
        String bound = boundTo.get(gameAccount.getLong("uin"));
        return bound != null ? bound : gameAccount.getString("owner");
    }

    /** When it was recycled (milliseconds), 0 while it was not. */
    private static long recycledTime(JSONObject gameAccount) throws JSONException {
        Long now = recycledAt.get(gameAccount.getLong("uin"));
        return now != null ? now : gameAccount.optLong("recycledAt", 0);
    }

    private static String notice(JSONObject recycle) throws JSONException {
        return "实充满" + recycle.getLong("minRecharge") / 100 + "元才可回收";
    }

    /** The user's accounts not yet recycled, grouped by game in the order of the data; a page of the games. */
    private static ByteString recyclable(AccountExchangeProto.Builder answer, String user, JSONObject recycle,
                                         JSONObject games, int pageIndex, int pageSize) throws JSONException {
        JSONArray gameAccounts = recycle.getJSONArray("gameAccounts");
        Map<Long, List<GameUin>> byGame = new LinkedHashMap<>();
        for (int i = 0; i < gameAccounts.length(); i++) {
            JSONObject gameAccount = gameAccounts.getJSONObject(i);
            if (!user.equals(owner(gameAccount)) || recycledTime(gameAccount) != 0) {
                continue;
            }
            long recharge = gameAccount.getLong("rechargeAmount");
            boolean recyclable = recharge >= recycle.getLong("minRecharge");
            byGame.computeIfAbsent(gameAccount.getLong("gameId"), id -> new ArrayList<>()).add(GameUin.newBuilder()
                    .setUin(gameAccount.getLong("uin"))
                    .setRemark(gameAccount.getString("remark"))
                    .setRechargeAmount(recharge)
                    .setRecycleAmount(recharge * recycle.getLong("ratePercent") / 100)
                    .setSelected(recyclable)
                    .setRecycleRuleNotice(recyclable ? "" : notice(recycle))
                    .build());
        }
        List<Long> gameIds = new ArrayList<>(byGame.keySet());
        MyRecyclableListRes.Builder list = MyRecyclableListRes.newBuilder();
        int size = pageSize > 0 ? pageSize : 10;
        int from = (Math.max(pageIndex, 1) - 1) * size;
        for (int i = from; i < Math.min(gameIds.size(), from + size); i++) {
            List<GameUin> uins = byGame.get(gameIds.get(i));
            list.addList(RecyclableGame.newBuilder()
                    .setBase(GameAnswers.gameInfo(games, GameAnswers.find(games, gameIds.get(i))).getBase())
                    .setCount(uins.size())
                    .addAllGameUin(uins));
        }
        return answer.setMyRecyclableListRes(list).build().toByteString();
    }

    /** The user's recycled accounts, latest first; one page. */
    private static ByteString records(AccountExchangeProto.Builder answer, String user, JSONObject recycle,
                                      JSONObject games, int pageIndex, int pageSize) throws JSONException {
        JSONArray gameAccounts = recycle.getJSONArray("gameAccounts");
        List<RecycleLogItem> items = new ArrayList<>();
        for (int i = 0; i < gameAccounts.length(); i++) {
            JSONObject gameAccount = gameAccounts.getJSONObject(i);
            long time = recycledTime(gameAccount);
            if (!user.equals(owner(gameAccount)) || time == 0) {
                continue;
            }
            items.add(RecycleLogItem.newBuilder()
                    .setAppName(GameAnswers.find(games, gameAccount.getLong("gameId")).getString("appName"))
                    .setRemark(gameAccount.getString("remark"))
                    .setRecycleAmount(gameAccount.getLong("rechargeAmount") * recycle.getLong("ratePercent") / 100)
                    .setTime(time)
                    .build());
        }
        items.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        RecycleRecordListRes.Builder list = RecycleRecordListRes.newBuilder();
        int size = pageSize > 0 ? pageSize : 10;
        int from = (Math.max(pageIndex, 1) - 1) * size;
        for (int i = from; i < Math.min(items.size(), from + size); i++) {
            list.addList(items.get(i));
        }
        return answer.setRecycleRecordListRes(list).build().toByteString();
    }
}
