/*
 * Builds and sends account requests through one shared instance. Each public method fills one
 * protobuf sub-request and puts it in an AccountRequest with a type number that pairs with that
 * sub-request. It then adds the user's name and login key through withUser, wraps the bytes in an
 * SdkPacket with id 12005 and posts it to the ServerUrls server address. The response goes to the
 * caller's RequestCallback, and the returned boolean is whatever NetClient.post returns.
 */
package app.account.request;

import org.jetbrains.annotations.NotNull;

import proto.AccountInfoRequest;
import proto.AccountRequest;
import proto.BindGameUinRequest;
import proto.CouponRequest;
import proto.GameUin;
import proto.GameUinBindRequest;
import proto.PrepayRequest;
import proto.RecycleListRequest;
import proto.client.NetClient;
import app.proto.net.RequestCallback;
import app.config.ServerUrls;
import app.init.BaseManager;
import app.common.UserInfoManager;
import com.xx.btgame.model.UserInfo;
import core.net.packet.SdkPacket;

import kotlin.jvm.internal.Intrinsics;

public final class RechargeRequests extends BaseManager {

    /**
     * No other fields are declared, so each call builds its request only from its arguments and
     * the user read at that moment.
     */
    public static final RechargeRequests instance = new RechargeRequests();

    public final boolean requestAccountInfo(@NotNull RequestCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        AccountInfoRequest subRequest = AccountInfoRequest.newBuilder().build();
        AccountRequest.Builder request = AccountRequest.newBuilder();
        request.setAccountInfoRequest(subRequest);
        // Each method pairs its sub-request with its own type value, here 11; keep the setter and
        // the type in step when adding a request kind.
        request.setType(11);
        // Must run before build(), because the built message is a snapshot and user fields set
        // afterwards would not be sent.
        withUser(request);
        // Only the inner AccountRequest varies; every method uses the same packet id 12005 and
        // posts to the same URL.
        SdkPacket packet = BaseManager.buildPacket(12005, request.build().toByteArray());
        // The boolean comes straight from post, and the response is handed to callback.
        return NetClient.getInstance().post(ServerUrls.instance.getServerUrl(), packet.toByteArray(), callback);
    }

    public final boolean requestGameUinBind(int pageIndex, int pageSize, @NotNull RequestCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        GameUinBindRequest.Builder builder = GameUinBindRequest.newBuilder();
        // Page index and size pass through unchecked; no range is enforced here.
        builder.setPageIndex(pageIndex);
        builder.setPageSize(pageSize);
        GameUinBindRequest subRequest = builder.build();
        AccountRequest.Builder request = AccountRequest.newBuilder();
        request.setGameUinBindRequest(subRequest);
        request.setType(3);
        withUser(request);
        SdkPacket packet = BaseManager.buildPacket(12005, request.build().toByteArray());
        return NetClient.getInstance().post(ServerUrls.instance.getServerUrl(), packet.toByteArray(), callback);
    }

    public final boolean bindGameUin(@NotNull GameUin gameUin, @NotNull String verifyCode, @NotNull RequestCallback callback) {
        Intrinsics.checkNotNullParameter(gameUin, "gameUin");
        Intrinsics.checkNotNullParameter(verifyCode, "verifyCode");
        Intrinsics.checkNotNullParameter(callback, "callback");
        BindGameUinRequest.Builder builder = BindGameUinRequest.newBuilder();
        builder.setGameUin(gameUin);
        // Both values go out unchanged; an empty verify code is not rejected here.
        builder.setVerifyCode(verifyCode);
        BindGameUinRequest subRequest = builder.build();
        AccountRequest.Builder request = AccountRequest.newBuilder();
        request.setBindGameUinRequest(subRequest);
        request.setType(1);
        withUser(request);
        SdkPacket packet = BaseManager.buildPacket(12005, request.build().toByteArray());
        return NetClient.getInstance().post(ServerUrls.instance.getServerUrl(), packet.toByteArray(), callback);
    }

    public final boolean requestRecycle(int pageIndex, int pageSize, @NotNull RequestCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        RecycleListRequest.Builder builder = RecycleListRequest.newBuilder();
        builder.setPageIndex(pageIndex);
        builder.setPageSize(pageSize);
        RecycleListRequest subRequest = builder.build();
        AccountRequest.Builder request = AccountRequest.newBuilder();
        request.setRecycleListRequest(subRequest);
        request.setType(5);
        withUser(request);
        SdkPacket packet = BaseManager.buildPacket(12005, request.build().toByteArray());
        return NetClient.getInstance().post(ServerUrls.instance.getServerUrl(), packet.toByteArray(), callback);
    }

    public final boolean requestPrepay(long amount, @NotNull RequestCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        PrepayRequest.Builder builder = PrepayRequest.newBuilder();
        // The amount is sent as given, with no sign or range check.
        builder.setAmount(amount);
        PrepayRequest subRequest = builder.build();
        AccountRequest.Builder request = AccountRequest.newBuilder();
        request.setPrepayRequest(subRequest);
        request.setType(7);
        withUser(request);
        SdkPacket packet = BaseManager.buildPacket(12005, request.build().toByteArray());
        return NetClient.getInstance().post(ServerUrls.instance.getServerUrl(), packet.toByteArray(), callback);
    }

    public final boolean requestCoupon(int couponId, @NotNull RequestCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        CouponRequest.Builder builder = CouponRequest.newBuilder();
        // The coupon id is sent as given, with no check.
        builder.setCouponId(couponId);
        CouponRequest subRequest = builder.build();
        AccountRequest.Builder request = AccountRequest.newBuilder();
        request.setCouponRequest(subRequest);
        request.setType(9);
        withUser(request);
        SdkPacket packet = BaseManager.buildPacket(12005, request.build().toByteArray());
        return NetClient.getInstance().post(ServerUrls.instance.getServerUrl(), packet.toByteArray(), callback);
    }

    /** Names the logged-in user (an empty name when logged out), as the server asks. */
    private static void withUser(AccountRequest.Builder request) {
        // Read on every call, so a request carries the login in effect when it is built.
        UserInfo user = UserInfoManager.INSTANCE.getUserInfo();
        request.setUserName(user.getUserName()).setLoginKey(user.getLoginKey());
    }
}
