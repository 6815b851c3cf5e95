/*
 * Keeps a per-user, per-type set of favourite ids in step with the server. Every request (fetch,
 * add, remove or page load) is numbered, and its answer replaces the type's whole set unless an
 * answer with a later number was already applied. isFavorite decides which user the mirror belongs
 * to and starts the first fetch of a type. The other methods send through the same packet and
 * Answer path, so a non-zero result code ends in onFailure. Confirmed changes from send are
 * broadcast on the default EventBus so screens can refresh.
 */
package com.xx.btgame.module.favorite.manager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import app.common.UserInfoManager;
import app.config.ServerUrls;
import app.event.ProgressInfo;
import app.event.ProgressState;
import app.init.BaseManager;
import app.init.CommunityApi;
import app.main.core.module.favorite.model.FavoritePostData;
import app.proto.net.RequestCallback;
import app.proto.net.RequestResult;
import pagelist.LoadDataCallback;
import proto.FavoriteProto;
import proto.client.NetClient;

/**
 * The logged-in user's favourites (type 1 games, 2 posts), kept on the server (command 12404 on
 * ServerUrls.favouriteListUrl) and mirrored here by id. The mirror of a type is fetched on its
 * first question for a user; after it arrives and after each change the server confirms, a
 * ProgressState whose count is the type is posted; after a favourite is cancelled, also the
 * favourite-off event, a ProgressInfo with the same fields.
 */
public final class FavoriteManager {
    public static final int CMD_FAVORITE = 12404;
    /**
     * The single shared instance is reached as holder.getInstance(); the holder class only wraps
     * it.
     */
    public static final FavoriteManagerHolder holder = new FavoriteManagerHolder();

    public static final class FavoriteManagerHolder {
        private final FavoriteManager instance = new FavoriteManager();

        public FavoriteManager getInstance() {
            return instance;
        }
    }

    /**
     * Maps each type to its mirrored ids. A key's presence, even with an empty set, means the
     * fetch for that type was already sent, so isFavorite does not send it again.
     */
    private final Map<Integer, Set<Long>> ids = new HashMap<>();
    /**
     * The user name the mirror belongs to, empty when nobody is logged in. Each request captures
     * it when sent, and its answer is dropped or not applied if it has changed since.
     */
    private String loadedFor = "";
    /** The number of requests sent, and per type the one whose answer the mirror holds. */
    private int sent;
    private final Map<Integer, Integer> applied = new HashMap<>();

    /**
     * Checks the current user first: a switch of user, or a log-out, empties the mirror so no id
     * of the previous user is ever answered.
     */
    public boolean isFavorite(long id, int type) {
        String user = UserInfoManager.INSTANCE.getUserInfo().isLogined() ? UserInfoManager.INSTANCE.getUserInfo().getUserName() : "";
        if (!user.equals(loadedFor)) {
            ids.clear();
            loadedFor = user;
        }
        if (user.isEmpty()) {
            return false;
        }
        // On the first question for a type, an empty set is stored before the fetch (op 1, id 0)
        // is sent. Later calls answer false from that set, without sending again, until the answer
        // replaces it.
        if (!ids.containsKey(type)) {
            ids.put(type, new HashSet<>());
            send(1, 0, type);
        }
        return ids.get(type).contains(id);
    }

    public void addFavorite(long id, int type) {
        send(2, id, type);
    }

    public void removeFavorite(long id, int type) {
        send(3, id, type);
    }

    /** Removes the favourite when it is one, else adds it. */
    public void updateFavorite(long id, int type) {
        // Decides from the mirror, so before a type's first fetch has answered, isFavorite returns
        // false and an add is sent.
        if (isFavorite(id, type)) {
            removeFavorite(id, type);
        } else {
            addFavorite(id, type);
        }
    }

