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

/**
 * Shared singleton. Each method wraps one sub-request in an AccountRequest, builds a packet under
 * 12005, and posts it to the server URL.
 */
public final class RechargeRequests extends BaseManager {

    public static final RechargeRequests instance = new RechargeRequests();

    public final boolean requestAccountInfo(@NotNull RequestCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        AccountInfoRequest header = AccountInfoRequest.newBuilder().build();
        AccountRequest.Builder newBuilder = AccountRequest.newBuilder();
        newBuilder.setAccountInfoRequest(header);
        // The type number is set together with the matching sub-request. Keep the two in step when
        // adding or editing a request.
        newBuilder.setType(11);
        withUser(newBuilder);
        SdkPacket packet = BaseManager.buildPacket(12005, newBuilder.build().toByteArray());
        // Returns whatever NetClient.post returns. The response itself arrives later through
        // callback.
        return NetClient.getInstance().post(ServerUrls.instance.getServerUrl(), packet.toByteArray(), callback);
    }

    /**
     * pageIndex and pageSize are passed through unchecked, so the caller is responsible for their
     * range.
     */
    public final boolean requestGameUinBind(int pageIndex, int pageSize, @NotNull RequestCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        GameUinBindRequest.Builder newBuilder = GameUinBindRequest.newBuilder();
        newBuilder.setPageIndex(pageIndex);
        newBuilder.setPageSize(pageSize);
        GameUinBindRequest header = newBuilder.build();
        AccountRequest.Builder newBuilder2 = AccountRequest.newBuilder();
        newBuilder2.setGameUinBindRequest(header);
        newBuilder2.setType(3);
        withUser(newBuilder2);
        SdkPacket packet = BaseManager.buildPacket(12005, newBuilder2.build().toByteArray());
        return NetClient.getInstance().post(ServerUrls.instance.getServerUrl(), packet.toByteArray(), callback);
    }

    /**
     * Both gameUin and verifyCode must be non-null. They are sent together in one
     * BindGameUinRequest.
     */
    public final boolean bindGameUin(@NotNull GameUin gameUin, @NotNull String verifyCode, @NotNull RequestCallback callback) {
        Intrinsics.checkNotNullParameter(gameUin, "gameUin");
        Intrinsics.checkNotNullParameter(verifyCode, "verifyCode");
        Intrinsics.checkNotNullParameter(callback, "callback");
        BindGameUinRequest.Builder newBuilder = BindGameUinRequest.newBuilder();
        newBuilder.setGameUin(gameUin);
        newBuilder.setVerifyCode(verifyCode);
        BindGameUinRequest header = newBuilder.build();
        AccountRequest.Builder newBuilder2 = AccountRequest.newBuilder();
        newBuilder2.setBindGameUinRequest(header);
        newBuilder2.setType(1);
        withUser(newBuilder2);
        SdkPacket packet = BaseManager.buildPacket(12005, newBuilder2.build().toByteArray());
        return NetClient.getInstance().post(ServerUrls.instance.getServerUrl(), packet.toByteArray(), callback);
    }

    /**
     * Paged like requestGameUinBind, but sends a RecycleListRequest with type 5.
     */
    public final boolean requestRecycle(int pageIndex, int pageSize, @NotNull RequestCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        RecycleListRequest.Builder newBuilder = RecycleListRequest.newBuilder();
        newBuilder.setPageIndex(pageIndex);
        newBuilder.setPageSize(pageSize);
        RecycleListRequest header = newBuilder.build();
        AccountRequest.Builder newBuilder2 = AccountRequest.newBuilder();
        newBuilder2.setRecycleListRequest(header);
        newBuilder2.setType(5);
        withUser(newBuilder2);
        SdkPacket packet = BaseManager.buildPacket(12005, newBuilder2.build().toByteArray());
        return NetClient.getInstance().post(ServerUrls.instance.getServerUrl(), packet.toByteArray(), callback);
    }

    /**
     * The amount is forwarded as a long without any checks on sign or range.
     */
    public final boolean requestPrepay(long amount, @NotNull RequestCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        PrepayRequest.Builder newBuilder = PrepayRequest.newBuilder();
        newBuilder.setAmount(amount);
        PrepayRequest header = newBuilder.build();
        AccountRequest.Builder newBuilder2 = AccountRequest.newBuilder();
        newBuilder2.setPrepayRequest(header);
        newBuilder2.setType(7);
        withUser(newBuilder2);
        SdkPacket packet = BaseManager.buildPacket(12005, newBuilder2.build().toByteArray());
        return NetClient.getInstance().post(ServerUrls.instance.getServerUrl(), packet.toByteArray(), callback);
    }

    /**
     * Sends only the couponId; no other fields are set on the CouponRequest.
     */
    public final boolean requestCoupon(int couponId, @NotNull RequestCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        CouponRequest.Builder newBuilder = CouponRequest.newBuilder();
        newBuilder.setCouponId(couponId);
        CouponRequest header = newBuilder.build();
        AccountRequest.Builder newBuilder2 = AccountRequest.newBuilder();
        newBuilder2.setCouponRequest(header);
        newBuilder2.setType(9);
        withUser(newBuilder2);
        SdkPacket packet = BaseManager.buildPacket(12005, newBuilder2.build().toByteArray());
        return NetClient.getInstance().post(ServerUrls.instance.getServerUrl(), packet.toByteArray(), callback);
    }

    /** Names the logged-in user (an empty name when logged out), as the server asks. */
    private static void withUser(AccountRequest.Builder request) {
        UserInfo user = UserInfoManager.INSTANCE.getUserInfo();
        request.setUserName(user.getUserName()).setLoginKey(user.getLoginKey());
    }
}
