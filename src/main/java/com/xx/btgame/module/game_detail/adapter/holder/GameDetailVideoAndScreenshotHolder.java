/*
 * Puts a single DKVideoContainer in a horizontal RecyclerView and gives it the SoftDataBinding's
 * video data. A fresh inline adapter is set on every bind, so the strip always reflects the
 * current item. It has one page when getBinding() is non-null and none otherwise.
 */
package com.xx.btgame.module.game_detail.adapter.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.btgame.databinding.HolderGameDetailVideoScreenshotBinding;
import com.xx.btgame.view.video.widget.DKVideoContainer;

import app.game.detail.tab.SoftDataBinding;
import lib.util.common.DensityUtils;

/**
 * The game's video at the top of the introduction tab, in the horizontal media strip. Binding it
 * hands the container to the page's inline player (SoftDataBinding's video listener).
 */
public class GameDetailVideoAndScreenshotHolder extends BaseViewHolder<SoftDataBinding> {
    public final HolderGameDetailVideoScreenshotBinding binding;

    public GameDetailVideoAndScreenshotHolder(View itemView) {
        super(itemView);
        binding = HolderGameDetailVideoScreenshotBinding.bind(itemView);
        // Set once here; only the adapter changes per bind.
        binding.screenshotList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void bindData(SoftDataBinding data) {
        super.bindData(data);
        binding.screenshotList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                DKVideoContainer container = new DKVideoContainer(parent.getContext());
                // Before layout the parent's width is 0, so 345dp is used instead. The height
                // keeps 16:9: a 1080 px width gives 1080 * 9 / 16 = 607 px after integer division.
                int width = parent.getWidth() > 0 ? parent.getWidth() : DensityUtils.dp2px(parent.getContext(), 345);
                container.setLayoutParams(new RecyclerView.LayoutParams(width, width * 9 / 16));
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
                // container.
                return new RecyclerView.ViewHolder(container) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((DKVideoContainer) holder.itemView).setVideoData(data.getBinding(), null);
            }

            @Override
            public int getItemCount() {
                return data.getBinding() != null ? 1 : 0;
            }
        });
    }
}
