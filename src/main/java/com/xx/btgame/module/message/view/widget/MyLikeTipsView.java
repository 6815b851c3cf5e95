/*
 * A text view that listens on the EventBus only while it is attached to a window. When a
 * MarkAllLikeMsgReadEvent arrives it hides itself on the main thread.
 */
package com.xx.btgame.module.message.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.MarkAllLikeMsgReadEvent;

/** The tip about unread like messages; it goes once all like messages are marked read. */
public class MyLikeTipsView extends AppCompatTextView {

    public MyLikeTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The view is registered on attach and unregistered before super on detach, so a detached
        // tip receives no events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarkAllLikeMsgReadEvent(MarkAllLikeMsgReadEvent event) {
        // GONE also frees the tip's space in the layout, and nothing in this class makes it
        // visible again.
        setVisibility(View.GONE);
    }
}
