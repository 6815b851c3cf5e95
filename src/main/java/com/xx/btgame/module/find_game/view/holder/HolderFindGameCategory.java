package com.xx.btgame.module.find_game.view.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.btgame.databinding.HolderFindGameCategoryItemBinding;
import com.xxsy.btgame.R;

import app.game.detail.data.DetailBannerItem;
import app.data.proto.CategoryItem;

/**
 * Row for one category. getEnabled() picks between the two styles set below.
 */
public final class HolderFindGameCategory extends BaseViewHolder<DetailBannerItem> {
    public final HolderFindGameCategoryItemBinding binding;

    public HolderFindGameCategory(View view) {
        super(view);
        HolderFindGameCategoryItemBinding bind = HolderFindGameCategoryItemBinding.bind(view);
        this.binding = bind;
    }

    @Override
    public void bindData(DetailBannerItem detailBannerItem) {
        super.bindData(detailBannerItem);
        TextView textView = binding.categoryTitle;
        CategoryItem data = detailBannerItem.getData();
        // A missing CategoryItem sets a null title, which clears any text left from an earlier
        // item.
        textView.setText(data != null ? data.getName() : null);
        // forward the click to the adapter's item click listener
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time and is -1 (NO_POSITION) if the row has left
                // the adapter. With no listener set, the click does nothing.
                BaseQuickAdapter.OnItemClickListener listener = adapter.getOnItemClickListener();
                if (listener != null) {
                    listener.onItemClick(adapter, binding.getRoot(), getAbsoluteAdapterPosition());
                }
            }
        });
        // Both branches set colour, size, typeface and icon visibility, so a reused holder never
        // keeps the other state's look. The return stops the plain styling from overwriting this
        // one.
        if (detailBannerItem.getEnabled()) {
            TextView textView2 = binding.categoryTitle;
            Context context = this.mContext;
            textView2.setTextColor(context.getResources().getColor(R.color.common_272b37));
            TextView textView3 = binding.categoryTitle;
            // 16 sp, since setTextSize(float) uses scaled pixels. Style 1 is bold and visibility 0
            // is VISIBLE.
            textView3.setTextSize(16.0f);
            TextView textView4 = binding.categoryTitle;
            textView4.setTypeface(Typeface.defaultFromStyle(1));
            ImageView imageView = binding.selectedIcon;
            imageView.setVisibility(0);
            return;
        }
        TextView textView5 = binding.categoryTitle;
        Context context2 = this.mContext;
        textView5.setTextColor(context2.getResources().getColor(R.color.common_5f6672));
        TextView textView6 = binding.categoryTitle;
        // 13 sp with style 0, normal. Visibility 4 is INVISIBLE, which keeps the icon's space in
        // the layout.
        textView6.setTextSize(13.0f);
        TextView textView7 = binding.categoryTitle;
        textView7.setTypeface(Typeface.defaultFromStyle(0));
        ImageView imageView2 = binding.selectedIcon;
        imageView2.setVisibility(4);
    }
}
