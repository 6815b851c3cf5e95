package backend;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.data.model.FavoritePostInfo;
import app.data.model.PostBase;
import app.data.model.PostInfo;
import app.data.model.WelfarePostInfo;
import proto.BannerAction;
import proto.CommunityList;
import proto.CommunityProto;
import proto.FavoriteProto;
import proto.MessageInfo;
import proto.MessageProto;
import proto.SocialUser;
import proto.TaskListRes;
import proto.TaskProto;
import proto.TryPlayTask;

/**
 * Stand-in for the backend's social answers, part of the stub backend: the community feeds and the
 * user's strategy posts (12401, 12402), try-play tasks (12403), favourites (12404) and messages
 * (12405), computed from "social" in data.json (posts, tasks, messages per user; games by id from
 * "games"). Favourites, read marks and taken tasks are kept in memory per user while the server
 * runs. Requests naming a user whose login key the account server would not accept are answered
 * with the packet code 1001.
 */
final class SocialAnswers {
    private static final Map<String, Map<Integer, LinkedHashSet<Long>>> favorites = new HashMap<>();
    private static final Map<String, Set<Integer>> readMessages = new HashMap<>();
    private static final Map<String, Set<Long>> takenTasks = new HashMap<>();

    private SocialAnswers() {
    }

    /** The user name when the user's login key is accepted, else null. */
    private static String user(SocialUser user, JSONObject data) throws JSONException {
        JSONObject account = AccountAnswers.find(data.getJSONArray("accounts"), user.getUserName());
        return account != null && user.getLoginKey().equals(AccountAnswers.loginKey(account)) ? user.getUserName() : null;
    }

    private static int from(int page, int pageSize) {
        return (Math.max(page, 1) - 1) * pageSize;
    }

    private static int size(int pageSize) {
        return pageSize > 0 ? pageSize : 10;
    }

    private static PostBase base(JSONObject post) throws JSONException {
        return PostBase.newBuilder().setPostId(post.getLong("id")).setTitle(post.getString("title"))
                .setUrl(post.getString("url")).setAppName(post.getString("appName")).setGameId(post.getLong("gameId"))
                .setCreateTime(post.getLong("createTime")).setCoverUrl(post.optString("cover")).setAuthor(post.getString("author"))
                .build();
    }

    private static PostInfo postInfo(JSONObject post) throws JSONException {
        return PostInfo.newBuilder().setPostType(post.getInt("postType")).setBase(base(post))
                .setContent(post.getString("content")).setHot(post.getInt("hot")).build();
    }

    /** 12401 latest (newest first) or hot (most hot first) posts; 12402 the user's strategy posts. */
    static ByteString community(ByteString body, JSONObject data) throws InvalidProtocolBufferException, JSONException {
        CommunityProto request = CommunityProto.parseFrom(body);
        CommunityProto.Builder answer = CommunityProto.newBuilder().setKind(request.getKind());
        JSONArray posts = data.getJSONObject("social").getJSONArray("posts");
        List<JSONObject> chosen = new ArrayList<>();
        String user = null;
        if (request.getKind() == 3) {
            user = user(request.getUser(), data);
            if (user == null) {
                throw new BackendServer.LoginExpired();
            }
        }
        for (int i = 0; i < posts.length(); i++) {
            JSONObject post = posts.getJSONObject(i);
            if (request.getKind() != 3 || (post.getInt("postType") == 10 && post.getString("author").equals(user))) {
                chosen.add(post);
            }
        }
        String key = request.getKind() == 1 ? "hot" : "createTime";
        chosen.sort((a, b) -> Long.compare(b.optLong(key), a.optLong(key)));
        CommunityList.Builder list = CommunityList.newBuilder();
        int pageSize = size(request.getPageSize());
        for (int i = from(request.getPage(), pageSize); i < Math.min(chosen.size(), from(request.getPage(), pageSize) + pageSize); i++) {
            list.addItems(postInfo(chosen.get(i)));
        }
        return answer.setResult(0).setList(list).build().toByteString();
    }

    /** 12403 a page of tasks with the user's status; take_id first takes that task for the user. */
    static ByteString tasks(ByteString body, JSONObject data) throws InvalidProtocolBufferException, JSONException {
        TaskProto request = TaskProto.parseFrom(body);
        String user = user(request.getUser(), data);
        if (request.getTakeId() != 0) {
            if (user == null) {
                throw new BackendServer.LoginExpired();
            }
            takenTasks.computeIfAbsent(user, k -> new LinkedHashSet<>()).add(request.getTakeId());
        }
        JSONArray tasks = data.getJSONObject("social").getJSONArray("tasks");
        JSONObject games = data.getJSONObject("games");
        TaskListRes.Builder list = TaskListRes.newBuilder();
        int pageSize = size(request.getPageSize());
        int from = from(request.getPage(), pageSize);
        for (int i = from; i < Math.min(tasks.length(), from + pageSize); i++) {
            JSONObject task = tasks.getJSONObject(i);
            long id = task.getLong("id");
            int taken = 0;
            for (Set<Long> ids : takenTasks.values()) {
                taken += ids.contains(id) ? 1 : 0;
            }
            boolean mine = user != null && takenTasks.getOrDefault(user, Set.of()).contains(id);
            int remain = Math.max(task.getInt("totalNum") - task.getInt("takenNum") - taken, 0);
            list.addTask(TryPlayTask.newBuilder().setId(id)
                    .setGameInfo(GameAnswers.gameInfo(games, GameAnswers.find(games, task.getLong("gameId"))))
                    .setAwardTips(task.getString("awardTips")).setDesc(task.getString("desc"))
                    .setTotalNum(task.getInt("totalNum")).setRemainNum(remain)
                    .setUserStatus(mine ? 1 : remain == 0 ? 5 : 0).setExtra(task.optString("extra")));
        }
        return TaskProto.newBuilder().setResult(0).setPage(request.getPage()).setTaskListRes(list).build().toByteString();
    }

