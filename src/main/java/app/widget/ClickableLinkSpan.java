/*
 * A ClickableSpan that paints its text in a fixed colour, with or without underline, and passes
 * each click, with the view holding the text, to one listener.
 */
package app.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A link in text: drawn in its colour, underlined or not, and handing clicks to a listener.
 */
public class ClickableLinkSpan extends ClickableSpan {

    private final int color;
    private final boolean underline;
    private final View.OnClickListener listener;

    public ClickableLinkSpan(int color, boolean underline, View.OnClickListener listener) {
        this.color = color;
        this.underline = underline;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        listener.onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // Without a call to super, ClickableSpan's default link colour and forced underline are
        // never applied; only these two paint settings change.
        paint.setColor(color);
        paint.setUnderlineText(underline);
    }
}
