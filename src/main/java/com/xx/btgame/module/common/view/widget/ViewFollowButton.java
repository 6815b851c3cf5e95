package com.xx.btgame.module.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.xxsy.btgame.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.ProgressState;

/**
 * The follow icon of one favourite target (id and favourite type). A favourite change posts
 * ProgressState (count = the favourite type, timestamp = the target id); the icon of that target
 * flips while attached.
 */
public class ViewFollowButton extends AppCompatImageView {
    private long targetId;
    private int type;
    private boolean followed;

    public ViewFollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFollowData(long targetId, int type, boolean followed) {
        this.targetId = targetId;
        this.type = type;
        this.followed = followed;
        showState();
    }

    private void showState() {
        setImageResource(followed ? R.drawable.ic_btn_has_follow : R.drawable.ic_btn_black_follow);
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
    public void onFavoriteChangeEvent(ProgressState event) {
        if (event.count == type && event.timestamp == targetId) {
            followed = !followed;
            showState();
        }
    }
}
