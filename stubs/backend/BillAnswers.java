package backend;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.bill.proto.BillDetail;
import app.bill.proto.BillRecord;
import app.bill.proto.BillRequest;
import app.bill.proto.BillResponse;

/**
 * Stand-in for the backend's bill answers, part of the stub backend (command 12603 on
 * /xx_balance_client): a page of the logged-in user's recharges (type 1, with their channel) or
 * consumptions (type 2, named by the game of "games" and with their items), newest first, from
 * the user's entry under "bill" in data.json.
 */
final class BillAnswers {
    private BillAnswers() {
    }

    static ByteString answer(ByteString body, JSONObject data) throws InvalidProtocolBufferException, JSONException {
        BillRequest request = BillRequest.parseFrom(body);
        BillResponse.Builder answer = BillResponse.newBuilder().setType(request.getType());
        AccountAnswers.loggedIn(data.getJSONArray("accounts"), request.getUserName(), request.getLoginKey());
        JSONObject mine = data.getJSONObject("bill").optJSONObject(request.getUserName());
        JSONArray records = mine == null ? new JSONArray()
                : mine.getJSONArray(request.getType() == 1 ? "recharge" : "consume");
        int size = request.getPageSize() > 0 ? request.getPageSize() : 20;
        int from = (Math.max(request.getPage(), 1) - 1) * size;
        for (int i = from; i < records.length() && i < from + size; i++) {
            JSONObject record = records.getJSONObject(i);
            BillRecord.Builder built = BillRecord.newBuilder().setAmount(record.getString("amount"))
                    .setTime(record.getLong("time"));
            if (request.getType() == 1) {
                built.setTitle(record.getString("channel"));
            } else {
                JSONObject game = GameAnswers.find(data.getJSONObject("games"), record.getLong("gameId"));
                built.setTitle(game == null ? "" : game.getString("appName"));
                JSONArray details = record.getJSONArray("details");
                for (int j = 0; j < details.length(); j++) {
                    built.addDetails(BillDetail.newBuilder().setName(details.getJSONObject(j).getString("name"))
                            .setAmount(details.getJSONObject(j).getString("amount")));
                }
            }
            answer.addRecords(built);
        }
        return answer.setResult(0).build().toByteString();
    }
}
