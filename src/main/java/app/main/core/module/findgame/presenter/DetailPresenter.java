/*
 * Holds one bound view and one chosen list id; every request goes through post, which sends to
 * ServerUrls.gameListUrl and drops the answer if the bound view has changed since sending. A game
 * page answer is also dropped when canShow has chosen another list meanwhile, so callers bind
 * first, choose a list with canShow, then page with onPageChanged; reset unbinds and silences
 * pending answers.
 */
package app.main.core.module.findgame.presenter;

import java.util.ArrayList;
import java.util.List;

import app.config.ServerUrls;
import app.data.proto.CategoryItem;
import app.findgame.proto.FindGameGamesReq;
import app.findgame.proto.FindGameGamesRes;
import app.findgame.proto.FindGameListReq;
import app.findgame.proto.FindGameListRes;
import app.game.detail.data.DetailBannerItem;
import app.game.detail.view.DetailActions;
import app.game.detail.view.DetailCallback;
import app.init.BaseManager;
import app.lib.list.adapter.base.item.TaskItem;
import app.proto.net.RequestCallback;
import app.proto.net.RequestResult;
import app.protocol.message.net.CallbackRequest;
import pagelist.LoadDataCallback;
import proto.client.NetClient;

/**
 * The presenter of the find-game pages (categories, ranks, server openings) and of each list page.
 * loadItems asks for the lists of a page type (1 categories, 2 ranks, 3 server openings) and gives
 * them to the view's setItems (and, as DetailBannerItems with the first one chosen, to the list
 * callback when there is one); canShow chooses the list whose games onPageChanged asks for page by
 * page, handed to the view's addItems with the page counted from 0.
 * Failures reach the view as states: removeItem for the lists, selectTab for a page of games
 * (3 failed, 4 server unreachable; removeItem(2) when a page type has no list).
 */
public class DetailPresenter implements DetailCallback {
    public static final int CMD_LISTS = 12201;
    public static final int CMD_GAMES = 12202;

    private DetailActions view;
    /**
     * -1 means no list chosen yet; canShow stores the id it accepts.
     */
    private int listId = -1;

    @Override
    public void bind(DetailActions bindable) {
        this.view = bindable;
    }

    @Override
    public boolean canShow(int id) {
        // Choosing the same list again returns false and changes nothing, e.g. canShow(7) twice
        // gives true then false.
        if (id == listId) {
            return false;
        }
        listId = id;
        return true;
    }

    @Override
    public void loadItems(int type, LoadDataCallback<TaskItem> callback) {
        // Before bind or after reset there is no view, so nothing is sent.
        if (view == null) {
            return;
        }
        byte[] request = FindGameListReq.newBuilder().setType(type).build().toByteArray();
        post(CMD_LISTS, request, new RequestCallback() {
            @Override
            public void onSuccess(RequestResult result) {
                List<CategoryItem> lists = ((FindGameListRes) result.getData()).getCategoryList();
                // No lists: the view gets state 2, the callback an empty list, and setItems is not
                // called.
                if (lists.isEmpty()) {
                    view.removeItem(2);
                    if (callback != null) {
                        callback.onSuccess(new ArrayList<TaskItem>());
                    }
                    return;
                }
                if (callback != null) {
                    List<TaskItem> items = new ArrayList<>();
                    for (CategoryItem list : lists) {
                        DetailBannerItem item = new DetailBannerItem();
                        item.setData(list);
                        // Only the first item is enabled: items is empty only on the first pass,
                        // so three lists give enabled, disabled, disabled.
                        item.setEnabled(items.isEmpty());
                        items.add(item);
                    }
                    callback.onSuccess(items);
                }
                view.setItems(lists);
            }

            @Override
            public void onFailure(RequestResult result) {
                int state = failureState(result);
                // The same state goes to the view and, when present, to the list callback with an
                // empty message.
                view.removeItem(state);
                if (callback != null) {
                    callback.onError(state, "");
                }
            }

            @Override
            public void onProgress(int current, int total) {
            }
        });
    }

    @Override
    public void onPageChanged(int page, int pageSize) {
        if (view == null) {
            return;
        }
        // The list id is captured now so the answer can be matched against the chosen list when it
        // arrives.
        final int requestedList = listId;
        byte[] request = FindGameGamesReq.newBuilder().setListId(requestedList).setPage(page)
                .setPageSize(pageSize).build().toByteArray();
        post(CMD_GAMES, request, new RequestCallback() {
            @Override
            public void onSuccess(RequestResult result) {
                // An answer for a list that is no longer the chosen one is dropped.
                if (requestedList == listId) {
                    // page - 1 turns the request's page into a 0-based index: page 1 is handed
                    // over as 0.
                    view.addItems(page - 1, ((FindGameGamesRes) result.getData()).getGameList());
                }
            }

            @Override
            public void onFailure(RequestResult result) {
                if (requestedList == listId) {
                    view.selectTab(failureState(result));
                }
            }

            @Override
            public void onProgress(int current, int total) {
            }
        });
    }

    @Override
    public void reset() {
        view = null;
    }

    private void post(int cmd, byte[] request, RequestCallback callback) {
        // The view at sending time; comparing it with the current view by reference drops answers
        // after reset or a bind to another view.
        final DetailActions target = view;
        RequestCallback bound = new RequestCallback() {
            @Override
            public void onSuccess(RequestResult result) {
                if (view == target) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailure(RequestResult result) {
                if (view == target) {
                    callback.onFailure(result);
                }
            }

            @Override
            public void onProgress(int current, int total) {
            }
        };
        // view is non-null here because both callers return early without it.
        NetClient.getInstance().post(ServerUrls.gameListUrl,
                BaseManager.buildPacket(cmd, request).toByteArray(),
                new CallbackRequest(bound, view.getRepository()));
    }

    private static int failureState(RequestResult result) {
        // Only -1 is singled out; any other code, e.g. 500, gives 3.
        return result.getCode() == -1 ? 4 : 3;
    }
}
