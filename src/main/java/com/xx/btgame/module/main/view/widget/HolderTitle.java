/*
 * Binds a section header row with a text title, or an image in its place when an icon URL is
 * present, plus an optional more button, a background, the more text colour and margins. A value
 * of -1 falls back to a fixed default; for the non-colour values any negative value does. Each
 * branch sets its view either way, so a reused holder keeps nothing from earlier data.
 */
package com.xx.btgame.module.main.view.widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xxsy.btgame.R;

import lib.app.core.module.main.data.SectionHeaderItem;
import app.base.util.ApplicationUtils;
import lib.util.common.DensityUtils;

public class HolderTitle extends BaseViewHolder<SectionHeaderItem> {
    public ImageView iconView;
    public TextView titleView;
    public TextView moreButton;
    public LinearLayout rootLayout;

    public HolderTitle(final View itemView) {
        super(itemView);
        iconView = (ImageView) itemView.findViewById(R.id.holder_title_iv);
        titleView = (TextView) itemView.findViewById(R.id.holder_title_name);
        moreButton = (TextView) itemView.findViewById(R.id.holder_title_more_btn);
        rootLayout = (LinearLayout) itemView.findViewById(R.id.holder_title_root);
    }

    @Override
    public void bindData(SectionHeaderItem data) {
        super.bindData(data);
        // With show-more on, a tap anywhere on the root runs the data's more listener; otherwise
        // that listener is cleared as well as the button hidden.
        if (data.isShowMore()) {
            rootLayout.setOnClickListener(data.getMoreClickListener());
            moreButton.setVisibility(View.VISIBLE);
        } else {
            moreButton.setVisibility(View.GONE);
            rootLayout.setOnClickListener(null);
        }
        // Any negative resource id selects the common_gray_bg default.
        if (data.getBackgroundRes() > -1) {
            rootLayout.setBackgroundResource(data.getBackgroundRes());
        } else {
            rootLayout.setBackgroundResource(R.color.common_gray_bg);
        }
        // Only exactly -1 selects the default here, so opaque ARGB colours, which are negative
        // ints, are applied; -1 itself, the int value of opaque white, selects the default.
        if (data.getMoreTextColor() != -1) {
            moreButton.setTextColor(data.getMoreTextColor());
        } else {
            moreButton.setTextColor(mContext.getResources().getColor(R.color.common_5f6672));
        }

        if (!TextUtils.isEmpty(data.getIconUrl())) {
            iconView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
            // Glide is bound to the application context, so the load does not follow any
            // activity's lifecycle.
            Glide.with(ApplicationUtils.getContext()).load(data.getIconUrl()).into(iconView);
        } else {
            iconView.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(data.getTitle());
        }

        moreButton.setText(data.getMoreText());

        // The cast expects the row to sit in a RecyclerView; the params are changed in place.
        final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)itemView.getLayoutParams();
        if (data.getMarginTop() > -1) {
            layoutParams.topMargin = data.getMarginTop();
        } else {
            // Defaults are 25dp top, 15dp bottom and none at the sides; 0 is a valid explicit
            // margin because only negative values select a default.
            layoutParams.topMargin = DensityUtils.dp2px(mContext, 25);
        }
        if (data.getMarginBottom() > -1) {
            layoutParams.bottomMargin = data.getMarginBottom();
        } else {
            layoutParams.bottomMargin = DensityUtils.dp2px(mContext, 15);
        }
        if (data.getMarginLeft() > -1) {
            layoutParams.leftMargin = data.getMarginLeft();
        } else {
            layoutParams.leftMargin = 0;
        }
        if (data.getMarginRight() > -1) {
            layoutParams.rightMargin = data.getMarginRight();
        } else {
            layoutParams.rightMargin = 0;
        }
    }
}
