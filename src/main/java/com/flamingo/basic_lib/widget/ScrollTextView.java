/*
 * A single-line text view set up to scroll its text sideways without end when the text overflows.
 */
package com.flamingo.basic_lib.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text that scrolls sideways (marquee) when it is too long.
 */
public class ScrollTextView extends AppCompatTextView {

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        // TextView runs a marquee only while it is selected or focused, so being selected starts
        // it without focus.
        setSelected(true);
    }
}
