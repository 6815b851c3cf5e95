/*
 * Parses each request body as a BusinessDataProto and dispatches on its type, 1 to 8: password or
 * key login, base info, logout, register, sending an SMS code, phone-code login, binding a phone
 * and real-name checks. Each handler writes a result code, and an error message on failure, onto
 * one builder that keeps the request's type. Handlers that need a login go through loggedIn, whose
 * LoginExpired reaches BackendServer. answer and credit lock the class, and find takes the same
 * lock to read the accounts made in this run.
 */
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
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sdk.proto.BusinessDataProto;
import sdk.proto.LoginReq;
import sdk.proto.LoginRes;
import sdk.proto.PhoneCodeReq;
import sdk.proto.RegisterReq;
import sdk.proto.UserBaseInfoReq;
import sdk.proto.UserBaseInfoRes;
import sdk.proto.VerifyReq;

/**
 * Stand-in for the account server's answers (command 11002 on /xxbox_user_account), part of the
 * stub backend. Accounts sit under "accounts" in data.json, each with its salt and the md5 of
 * salt + password; the password a login sends is checked against that hash. A login key is the
 * md5 of "userName:passwordHash", so it stays valid until the password changes; a request with
 * another key is answered with the packet code 1001 (BackendServer.LoginExpired).
 *
 * What this run changes is kept in memory: accounts registered or made by a first phone-code
 * login (from "newAccount" in data.json), the SMS codes sent (printed, as a phone would show
 * them), the phones bound, the real names verified and the coins that recycles credited.
 */
final class AccountAnswers {
    static final int NO_SUCH_ACCOUNT = 1035;
    static final int ACCOUNT_EXISTS = 1036;
    static final int WRONG_PASSWORD = 1002;
    static final int WRONG_CODE = 1012;
    static final int LOGIN_EXPIRED = 1001;

    private static final List<JSONObject> made = new ArrayList<>();
    private static final Map<String, String> smsCodes = new HashMap<>();
    /** user name -> bound phone */
    private static final Map<String, String> phones = new HashMap<>();
    /** user name -> verified real name */
    private static final Map<String, String> realNames = new HashMap<>();
    /** user name -> platform coins credited, in fen */
    private static final Map<String, Long> credits = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();

    private AccountAnswers() {
    }

    static synchronized ByteString answer(ByteString body, JSONObject data) throws InvalidProtocolBufferException, JSONException {
        BusinessDataProto request = BusinessDataProto.parseFrom(body);
        JSONArray accounts = data.getJSONArray("accounts");
        BusinessDataProto.Builder answer = BusinessDataProto.newBuilder().setType(request.getType());
        PhoneCodeReq phone = request.getPhoneCodeReq();
        switch (request.getType()) {
            case 1:
                return login(request.getLoginReq(), accounts, answer).build().toByteString();
            case 2:
                return userBaseInfo(request.getUserBaseInfoReq(), accounts, answer).build().toByteString();
            case 3:
                JSONObject account = find(accounts, request.getLogoutReq().getUserName());
                return (account == null ? fail(answer, NO_SUCH_ACCOUNT, "账号不存在") : answer.setResult(0))
                        .build().toByteString();
            case 4:
                return register(request.getRegisterReq(), accounts, data, answer).build().toByteString();
            case 5:
                return sendCode(phone.getPhone(), answer).build().toByteString();
            case 6:
                return phoneLogin(phone, accounts, data, answer).build().toByteString();
            case 7:
                return bindPhone(phone, accounts, answer).build().toByteString();
            case 8:
                return verify(request.getVerifyReq(), accounts, answer).build().toByteString();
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
            loggedIn(accounts, request.getUserName(), request.getLoginKey());
        } else {
            String sent = request.getSaltedPassword().isEmpty()
                    ? md5(account.getString("salt") + request.getPassword()) : request.getSaltedPassword();
            if (!sent.equals(hash)) {
                return fail(answer, WRONG_PASSWORD, "账号或密码错误");
            }
        }
        return loggedInAs(account, answer);
    }

    private static BusinessDataProto.Builder loggedInAs(JSONObject account, BusinessDataProto.Builder answer) throws JSONException {
        String userName = account.getString("userName");
        return answer.setResult(0).setLoginRes(LoginRes.newBuilder()
                .setUin(account.getLong("uin"))
                .setUserName(userName)
                .setNickName(account.getString("nickName"))
                .setLoginKey(loginKey(account))
                .setSalt(account.getString("salt"))
                .setPhone(phones.getOrDefault(userName, "")));
    }

    private static BusinessDataProto.Builder register(RegisterReq request, JSONArray accounts, JSONObject data,
                                                      BusinessDataProto.Builder answer) throws JSONException {
        if (request.getUserName().isEmpty() || request.getPassword().isEmpty()) {
            return fail(answer, 1, "请输入账号和密码");
        }
        if (find(accounts, request.getUserName()) != null) {
            return fail(answer, ACCOUNT_EXISTS, "账号已存在");
        }
        return loggedInAs(make(request.getUserName(), request.getPassword(), data), answer);
    }

