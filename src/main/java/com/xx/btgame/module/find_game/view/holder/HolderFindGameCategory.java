/*
 * Renders one category row in a find-game list. It shows the category name and styles the title as
 * selected or unselected from the item's enabled flag. Taps on the whole row are passed to the
 * owning adapter's item click listener, along with this holder's absolute position. The look is
 * stored in the item, so the row changes only when it is rebound.
 */
package com.xx.btgame.module.find_game.view.holder;

import android.graphics.Typeface;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.btgame.databinding.HolderFindGameCategoryItemBinding;
import com.xxsy.btgame.R;

import app.game.detail.data.DetailBannerItem;
import app.data.proto.CategoryItem;

public final class HolderFindGameCategory extends BaseViewHolder<DetailBannerItem> {
    public final HolderFindGameCategoryItemBinding binding;

    public HolderFindGameCategory(View view) {
        super(view);
        this.binding = HolderFindGameCategoryItemBinding.bind(view);
    }

    @Override
    public void bindData(DetailBannerItem detailBannerItem) {
        super.bindData(detailBannerItem);
        CategoryItem data = detailBannerItem.getData();
        // A null category leaves the title with null text instead of throwing.
        binding.categoryTitle.setText(data != null ? data.getName() : null);
        // forward the click to the adapter's item click listener
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is looked up on each tap, so one set on the adapter after binding
                // is still used. With none set, the tap does nothing.
                BaseQuickAdapter.OnItemClickListener listener = adapter.getOnItemClickListener();
                if (listener != null) {
                    listener.onItemClick(adapter, binding.getRoot(), getAbsoluteAdapterPosition());
                }
            }
        });
        // Enabled items get larger, bold, dark text and a visible icon. The early return stops the
        // unselected styling below from overriding them.
        if (detailBannerItem.getEnabled()) {
            binding.categoryTitle.setTextColor(this.mContext.getResources().getColor(R.color.common_272b37));
            binding.categoryTitle.setTextSize(16.0f);
            binding.categoryTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.selectedIcon.setVisibility(View.VISIBLE);
            return;
        }
        binding.categoryTitle.setTextColor(this.mContext.getResources().getColor(R.color.common_5f6672));
        binding.categoryTitle.setTextSize(13.0f);
        binding.categoryTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        // INVISIBLE, unlike GONE, keeps the icon's space, so the row's layout stays the same in
        // both states.
        binding.selectedIcon.setVisibility(View.INVISIBLE);
    }
}