    /** A page of the user's favourite posts, newest first. */
    public void loadFavoritePosts(int page, int pageSize, LoadDataCallback<?> callback) {
        // Called only for its side effects: it moves loadedFor to the current user and starts the
        // type 2 fetch if none was sent; its result is ignored.
        isFavorite(0, 2);
        String user = loadedFor;
        // Numbered like every other request, so the ids in a page answer also replace the type 2
        // mirror when this is the newest answer.
        int order = ++sent;
        FavoriteProto request = FavoriteProto.newBuilder().setOp(4).setFavType(2).setPage(page).setPageSize(pageSize)
                .setUser(CommunityApi.user()).build();
        post(request, new Answer() {
            @Override
            void onAnswer(FavoriteProto answer) {
                List<FavoritePostData> items = new java.util.ArrayList<>();
                for (app.data.model.FavoritePostInfo info : answer.getPostsList()) {
                    items.add(new FavoritePostData(info));
                }
                // Unlike send, this posts no event, and the callback gets the items even when the
                // user has changed; in that case apply leaves the mirror alone.
                apply(user, order, 2, answer.getIdsList());
                callback.onSuccess(items);
            }

            @Override
            public void onFailure(RequestResult result) {
                // Also reached when the server answers with a non-zero result, through
                // Answer.onSuccess.
                callback.onError();
            }
        });
    }

    /**
     * Each op's answer carries the type's full id list, and that list becomes the mirror.
     */
    private void send(int op, long id, int type) {
        String user = loadedFor;
        int order = ++sent;
        FavoriteProto request = FavoriteProto.newBuilder().setOp(op).setFavType(type).setId(id)
                .setUser(CommunityApi.user()).build();
        post(request, new Answer() {
            @Override
            void onAnswer(FavoriteProto answer) {
                // Answers for a previous user are dropped entirely and post no event.
                if (!user.equals(loadedFor)) {
                    return;
                }
                apply(user, order, type, answer.getIdsList());
                // The count carries the favourite type, which listeners use to tell games from
                // posts. The state is posted even when apply skipped an older answer.
                ProgressState state = new ProgressState();
                state.setCount(type);
                state.setTimestamp(System.currentTimeMillis());
                EventBus.getDefault().post(state);
                // Only a removal (op 3) also posts the ProgressInfo, with the same type and
                // timestamp.
                if (op == 3) {
                    ProgressInfo off = new ProgressInfo();
                    off.setCount(type);
                    off.setTimestamp(state.getTimestamp());
                    EventBus.getDefault().post(off);
                }
            }
        });
    }

    /**
     * Mirrors the ids of an answer, unless the mirror holds those of a request sent later: answers
     * may come in another order than their requests.
     */
    private void apply(String user, int order, int type, List<Long> answerIds) {
        // Orders start at 1 and applied defaults to 0, so the first answer for a type always
        // applies. Example: an add is sent as 5 and a remove as 6; if 6 answers first, applied
        // becomes 6, and the late 5 fails 5 > 6, so the removal stays in place.
        if (user.equals(loadedFor) && order > applied.getOrDefault(type, 0)) {
            applied.put(type, order);
            ids.put(type, new HashSet<>(answerIds));
        }
    }

    private static void post(FavoriteProto request, Answer answer) {
        // Wraps the encoded request in a CMD_FAVORITE packet; every favourite op goes to the same
        // url.
        NetClient.getInstance().post(ServerUrls.favouriteListUrl,
                BaseManager.buildPacket(CMD_FAVORITE, request.toByteArray()).toByteArray(), answer);
    }

    /**
     * Shared callback: it unwraps the FavoriteProto and calls onAnswer only for result 0. The base
     * onFailure does nothing, so a failed send leaves the mirror untouched and posts no event.
     */
    private abstract static class Answer implements RequestCallback {
        abstract void onAnswer(FavoriteProto answer);

        @Override
        public void onSuccess(RequestResult result) {
            FavoriteProto answer = (FavoriteProto) result.getData();
            if (answer.getResult() == 0) {
                onAnswer(answer);
            } else {
                onFailure(result);
            }
        }

        @Override
        public void onFailure(RequestResult result) {
        }

        @Override
        public void onProgress(int current, int total) {
        }
    }
}
