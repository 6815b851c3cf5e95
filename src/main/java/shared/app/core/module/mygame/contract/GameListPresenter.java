/*
 * Contract for a presenter of paged game lists: attach a view, load pages through a
 * LoadDataCallback, then detach.
 */
package shared.app.core.module.mygame.contract;

import pagelist.LoadDataCallback;

/**
 * Loads the pages of one of the user's game lists for the view attached to it.
 */
public interface GameListPresenter {
    void attachView(GameListView view);

    /** Asks for page (from 1) of pageSize games; the answer completes callback. */
    void loadData(int page, int pageSize, LoadDataCallback<?> callback);

    void detachView();
}