    /** A new account of this run, its fields as the data file's: uin, nick name and links from "newAccount". */
    private static JSONObject make(String userName, String password, JSONObject data) throws JSONException {
        JSONObject template = data.getJSONObject("newAccount");
        long uin = template.getLong("uinFrom") + made.size();
        String salt = Long.toString(random.nextInt(Integer.MAX_VALUE), 36);
        JSONObject account = new JSONObject()
                .put("userName", userName)
                .put("salt", salt)
                .put("passwordHash", md5(salt + password))
                .put("uin", uin)
                .put("nickName", template.getString("nickName") + uin)
                .put("vipLevel", 0)
                .put("balance", 0)
                .put("myGiftUrl", template.getString("myGiftUrl") + uin)
                .put("voucherUrl", template.getString("voucherUrl") + uin);
        made.add(account);
        return account;
    }

    private static BusinessDataProto.Builder sendCode(String phone, BusinessDataProto.Builder answer) {
        if (!phone.matches("1\\d{10}")) {
            return fail(answer, 1, "请输入正确的手机号");
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(phone, code);
        System.out.println("AccountAnswers: SMS code " + code + " for phone " + phone);
        return answer.setResult(0);
    }

    /** Whether code is the one last sent to phone; a right code is used up. */
    private static boolean rightCode(PhoneCodeReq request) {
        return !request.getCode().isEmpty() && request.getCode().equals(smsCodes.get(request.getPhone()))
                && smsCodes.remove(request.getPhone()) != null;
    }

    /** The account the phone is bound to, or the one a phone-code login made under its number. */
    private static JSONObject byPhone(JSONArray accounts, String phone) throws JSONException {
        for (Map.Entry<String, String> bound : phones.entrySet()) {
            if (bound.getValue().equals(phone)) {
                return find(accounts, bound.getKey());
            }
        }
        return find(accounts, phone);
    }

    private static BusinessDataProto.Builder phoneLogin(PhoneCodeReq request, JSONArray accounts, JSONObject data,
                                                        BusinessDataProto.Builder answer) throws JSONException {
        if (!rightCode(request)) {
            return fail(answer, WRONG_CODE, "验证码错误，请重新输入");
        }
        JSONObject account = byPhone(accounts, request.getPhone());
        if (account == null) {
            account = make(request.getPhone(), Long.toString(random.nextLong(), 36), data);
            phones.put(request.getPhone(), request.getPhone());
        }
        return loggedInAs(account, answer);
    }

    private static BusinessDataProto.Builder bindPhone(PhoneCodeReq request, JSONArray accounts,
                                                       BusinessDataProto.Builder answer) throws JSONException {
        String userName = loggedIn(accounts, request.getUserName(), request.getLoginKey()).getString("userName");
        JSONObject owner = byPhone(accounts, request.getPhone());
        if (owner != null && !owner.getString("userName").equals(userName)) {
            return fail(answer, 1, "该手机号已绑定其他账号");
        }
        if (!rightCode(request)) {
            return fail(answer, WRONG_CODE, "验证码错误，请重新输入");
        }
        phones.put(userName, request.getPhone());
        return answer.setResult(0);
    }

    private static BusinessDataProto.Builder verify(VerifyReq request, JSONArray accounts,
                                                    BusinessDataProto.Builder answer) throws JSONException {
        String userName = loggedIn(accounts, request.getUserName(), request.getLoginKey()).getString("userName");
        if (!request.getRealName().matches("[\\u4e00-\\u9fa5·]{2,15}")) {
            return fail(answer, 1, "请输入真实姓名");
        }
        if (!isIdNumber(request.getIdNum())) {
            return fail(answer, 1, "身份证号码有误");
        }
        realNames.put(userName, request.getRealName());
        return answer.setResult(0);
    }

    /** An 18-character resident identity number whose last character is its ISO 7064 MOD 11-2 check. */
    private static boolean isIdNumber(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /** A recycle gave the user coins (fen): the balance reports them from now on. */
    static synchronized void credit(String userName, long fen) {
        credits.merge(userName, fen, Long::sum);
    }

    private static BusinessDataProto.Builder userBaseInfo(UserBaseInfoReq request, JSONArray accounts, BusinessDataProto.Builder answer) throws JSONException {
        JSONObject account = loggedIn(accounts, request.getUserName(), request.getLoginKey());
        return answer.setResult(0).setUserBaseInfoRes(UserBaseInfoRes.newBuilder()
                .setVipLevel(account.getInt("vipLevel"))
                .setBalance((float) (account.getDouble("balance") + credits.getOrDefault(request.getUserName(), 0L) / 100.0))
                .setMyGiftUrl(account.getString("myGiftUrl"))
                .setVoucherUrl(account.getString("voucherUrl")));
    }

    private static BusinessDataProto.Builder fail(BusinessDataProto.Builder answer, int result, String message) {
        return answer.setResult(result).setErrMsg(message);
    }

    /** The data file's account of that name, else one made in this run, else null. */
    static JSONObject find(JSONArray accounts, String userName) throws JSONException {
        for (int i = 0; i < accounts.length(); i++) {
            if (accounts.getJSONObject(i).getString("userName").equals(userName)) {
                return accounts.getJSONObject(i);
            }
        }
        synchronized (AccountAnswers.class) {
            for (JSONObject account : made) {
                if (account.getString("userName").equals(userName)) {
                    return account;
                }
            }
        }
        return null;
    }

    /** The account when loginKey is its login key; else the login expired (packet code 1001). */
    static JSONObject loggedIn(JSONArray accounts, String userName, String loginKey) throws JSONException {
        JSONObject account = find(accounts, userName);
        if (account == null || !loginKey.equals(loginKey(account))) {
            throw new BackendServer.LoginExpired();
        }
        return account;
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
