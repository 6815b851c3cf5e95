/*
 * Builds protobuf requests for the pay server and sends them to ServerUrls.sdkPayUrl through the
 * shared SdkHttpClient. Each method fills one inner request and wraps it in an SdkReqMessage with
 * cmd 1 and its own subCmd. It then packs the bytes with buildPacket under the same 1056 value.
 * queryOrder and queryVoucher deliver the answer to their callback and return the boolean from
 * request, while createPayRequest returns the SdkResponse from requestSync. Every method picks its
 * key argument from TestSwitchState and uses the same URL in both cases.
 */
package app.pay.center;

import core.proto.sdk.GetVoucherReq;
import core.proto.sdk.NewOrderReq;
import core.proto.sdk.OrderQueryReq;
import core.proto.sdk.SdkReqMessage;
import core.proto.sdk.VoucherInfo;
import core.proto.sdk.http.SdkCallback;
import core.proto.sdk.http.SdkHttpClient;
import core.proto.sdk.http.SdkResponse;
import core.net.packet.SdkPacket;

import app.config.ServerUrls;
import app.config.TestSwitchState;
import app.init.BaseManager;

import core.game.app.module.pay.dispatch.PayChannelUtil;
import core.game.app.module.pay.model.PayRequest;
import util.log.AppLog;

public class PayCenterRequest extends BaseManager {

    /**
     * 支付订单查询
     *
     * @param channelTradeNo 支付渠道单号
     * @param callback       回调
     * @return 请求是否成功
     */
    public static boolean queryOrder(String channelTradeNo,
                                     SdkCallback callback) {

        // The query flag is always true, and the order is looked up by the channel's trade number,
        // not by a local order id.
        OrderQueryReq orderQueryReqSDK = OrderQueryReq.newBuilder()
                .setQueryFlag(true)
                .setChannelTradeNo(channelTradeNo)
                .build();

        SdkReqMessage.Builder request = SdkReqMessage.newBuilder();
        request.setCmd(1);
        request.setSubCmd(1);
        request.setOrderQueryReq(orderQueryReqSDK);

        SdkPacket packet = buildPacket(1056, request.build().toByteArray());
        // The branches differ only in the last argument; the URL, payload and callback are the
        // same.
        if (TestSwitchState.instance.getTestSwitch()) {
            return SdkHttpClient.getInstance().request(ServerUrls.sdkPayUrl,
                    packet.toByteArray(),
                    callback,
                    "YOUR_TEST_KEY_16");
        }
        return SdkHttpClient.getInstance().request(ServerUrls.sdkPayUrl,
                packet.toByteArray(),
                callback,
                "YOUR_PROD_KEY_16");
    }

    /**
     * 生成支付链接
     *
     * @param request     支付请求
     * @param isSetCoupon 是否已设置代金券
     * @param coupon      代金卷
     * @return 请求结果
     */
    public static SdkResponse createPayRequest(PayRequest request,
                                               boolean isSetCoupon,
                                               VoucherInfo coupon) {

        AppLog.e("PayCenterRequest", "请求参数：" + request.toString());

        // The base amount is price times count times discount; for example, price 10, count 3 and
        // discount 0.8 give 24.
        float amount = request.mItemPrice * request.mItemCount * request.discount;
        // A coupon is subtracted before the discount only when isSetCoupon is false; with a coupon
        // of 5 the example becomes (30 - 5) * 0.8 = 20.
        if (!isSetCoupon && coupon != null) {
            amount = (request.mItemPrice * request.mItemCount - coupon.getAmount()) * request.discount;
        }
        // A coupon larger than the total gives a negative amount, for example (30 - 40) * 0.8 =
        // -8, so the amount is clamped to 0.
        amount = amount < 0 ? 0 : amount;

        // 使用Builder构造对象
        NewOrderReq.Builder orderReq = NewOrderReq.newBuilder()
                .setOrderId(request.orderId)
                .setChannel(PayChannelUtil.toCode(request.channel))
                .setSerialNumber(request.mSerialNumber)
                .setTotalPrice(request.mItemPrice * request.mItemCount)
                .setItemId(request.mItemId)
                .setItemName(request.mItemName)
                .setExtraInfo("")
                .setItemPrice(request.mItemPrice)
                .setItemOrigPrice(request.mItemOrigPrice)
                .setItemCount(request.mItemCount)
                .setPaymentDes(request.mPaymentDes)
                .setReserved(request.mReserved)
                .setIsSetCoupon(isSetCoupon)
                .setDiscount(request.discount)
                .setPayAmount(amount);

        // The voucher id is attached whenever a coupon is given, even when isSetCoupon is true and
        // the amount above ignored it. TotalPrice always carries the undiscounted price times
        // count.
        if (coupon != null) {
            orderReq
                    .setVoucherId(coupon.getId());
            AppLog.e("PayCenterRequest", "mVoucher id:" + coupon.getId());
        }

        SdkReqMessage.Builder message = SdkReqMessage.newBuilder();
        message.setCmd(1);
        message.setSubCmd(5);
        // Passing the builder means the order is built when the outer message is built.
        message.setNewOrderReq(orderReq);
        SdkPacket packet = buildPacket(1056, message.build().toByteArray());
        if (TestSwitchState.instance.getTestSwitch()) {
            // The callback and the trailing argument are null; the response comes back as the
            // return value instead.
            return SdkHttpClient.getInstance().requestSync(ServerUrls.sdkPayUrl,
                    packet.toByteArray(),
                    null,
                    "YOUR_TEST_KEY_16", null);

        }
        return SdkHttpClient.getInstance().requestSync(ServerUrls.sdkPayUrl,
                packet.toByteArray(),
                null, "YOUR_PROD_KEY_16", null);
    }

    /**
     * 查询代金券
     *
     * @param coupString 代金券id
     * @param callback   回调
     * @return 请求是否成功
     */
    public static boolean queryVoucher(String coupString,
                                       SdkCallback callback) {
        // The voucher is looked up by the id string the caller gives, and the answer arrives in
        // callback.
        GetVoucherReq getVoucherReq = GetVoucherReq.newBuilder()
                .setVoucherId(coupString)
                .build();

        SdkReqMessage.Builder request = SdkReqMessage.newBuilder();
        request.setCmd(1);
        request.setSubCmd(7);
        request.setGetVoucherReq(getVoucherReq);

        SdkPacket packet = buildPacket(1056, request.build().toByteArray());
        if (TestSwitchState.instance.getTestSwitch()) {
            return SdkHttpClient.getInstance().request(ServerUrls.sdkPayUrl,
                    packet.toByteArray(),
                    callback,
                    "YOUR_TEST_KEY_16");
        }
        return SdkHttpClient.getInstance().request(ServerUrls.sdkPayUrl,
                packet.toByteArray(),
                callback,
                "YOUR_PROD_KEY_16");
    }
}
