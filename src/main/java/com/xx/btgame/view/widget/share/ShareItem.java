/*
 * The constructor only sets centred gravity; the text and any drawables come from the XML
 * attributes passed to the superclass.
 */
package com.xx.btgame.view.widget.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One channel of the share panel (share_channel_layout): its name, centred under its icon.
 */
public class ShareItem extends AppCompatTextView {
    public ShareItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}
