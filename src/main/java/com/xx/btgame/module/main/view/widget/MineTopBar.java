/*
 * Builds the bar in code: a title that takes all spare width, then a messages button at the end.
 * The bar listens on the EventBus only while it is attached to a window. A LevelHolder event
 * rewrites the button text with the unread count, and a FlagPair event whose visible flag is false
 * resets it to the plain label.
 */
package com.xx.btgame.module.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.FlagPair;
import app.event.LevelHolder;

/**
 * The mine tab's top bar: its title and the messages button, marked while messages are unread.
 */
public class MineTopBar extends LinearLayout {
    public final TextView messageButton;

    public MineTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(context);
        title.setText("我的");
        // Width 0 with weight 1 lets the title take up the remaining width, which pushes the
        // messages button to the far end.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        messageButton = new TextView(context);
        messageButton.setText("消息");
        // MainMineFragment opens MyMessageActivity from here.
        addView(messageButton);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering before super on detach keeps events from
        // reaching a bar that is off screen or destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /** The count of unread messages. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnReadMessageEvent(LevelHolder event) {
        // A level of 3 shows "消息(3)"; a level of 0 or below shows only "消息".
        messageButton.setText(event.getLevel() > 0 ? "消息(" + event.getLevel() + ")" : "消息");
    }

    /** Messages were read: the mark goes unless the event keeps it visible. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickMessageEvent(FlagPair event) {
        // When the flag is true, the current text, and any count in it, is left unchanged.
        if (!event.getVisible()) {
            messageButton.setText("消息");
        }
    }
}
