package backend;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import core.game.client.module.social.like.LikeRequest;
import core.game.client.module.social.like.LikeResponse;

/**
 * Stand-in for the backend's like service, part of the stub backend (commands 12601 and 12602 on
 * /xxbox_game_post_client). Likes and dislikes are kept in memory per user (checked by login key
 * as the account server does), one vote per user and target: 12601 records a like (code 11101) or
 * a dislike (11102), 12602 lists the user's votes. A post's like count in the feed adds the likes
 * recorded here to its "likes" in data.json.
 */
final class LikeAnswers {
    private static final int CODE_LIKE = 11101;
    private static final int CODE_DISLIKE = 11102;

    /** user name -> target id -> vote code */
    private static final Map<String, Map<Long, Integer>> votes = new HashMap<>();

    private LikeAnswers() {
    }

    static ByteString vote(ByteString body, JSONObject data) throws InvalidProtocolBufferException, JSONException {
        LikeRequest request = LikeRequest.parseFrom(body);
        LikeResponse.Builder answer = LikeResponse.newBuilder().setTargetId(request.getTargetId())
                .setCode(request.getCode());
        AccountAnswers.loggedIn(data.getJSONArray("accounts"), request.getUserName(), request.getLoginKey());
        if (request.getCode() != CODE_LIKE && request.getCode() != CODE_DISLIKE) {
            return answer.setResult(2).setMessage("unknown code").build().toByteString();
        }
        synchronized (votes) {
            Map<Long, Integer> mine = votes.computeIfAbsent(request.getUserName(), name -> new HashMap<>());
            if (mine.containsKey(request.getTargetId())) {
                return answer.setResult(1).setMessage("已经点赞，不许反悔哦").build().toByteString();
            }
            mine.put(request.getTargetId(), request.getCode());
        }
        return answer.setResult(0).setMessage(request.getCode() == CODE_LIKE ? "点赞成功" : "已踩")
                .build().toByteString();
    }

    static ByteString list(ByteString body, JSONObject data) throws InvalidProtocolBufferException, JSONException {
        LikeRequest request = LikeRequest.parseFrom(body);
        LikeResponse.Builder answer = LikeResponse.newBuilder();
        AccountAnswers.loggedIn(data.getJSONArray("accounts"), request.getUserName(), request.getLoginKey());
        synchronized (votes) {
            for (Map.Entry<Long, Integer> vote : votes.getOrDefault(request.getUserName(), new HashMap<>()).entrySet()) {
                if (vote.getValue() == CODE_LIKE) {
                    answer.addLiked(vote.getKey());
                } else {
                    answer.addDisliked(vote.getKey());
                }
            }
        }
        return answer.setResult(0).build().toByteString();
    }

    /** The likes of a target recorded here, over all users. */
    static int likes(long targetId) {
        int count = 0;
        synchronized (votes) {
            for (Map<Long, Integer> mine : votes.values()) {
                if (Integer.valueOf(CODE_LIKE).equals(mine.get(targetId))) {
                    count++;
                }
            }
        }
        return count;
    }
}
