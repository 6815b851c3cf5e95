package backend;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import core.proto.sdk.NewOrderReq;
import core.proto.sdk.OrderInfo;
import core.proto.sdk.SdkReqMessage;
import core.proto.sdk.SdkRspMessage;
import core.proto.sdk.VoucherInfo;

/**
 * Stand-in for the pay server (packet 1056 on ServerUrls.sdkPayUrl), part of the stub backend.
 * It creates orders (sub_cmd 5) and keeps them in memory by trade number, computing the amount
 * itself from the request and the vouchers under "pay" in data.json: (price x count - voucher,
 * unless the voucher is already set) x discount, at least 0. Order queries (sub_cmd 1) and
 * voucher queries (sub_cmd 7) answer from those. Nothing pays here: every order stays unpaid
 * (status 0).
 */
final class PayAnswers {
    private static final Map<String, OrderInfo> orders = new ConcurrentHashMap<>();
    private static final AtomicInteger tradeNumbers = new AtomicInteger();

    private PayAnswers() {
    }

    static ByteString answer(ByteString body, JSONObject data) throws InvalidProtocolBufferException, JSONException {
        SdkReqMessage request = SdkReqMessage.parseFrom(body);
        JSONObject pay = data.getJSONObject("pay");
        SdkRspMessage.Builder answer = SdkRspMessage.newBuilder().setSubCmd(request.getSubCmd());
        if (request.getSubCmd() == 5) {
            NewOrderReq newOrder = request.getNewOrderReq();
            VoucherInfo voucher = voucher(pay, newOrder.getVoucherId());
            if (!newOrder.getVoucherId().isEmpty() && voucher == null) {
                return answer.setResult(2).setMsg("voucher not found").build().toByteString();
            }
            float total = newOrder.getItemPrice() * newOrder.getItemCount();
            if (voucher != null && !newOrder.getIsSetCoupon()) {
                total -= voucher.getAmount();
            }
            float amount = Math.max(0, total * newOrder.getDiscount());
            String tradeNo = "T" + tradeNumbers.incrementAndGet();
            OrderInfo.Builder order = OrderInfo.newBuilder().setOrderId(newOrder.getOrderId())
                    .setChannelTradeNo(tradeNo).setChannel(newOrder.getChannel()).setPayAmount(amount).setStatus(0);
            if (newOrder.getChannel() == 2) {
                order.setPayUrl(pay.getString("payPageUrl") + "?tradeNo=" + tradeNo);
            } else {
                order.setOrderParams("appId=" + pay.getString("appId") + "&mhtOrderNo=" + newOrder.getOrderId()
                        + "&mhtOrderAmt=" + Math.round(amount * 100) + "&payChannelType=12");
            }
            orders.put(tradeNo, order.build());
            return answer.setResult(0).setOrder(order).build().toByteString();
        }
        if (request.getSubCmd() == 1) {
            OrderInfo order = orders.get(request.getOrderQueryReq().getChannelTradeNo());
            return (order == null ? answer.setResult(1).setMsg("order not found") : answer.setResult(0).setOrder(order))
                    .build().toByteString();
        }
        if (request.getSubCmd() == 7) {
            VoucherInfo voucher = voucher(pay, request.getGetVoucherReq().getVoucherId());
            return (voucher == null ? answer.setResult(1).setMsg("voucher not found") : answer.setResult(0).setVoucher(voucher))
                    .build().toByteString();
        }
        return answer.setResult(1).setMsg("unknown sub_cmd").build().toByteString();
    }

    private static VoucherInfo voucher(JSONObject pay, String id) throws JSONException {
        JSONArray vouchers = pay.getJSONArray("vouchers");
        for (int i = 0; i < vouchers.length(); i++) {
            JSONObject voucher = vouchers.getJSONObject(i);
            if (voucher.getString("id").equals(id)) {
                return VoucherInfo.newBuilder().setId(id).setAmount((float) voucher.getDouble("amount")).build();
            }
        }
        return null;
    }
}
