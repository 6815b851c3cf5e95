/*
 * Shows a row of SlideTab bars in a RecyclerView, inflating one layout per bar and handing each
 * bar to a SimpleSlideBarHolder for drawing and click handling. The adapter keeps the list it was
 * given, and replaceBars rewrites that same list in place before redrawing.
 */
package com.xx.btgame.module.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xx.btgame.module.common.view.holder.SimpleSlideBarHolder;
import com.xxsy.btgame.R;

import app.event.SlideTab;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SimpleSlideBarAdapter extends RecyclerView.Adapter<SimpleSlideBarHolder> {
    @NonNull public final ArrayList<SlideTab> bars;

    public SimpleSlideBarAdapter(@NonNull ArrayList<SlideTab> barList) {
        Intrinsics.checkNotNullParameter(barList, "barList");
        // The caller's list is held directly, so replaceBars also changes the caller's list.
        this.bars = barList;
    }

    @NonNull public final ArrayList<SlideTab> getBars() {
        return bars;
    }

    @Override public void onBindViewHolder(SimpleSlideBarHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        holder.bind(bars.get(position));
    }

    @Override public SimpleSlideBarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        Context context = parent.getContext();

        View view = LayoutInflater.from(context).inflate(
                R.layout.holder_simple_slide_bar_item,
                parent,
                false);

        return new SimpleSlideBarHolder(view);
    }

    /**
     * Clears and refills the held list, then redraws every row. If the held list itself is passed,
     * clear() empties it before addAll runs, leaving no bars.
     */
    public final void replaceBars(@NonNull List<SlideTab> barList) {
        Intrinsics.checkNotNullParameter(barList, "barList");
        bars.clear();
        bars.addAll(barList);
        notifyDataSetChanged();
    }

    @Override public int getItemCount() {
        return bars.size();
    }

    /**
     * A SlideTab can carry this callback, and SimpleSlideBarHolder calls it with the row's adapter
     * position when the row is tapped.
     */
    public interface OnBarClickListener {
        void onBarClick(int position);
    }
}
