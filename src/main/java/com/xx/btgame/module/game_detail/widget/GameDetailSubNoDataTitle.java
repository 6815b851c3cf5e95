/*
 * A header for a game-detail sub-page with no data. It inflates its layout and keeps references to
 * a title, two entrance texts and a divider, and only the title text can be set through this
 * class.
 */
package com.xx.btgame.module.game_detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xxsy.btgame.R;

import kotlin.jvm.internal.Intrinsics;

public final class GameDetailSubNoDataTitle extends FrameLayout {

    /**
     * Filled by initViews; any id missing from the layout leaves its field null.
     */
    public TextView title;
    public TextView leftEntrance;
    public TextView rightEntrance;
    public View divider;
    public Context context;

    public GameDetailSubNoDataTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context=context;
        // Runs after context is stored, since inflation uses it.
        this.initViews();
    }

    public final void initViews() {
        LayoutInflater.from(context).inflate(R.layout.game_detail_sub_no_data_title, this);
        this.title = (TextView)this.findViewById(R.id.game_detail_sub_no_data_title);
        this.leftEntrance = (TextView)this.findViewById(R.id.game_detail_sub_no_data_left_entrance);
        this.rightEntrance = (TextView)this.findViewById(R.id.game_detail_sub_no_data_right_entrance);
        this.divider = this.findViewById(R.id.game_detail_sub_no_data_divider);
    }

    public final void setTitle(CharSequence title) {
        TextView textView = this.title;
        // Throws if the layout had no title view.
        Intrinsics.checkNotNull(textView);
        textView.setText(title);
    }
}
