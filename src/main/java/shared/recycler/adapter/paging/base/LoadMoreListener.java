package shared.recycler.adapter.paging.base;

import pagelist.LoadDataCallback;

/**
 * Loads one page for a BaseQuickAdapter; page numbers start at 1.
 */
public interface LoadMoreListener<T> {

    void onLoadMore(int page, int pageSize, LoadDataCallback<T> callback);
}
