/*
 * Adapts the paging list's empty-view config: init must set the context before showTip, which
 * creates its tip container once, inserts it first in the second child of the config's view, and
 * refills it with two centred lines on every call.
 */
package core.app.main.module.gamedetail.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import shared.recycler.adapter.paging.base.empty.EmptyViewConfig;

/**
 * The state view of a game detail tab's list: the empty tip, and above it an optional two-line
 * tip (a bold title and a description, each with its colour and size).
 */
public class StatusView extends EmptyViewConfig {
    private LinearLayout tipView;

    public void init(Context context) {
        setContext(context);
    }

    public void setEmptyTip(CharSequence tip) {
        // A null tip stays null; other CharSequences go through toString, which drops any spans.
        setEmptyText(tip == null ? null : tip.toString());
    }

    public void showTip(String title, int titleColor, int titleSizePx, Typeface titleTypeface,
                        String desc, int descColor, int descSizePx) {
        if (tipView == null) {
            tipView = new LinearLayout(getContext());
            tipView.setOrientation(LinearLayout.VERTICAL);
            tipView.setGravity(Gravity.CENTER);
            ((ViewGroup) ((ViewGroup) getView()).getChildAt(1)).addView(tipView, 0);
        }
        // Clearing first makes repeated calls replace the two lines instead of stacking them.
        tipView.removeAllViews();
        tipView.addView(text(title, titleColor, titleSizePx, titleTypeface));
        tipView.addView(text(desc, descColor, descSizePx, Typeface.DEFAULT));
    }

    private TextView text(String text, int color, int sizePx, Typeface typeface) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        // Sizes are raw pixels, so callers pass values already scaled for density.
        view.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, sizePx);
        view.setTypeface(typeface);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
