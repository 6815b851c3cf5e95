/*
 * Wraps one TextView in a FrameLayout. The frame's click listener switches the text between three
 * lines and no limit, unless the OnClickBlock takes the tap.
 */
package com.flamingo.basic_lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A text shown in a few lines that a tap expands to its full length. The OnClickBlock hears the
 * tap first; returning true keeps the text as it is.
 */
public class ExpandableTextView extends FrameLayout {
    private static final int COLLAPSED_LINES = 3;

    public interface OnClickBlock {
        boolean onTextClick();
    }

    private final TextView textView;
    private OnClickBlock onClickBlock;
    /**
     * Starts false to match the COLLAPSED_LINES set in the constructor; setText leaves it alone,
     * so new text keeps the current expanded or collapsed state.
     */
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setMaxLines(COLLAPSED_LINES);
        addView(textView);
        setOnClickListener(v -> {
            if (onClickBlock != null && onClickBlock.onTextClick()) {
                return;
            }
            // A collapsed 3-line limit becomes Integer.MAX_VALUE on one tap and goes back to 3 on
            // the next.
            expanded = !expanded;
            textView.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        });
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setOnClickBlock(OnClickBlock onClickBlock) {
        this.onClickBlock = onClickBlock;
    }
}
