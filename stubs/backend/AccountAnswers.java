package backend;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import sdk.proto.BusinessDataProto;
import sdk.proto.LoginReq;
import sdk.proto.LoginRes;
import sdk.proto.UserBaseInfoReq;
import sdk.proto.UserBaseInfoRes;

/**
 * Stand-in for the account server's answers (command 11002 on /xxbox_user_account), part of the
 * stub backend. Accounts sit under "accounts" in data.json, each with its salt and the md5 of
 * salt + password; the password a login sends is checked against that hash. A login key is the
 * md5 of "userName:passwordHash", so it stays valid until the password changes.
 */
final class AccountAnswers {
    static final int NO_SUCH_ACCOUNT = 1035;
    static final int WRONG_PASSWORD = 1002;
    static final int LOGIN_EXPIRED = 1001;

    private AccountAnswers() {
    }

    static ByteString answer(ByteString body, JSONObject data) throws InvalidProtocolBufferException, JSONException {
        BusinessDataProto request = BusinessDataProto.parseFrom(body);
        JSONArray accounts = data.getJSONArray("accounts");
        BusinessDataProto.Builder answer = BusinessDataProto.newBuilder().setType(request.getType());
        switch (request.getType()) {
            case 1:
                return login(request.getLoginReq(), accounts, answer).build().toByteString();
            case 2:
                return userBaseInfo(request.getUserBaseInfoReq(), accounts, answer).build().toByteString();
            case 3:
                JSONObject account = find(accounts, request.getLogoutReq().getUserName());
                return (account == null ? fail(answer, NO_SUCH_ACCOUNT, "账号不存在") : answer.setResult(0))
                        .build().toByteString();
            default:
                return fail(answer, 1, "unknown type").build().toByteString();
        }
    }

    private static BusinessDataProto.Builder login(LoginReq request, JSONArray accounts, BusinessDataProto.Builder answer) throws JSONException {
        JSONObject account = find(accounts, request.getUserName());
        if (account == null) {
            return fail(answer, NO_SUCH_ACCOUNT, "账号不存在");
        }
        String hash = account.getString("passwordHash");
        if (!request.getLoginKey().isEmpty()) {
            if (!request.getLoginKey().equals(loginKey(account))) {
                return fail(answer, LOGIN_EXPIRED, "登录已失效，请重新登录");
            }
        } else {
            String sent = request.getSaltedPassword().isEmpty()
                    ? md5(account.getString("salt") + request.getPassword()) : request.getSaltedPassword();
            if (!sent.equals(hash)) {
                return fail(answer, WRONG_PASSWORD, "账号或密码错误");
            }
        }
        return answer.setResult(0).setLoginRes(LoginRes.newBuilder()
                .setUin(account.getLong("uin"))
                .setUserName(account.getString("userName"))
                .setNickName(account.getString("nickName"))
                .setLoginKey(loginKey(account))
                .setSalt(account.getString("salt")));
    }

    private static BusinessDataProto.Builder userBaseInfo(UserBaseInfoReq request, JSONArray accounts, BusinessDataProto.Builder answer) throws JSONException {
        JSONObject account = find(accounts, request.getUserName());
        if (account == null || !request.getLoginKey().equals(loginKey(account))) {
            return fail(answer, LOGIN_EXPIRED, "登录已失效，请重新登录");
        }
        return answer.setResult(0).setUserBaseInfoRes(UserBaseInfoRes.newBuilder()
                .setVipLevel(account.getInt("vipLevel"))
                .setBalance((float) account.getDouble("balance"))
                .setMyGiftUrl(account.getString("myGiftUrl"))
                .setVoucherUrl(account.getString("voucherUrl")));
    }

    private static BusinessDataProto.Builder fail(BusinessDataProto.Builder answer, int result, String message) {
        return answer.setResult(result).setErrMsg(message);
    }

    static JSONObject find(JSONArray accounts, String userName) throws JSONException {
        for (int i = 0; i < accounts.length(); i++) {
            if (accounts.getJSONObject(i).getString("userName").equals(userName)) {
                return accounts.getJSONObject(i);
            }
        }
        return null;
    }

    static String loginKey(JSONObject account) throws JSONException {
        return md5(account.getString("userName") + ":" + account.getString("passwordHash"));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
