package com.xx.btgame.module.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.ElapsedTracker;

/**
 * A post's reply count. A reply that succeeds posts ElapsedTracker (timestamp = the post id,
 * count = the replies added); the button of that post adds them while attached.
 */
public class ReplyButton extends AppCompatTextView {
    private long postId;
    private int replyCount;

    public ReplyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReplyData(long postId, int replyCount) {
        this.postId = postId;
        this.replyCount = replyCount;
        showCount();
    }

    private void showCount() {
        setText(replyCount > 999 ? "999+" : replyCount > 0 ? String.valueOf(replyCount) : "");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReplySuccessEvent(ElapsedTracker event) {
        if (event.timestamp == postId) {
            replyCount += event.count;
            showCount();
        }
    }
}
