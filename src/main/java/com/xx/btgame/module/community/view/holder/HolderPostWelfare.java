package com.xx.btgame.module.community.view.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.xxsy.btgame.R;

import app.common.GameNavigator;
import app.community.item.ActivityItem;
import app.mainpage.TimeFormatter;
import shared.data.model.PostBase;

/**
 * A welfare post row: its tag, title and time; a tap opens the post's page.
 */
public class HolderPostWelfare extends BaseViewHolder<ActivityItem> {

    public HolderPostWelfare(View itemView) {
        super(itemView);
        itemView.setOnClickListener(v -> GameNavigator.openWebPage(v.getContext(), "活动详情", mData.getData().getBase().getUrl()));
    }

    @Override
    public void bindData(ActivityItem data) {
        super.bindData(data);
        PostBase base = data.getData().getBase();
        ((TextView) itemView.findViewById(R.id.post_author)).setText(base.getTag());
        ((TextView) itemView.findViewById(R.id.post_title)).setText(base.getTitle());
        ((TextView) itemView.findViewById(R.id.post_time)).setText(TimeFormatter.format(base.getTime() * 1000L));
    }
}
