/*
 * Paging state lives in nextPage, hasMore, loading and generation: loadPage asks the
 * LoadMoreListener only when no request is in flight, and each answer updates mData and the empty
 * view's state before notifying the whole list. Loading begins at whichever comes last of
 * attaching to a RecyclerView and setting the listener. After that, list scrolling, loadMore and
 * reload drive it. Subclasses supply row holders through onCreateDefViewHolder; the empty-view row
 * is made here.
 */
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.lib.list.adapter.base.item.TaskItem;
import pagelist.LoadDataCallback;
import shared.recycler.adapter.paging.base.LoadMoreListener;
import shared.recycler.adapter.paging.base.empty.EmptyViewConfig;

/**
 * A paged list adapter. Once it is shown and has a LoadMoreListener it asks for page 1, then for
 * the next page whenever the list is scrolled to its end, until a page comes back empty. Page 1
 * replaces the rows, later pages are appended. While there are no rows the EmptyViewConfig (if
 * set) fills the list: loading, empty, or failed with a tap to retry.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    // View type of the single empty-view row; the item types returned by TaskItem rows must not
    // equal it.
    public static final int EMPTY_VIEW = 0x10000555;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }

    protected List<T> mData = new ArrayList<>();
    private EmptyViewConfig emptyView;
    private LoadMoreListener<T> loadMoreListener;
    private OnItemClickListener onItemClickListener;
    private boolean loadMoreEnabled = true;
    private boolean showNoMoreView;
    /** False when something other than the list's own scrolling decides that its end is shown. */
    protected boolean loadOnListScroll = true;
    private int pageSize = 10;
    private int nextPage = 1;
    private boolean started;
    private boolean loading;
    private boolean hasMore = true;
    /** Bumped by reload, so that answers to earlier requests are dropped. */
    private int generation;
    private RecyclerView recyclerView;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView list, int dx, int dy) {
            if (loadOnListScroll && !list.canScrollVertically(1)) {
                // Posted rather than run at once, so a listener that answers at once does not
                // notify the list inside its own scroll or layout pass. onScrolled also fires with
                // zero deltas after a layout, so a first page too short to fill the list asks for
                // the next one straight away.
                list.post(BaseQuickAdapter.this::loadMore);
            }
        }
    };

    public abstract VH onCreateDefViewHolder(ViewGroup parent, int viewType);

    public View getItemView(int layoutResId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    public List<T> getData() {
        return mData;
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setEmptyView(EmptyViewConfig emptyView) {
        this.emptyView = emptyView;
        // The listener ignores the state it is given: any report from the empty view reloads from
        // page 1.
        emptyView.setStateListener(state -> reload());
    }

    public EmptyViewConfig getEmptyView() {
        return emptyView;
    }

    public void setLoadMoreListener(LoadMoreListener<T> loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
        // Loading starts here only if the adapter is already attached and has not started;
        // otherwise onAttachedToRecyclerView starts it.
        if (recyclerView != null && !started) {
            loadPage();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /** Off: only page 1 is asked for. */
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setShowNoMoreView(boolean showNoMoreView) {
        this.showNoMoreView = showNoMoreView;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /** Asks for page 1 again; its rows replace the current ones when they arrive. */
    public void reload() {
        generation++;
        // Cleared so that loadPage sends page 1 even while an older request is still out.
        loading = false;
        nextPage = 1;
        hasMore = true;
        loadPage();
    }

    protected void loadMore() {
        // Runs only after page 1 has been asked for and with rows already shown; an empty list
        // gets no further pages from scrolling, only through reload. A failed page leaves nextPage
        // as it was, so the next call asks for that page again.
        if (started && loadMoreEnabled && hasMore && !loading && !mData.isEmpty()) {
            loadPage();
        }
    }

    private boolean showsEmptyView() {
        // started keeps the empty view out before the first request, so a fresh adapter reports no
        // rows at all.
        return emptyView != null && started && mData.isEmpty();
    }

    private void loadPage() {
        // A request in flight blocks another, so repeated end-of-list events send only one
        // request; without a listener nothing starts and started stays false.
        if (loadMoreListener == null || loading) {
            return;
        }
        started = true;
        loading = true;
        final int page = nextPage;
        final int requestGeneration = generation;
        if (showsEmptyView()) {
            emptyView.setState(EmptyViewConfig.STATE_LOADING);
            notifyDataSetChanged();
        }
        loadMoreListener.onLoadMore(page, pageSize, new LoadDataCallback<T>() {
            @Override
            public void onSuccess(List<?> items) {
                if (requestGeneration != generation) {
                    return;
                }
                loading = false;
                if (page == 1) {
                    mData.clear();
                }
                mData.addAll((List<T>) items);
                nextPage = page + 1;
                // The end is known only from an empty page, not from a short one. With pageSize
                // 10, pages of 10 and 4 rows leave hasMore true, so scrolling to the end asks for
                // page 3, and its empty answer stops further requests.
                hasMore = !items.isEmpty();
                // Still no rows after a successful answer: the empty view switches from loading to
                // empty.
                if (showsEmptyView()) {
                    emptyView.setState(EmptyViewConfig.STATE_EMPTY);
                }
                notifyDataSetChanged();
            }

            @Override
            public void onError() {
                onError(EmptyViewConfig.STATE_ERROR, "");
            }

            @Override
            public void onError(int state, String message) {
                if (requestGeneration != generation) {
                    return;
                }
                // loading is cleared so that a later loadMore or reload can try again; when rows
                // are already shown, a failure changes nothing visible.
                loading = false;
                if (showsEmptyView()) {
                    emptyView.setState(state);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return showsEmptyView() ? 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmptyView()) {
            return EMPTY_VIEW;
        }
        T item = mData.get(position);
        return item instanceof TaskItem ? ((TaskItem) item).getItemType() : 0;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW) {
            if (emptyView.getContext() == null) {
                emptyView.setContext(parent.getContext());
            }
            View view = emptyView.getView();
            // The empty view is one shared View. A new holder for it first takes it from its old
            // parent, because a View can have only one parent and adding it again would throw.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return (VH) new BaseViewHolder(view);
        }
        final VH holder = onCreateDefViewHolder(parent, viewType);
        // Only with an item-click listener: otherwise the holder's own listener on its row stays.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time, since rows move as pages are added; a
                // NO_POSITION click comes while the row's place is not settled and is dropped.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(this, v, position);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (getItemViewType(position) == EMPTY_VIEW) {
            return;
        }
        // Set before bindData so that a subclass's bindData can reach the adapter.
        holder.adapter = this;
        holder.bindData(mData.get(position));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
        if (!started) {
            loadPage();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(scrollListener);
        this.recyclerView = null;
    }
}
