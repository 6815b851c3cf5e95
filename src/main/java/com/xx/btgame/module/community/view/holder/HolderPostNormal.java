package com.xx.btgame.module.community.view.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.btgame.module.common.view.widget.LikeButton;
import com.xxsy.btgame.R;

import app.community.item.CommentItem;
import app.event.SessionInfo;
import app.mainpage.TimeFormatter;
import core.game.client.module.social.like.LikeRepository;

/**
 * A review row: the author, the text, when it was posted and its like button.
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
        if (data.like == null) {
            data.like = new SessionInfo(LikeRepository.CODE_LIKE);
            data.like.setStartTime(data.getId());
            data.like.setEndTime(data.getLikes());
        }
        ((LikeButton) itemView.findViewById(R.id.post_like)).setLikeData(data.like);
    }
}
