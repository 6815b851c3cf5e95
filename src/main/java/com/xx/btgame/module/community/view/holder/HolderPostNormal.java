package com.xx.btgame.module.community.view.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.xxsy.btgame.R;

import app.community.item.CommentItem;
import app.mainpage.TimeFormatter;

/**
 * A review row: the author, the text and when it was posted.
 */
public class HolderPostNormal extends BaseViewHolder<CommentItem> {

    public HolderPostNormal(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(CommentItem data) {
        super.bindData(data);
        ((TextView) itemView.findViewById(R.id.post_author)).setText(data.getAuthor());
        ((TextView) itemView.findViewById(R.id.post_title)).setText(data.getText());
        ((TextView) itemView.findViewById(R.id.post_time)).setText(TimeFormatter.format(data.getDisplayTime() * 1000L));
    }
}
