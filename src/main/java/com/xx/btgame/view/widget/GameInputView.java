/*
 * A horizontal LinearLayout that builds its own EditText and TextView in code; the text accessors
 * read and write the EditText, and the right text stays hidden until setRightText gives it a
 * value.
 */
package com.xx.btgame.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An input row: the edit text and an optional text on its right (e.g. "get code").
 */
public class GameInputView extends LinearLayout {
    private final EditText editText;
    private final TextView rightText;

    public GameInputView(Context context) {
        this(context, null);
    }

    public GameInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        rightText = new TextView(context);
        rightText.setVisibility(GONE);
        // Width 0 with weight 1 lets the edit text take all the width the right text leaves, so
        // the right text keeps its natural width at the end of the row.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightText);
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    public void setRightText(String text) {
        rightText.setVisibility(VISIBLE);
        rightText.setText(text);
    }

    public void setRightTextClickListener(View.OnClickListener listener) {
        rightText.setOnClickListener(listener);
    }
}
