/*
 * Draws one SlideTab as a titled bar. It sets the title and text colour from the tab, picks a
 * background by the tab's style, and wires row taps to the tab's OnBarClickListener with the row's
 * adapter position.
 */
package com.xx.btgame.module.common.view.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xx.btgame.databinding.HolderSimpleSlideBarItemBinding;
import com.xx.btgame.module.common.adapter.SimpleSlideBarAdapter;
import com.xxsy.btgame.R;

import app.event.SlideTab;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleSlideBarHolder extends RecyclerView.ViewHolder {
    @NonNull public final HolderSimpleSlideBarItemBinding binding;

    public SimpleSlideBarHolder(@NonNull View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        binding = HolderSimpleSlideBarItemBinding.bind(itemView);
    }

    public final void bind(@NonNull final SlideTab data) {
        Intrinsics.checkNotNullParameter(data, "data");

        binding.tvBarTitle.setText(data.getTitle());

        Context context = binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
        // The normal colour is applied first, and style 2 replaces it with the selected colour.
        binding.tvBarTitle.setTextColor(context.getResources().getColor(data.getNormalColor()));

        int style = data.getStyle();
        // Styles 1 to 4 set a white, transparent, left or right background. Any other style keeps
        // the background from the previous binding of this recycled holder.
        switch (style) {
            case 1:
                binding.tvBarTitle.setBackgroundResource(android.R.color.white);
                break;
            case 2:
                binding.tvBarTitle.setTextColor(context.getResources().getColor(data.getSelectedColor()));
                binding.tvBarTitle.setBackgroundResource(android.R.color.transparent);
                break;
            case 3:
                binding.tvBarTitle.setBackgroundResource(R.drawable.bg_slide_bar_left);
                break;
            case 4:
                binding.tvBarTitle.setBackgroundResource(R.drawable.bg_slide_bar_right);
        }

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View view) {
                SimpleSlideBarAdapter.OnBarClickListener action = data.getTabItem();
                if (action != null) {
                    // The position is read at tap time, so it reflects moves made since binding.
                    // It can be RecyclerView.NO_POSITION (-1) while the adapter is being updated.
                    action.onBarClick(SimpleSlideBarHolder.this.getAdapterPosition());
                }

            }
        });
    }
}