    /** 12404 op 1 ids of a type, 2 add, 3 remove (both answer the ids after), 4 a page of posts (and the post ids). */
    static ByteString favorites(ByteString body, JSONObject data) throws InvalidProtocolBufferException, JSONException {
        FavoriteProto request = FavoriteProto.parseFrom(body);
        FavoriteProto.Builder answer = FavoriteProto.newBuilder().setOp(request.getOp()).setFavType(request.getFavType());
        String user = user(request.getUser(), data);
        if (user == null) {
            throw new BackendServer.LoginExpired();
        }
        Map<Integer, LinkedHashSet<Long>> mine = favorites.computeIfAbsent(user, k -> new HashMap<>());
        LinkedHashSet<Long> ids = mine.computeIfAbsent(request.getFavType(), k -> new LinkedHashSet<>());
        if (request.getOp() == 2) {
            ids.add(request.getId());
        } else if (request.getOp() == 3) {
            ids.remove(request.getId());
        } else if (request.getOp() == 4) {
            List<Long> newestFirst = new ArrayList<>(mine.getOrDefault(2, new LinkedHashSet<>()));
            java.util.Collections.reverse(newestFirst);
            JSONArray posts = data.getJSONObject("social").getJSONArray("posts");
            int pageSize = size(request.getPageSize());
            int from = from(request.getPage(), pageSize);
            for (int i = from; i < Math.min(newestFirst.size(), from + pageSize); i++) {
                for (int j = 0; j < posts.length(); j++) {
                    JSONObject post = posts.getJSONObject(j);
                    if (post.getLong("id") == newestFirst.get(i)) {
                        answer.addPosts(favoritePost(post));
                    }
                }
            }
            return answer.setResult(0).addAllIds(mine.getOrDefault(2, new LinkedHashSet<>())).build().toByteString();
        }
        return answer.setResult(0).addAllIds(ids).build().toByteString();
    }

    private static FavoritePostInfo favoritePost(JSONObject post) throws JSONException {
        FavoritePostInfo.Builder info = FavoritePostInfo.newBuilder().setPostType(post.getInt("postType"))
                .setNormalPost(postInfo(post));
        if (post.has("lines")) {
            WelfarePostInfo.Builder welfare = WelfarePostInfo.newBuilder().setBase(base(post));
            JSONArray lines = post.getJSONArray("lines");
            for (int i = 0; i < lines.length(); i++) {
                welfare.addLineContents(lines.getString(i));
            }
            info.setWelfarePost(welfare);
        }
        return info.build();
    }

    /** 12405 op 1 a page of the user's messages (newest first) with the unread count, 2 marks one read. */
    static ByteString messages(ByteString body, JSONObject data) throws InvalidProtocolBufferException, JSONException {
        MessageProto request = MessageProto.parseFrom(body);
        MessageProto.Builder answer = MessageProto.newBuilder().setOp(request.getOp());
        String user = user(request.getUser(), data);
        if (user == null) {
            throw new BackendServer.LoginExpired();
        }
        Set<Integer> read = readMessages.computeIfAbsent(user, k -> new LinkedHashSet<>());
        if (request.getOp() == 2) {
            read.add(request.getId());
        }
        JSONArray messages = data.getJSONObject("social").getJSONObject("messages").optJSONArray(user);
        messages = messages == null ? new JSONArray() : messages;
        int unread = 0;
        for (int i = 0; i < messages.length(); i++) {
            unread += read.contains(messages.getJSONObject(i).getInt("id")) ? 0 : 1;
        }
        int pageSize = size(request.getPageSize());
        int from = request.getOp() == 1 ? from(request.getPage(), pageSize) : messages.length();
        for (int i = from; i < Math.min(messages.length(), from + pageSize); i++) {
            JSONObject message = messages.getJSONObject(i);
            MessageInfo.Builder info = MessageInfo.newBuilder().setId(message.getInt("id"))
                    .setTitle(message.getString("title")).setContent(message.getString("content"))
                    .setUrl(message.optString("url")).setTime(message.getLong("time"))
                    .setIsRead(read.contains(message.getInt("id")))
                    .setAction(BannerAction.newBuilder().setType(message.getInt("actionType"))
                            .setDataType(message.optInt("dataType")).setTargetId(message.optLong("targetId"))
                            .setTargetUrl(message.optString("url")));
            JSONArray extras = message.optJSONArray("extras");
            for (int j = 0; extras != null && j < extras.length(); j++) {
                info.addExtras(extras.getString(j));
            }
            answer.addMessages(info);
        }
        return answer.setResult(0).setUnreadCount(unread).build().toByteString();
    }
}
