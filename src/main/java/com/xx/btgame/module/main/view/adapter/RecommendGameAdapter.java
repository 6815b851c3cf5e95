/*
 * Adapts a shared list of TaskItem rows to a RecyclerView laid out by a five-column
 * GridLayoutManager. getItemViewType reads each item's own type, onCreateViewHolder inflates the
 * matching holder, and spanSizeLookup, which the fragment installs on its layout manager, sets how
 * wide each row is. RecommendGameFragment fills the items list and must notify the adapter after
 * each change.
 */
package com.xx.btgame.module.main.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.btgame.module.main.model.BannerItem;
import com.xx.btgame.module.main.view.holder.HolderListRecommendItem;
import com.xx.btgame.module.main.view.widget.BannerViewHolder;
import com.xx.btgame.module.main.view.widget.HolderTitle;
import com.xx.btgame.module.main.view.widget.holder.HolderQuickEntranceItem;
import com.xxsy.btgame.R;

import java.util.ArrayList;
import java.util.List;

import app.lib.list.adapter.base.item.TaskItem;
import lib.app.core.module.main.data.BannerData;
import lib.app.core.module.main.data.RecommendData;

/**
 * The recommend list's rows: banner carousel, quick entrances (five to a line of the grid),
 * section titles and recommend cards.
 */
public final class RecommendGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int SPAN_COUNT = 5;

    public final List<TaskItem> items = new ArrayList<>();

    /** Quick entrances take one of the grid's five spans, every other row the whole line. */
    public final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            // For example, seven quick entrances in a row fill one line of five and wrap the last
            // two onto the next line, while a carousel or title row takes a whole line.
            return items.get(position) instanceof BannerItem ? 1 : SPAN_COUNT;
        }
    };

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case BannerData.VIEW_TYPE:
                return new BannerViewHolder(inflater.inflate(R.layout.holder_banner, parent, false));
            case RecommendData.VIEW_TYPE:
                return new HolderListRecommendItem(inflater.inflate(R.layout.holder_list_recommend_item, parent, false));
            case BannerItem.VIEW_TYPE:
                return new HolderQuickEntranceItem(inflater.inflate(R.layout.holder_quick_entrance_item, parent, false));
            default:
                // Any other view type gets the title holder.
                return new HolderTitle(inflater.inflate(R.layout.holder_title, parent, false));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TaskItem item = items.get(position);
        // Quick-entrance holders are bound with the BannerItem itself. Every other holder is bound
        // as a BaseViewHolder of TaskItem, so each other view type must map to a holder of that
        // kind.
        if (holder instanceof HolderQuickEntranceItem) {
            ((HolderQuickEntranceItem) holder).bindData((BannerItem) item);
        } else {
            ((BaseViewHolder<TaskItem>) holder).bindData(item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
