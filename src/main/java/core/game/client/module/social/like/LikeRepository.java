/*
 * Holds the current user's like and dislike sets in memory and exchanges them with the game
 * server. Every getInstance call compares the logged-in user with the user the sets belong to; a
 * change empties them and fetches the new user's lists. Requests go through post, which packs a
 * LikeRequest with BaseManager.buildPacket and sends it by NetClient, and only LikeResponse
 * answers reach the callbacks. sendLike and sendDislike change nothing locally and publish the
 * server's answer on the EventBus.
 */
package core.game.client.module.social.like;

import com.xx.btgame.model.UserInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.HashSet;
import java.util.Set;

import app.base.util.ToastUtil;
import app.common.UserInfoManager;
import app.config.ServerUrls;
import app.event.RankHolder;
import app.event.ResultInfo;
import app.init.BaseManager;
import app.proto.net.RequestCallback;
import app.proto.net.RequestResult;
import proto.client.NetClient;

/**
 * The logged-in user's likes and dislikes, by target id. The server keeps them: the user's list is
 * loaded once per user (then RankHolder tells the like buttons it is ready), a like or dislike is
 * sent with sendLike/sendDislike and its success posted as ResultInfo (code, timestamp = target
 * id), upon which the button records it with addLike/addDislike.
 */
public final class LikeRepository {
    /**
     * Command numbers passed to buildPacket; the CODE_ values go in the request's code field to
     * choose like or dislike.
     */
    public static final int CMD_LIKE = 12601;
    public static final int CMD_MY_LIKES = 12602;
    public static final int CODE_LIKE = 11101;
    public static final int CODE_DISLIKE = 11102;

    private static final LikeRepository instance = new LikeRepository();

    private final Set<Long> liked = new HashSet<>();
    private final Set<Long> disliked = new HashSet<>();
    /**
     * The user the sets belong to; "" stands for logged out, for which nothing is fetched.
     */
    private String loadedFor = "";

    public static LikeRepository getInstance() {
        // A log-in, log-out or account switch takes effect at the next lookup; for an unchanged
        // user loadFor returns at once.
        instance.loadFor(UserInfoManager.INSTANCE.getUserInfo());
        return instance;
    }

    public boolean isLiked(long id) {
        return liked.contains(id);
    }

    public boolean isDisliked(long id) {
        return disliked.contains(id);
    }

    public void addLike(long id) {
        liked.add(id);
    }

    public void addDislike(long id) {
        disliked.add(id);
    }

    public void sendLike(long id) {
        send(id, CODE_LIKE);
    }

    public void sendDislike(long id) {
        send(id, CODE_DISLIKE);
    }

    private void loadFor(UserInfo user) {
        String name = user.isLogined() ? user.getUserName() : "";
        if (name.equals(loadedFor)) {
            return;
        }
        loadedFor = name;
        liked.clear();
        disliked.clear();
        if (name.isEmpty()) {
            return;
        }
        // Target id and code are 0: this request is identified by the user name and login key
        // alone.
        post(CMD_MY_LIKES, request(user, 0, 0), response -> {
            // Compares the name captured here with loadedFor, so if user A's answer arrives after
            // B has logged in it is dropped rather than merged into B's sets.
            if (name.equals(loadedFor) && response.getResult() == 0) {
                liked.addAll(response.getLikedList());
                disliked.addAll(response.getDislikedList());
                EventBus.getDefault().post(new RankHolder());
            }
        });
    }

    private void send(long id, int code) {
        post(CMD_LIKE, request(UserInfoManager.INSTANCE.getUserInfo(), id, code), response -> {
            // A non-zero result is shown as a toast with the server's message and posts no event.
            if (response.getResult() == 0) {
                ResultInfo info = new ResultInfo();
                info.setCode(response.getCode());
                info.setTimestamp(response.getTargetId());
                info.setMessage(response.getMessage());
                EventBus.getDefault().post(info);
            } else {
                ToastUtil.showToast(response.getMessage());
            }
        });
    }

    private static LikeRequest request(UserInfo user, long id, int code) {
        return LikeRequest.newBuilder().setUserName(user.getUserName()).setLoginKey(user.getLoginKey())
                .setTargetId(id).setCode(code).build();
    }

    private interface Answer {
        void onAnswer(LikeResponse response);
    }

    private static void post(int cmd, LikeRequest request, Answer answer) {
        NetClient.getInstance().post(ServerUrls.gamePostUrl,
                BaseManager.buildPacket(cmd, request.toByteArray()).toByteArray(), new RequestCallback() {
                    @Override
                    public void onSuccess(RequestResult result) {
                        if (result.getData() instanceof LikeResponse) {
                            answer.onAnswer((LikeResponse) result.getData());
                        }
                    }

                    @Override
                    public void onFailure(RequestResult result) {
                    }

                    @Override
                    public void onProgress(int current, int total) {
                    }
                });
    }
}
