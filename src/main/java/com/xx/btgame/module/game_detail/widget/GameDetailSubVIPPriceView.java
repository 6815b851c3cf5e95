/*
 * Builds a two-column table in code. setData clears the view, adds a header row, then adds one row
 * per VipPrice of the info in list order. Each row is a horizontal LinearLayout holding two plain
 * TextViews.
 */
package com.xx.btgame.module.game_detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import core.proto.model.VipPrice;
import core.proto.model.VipPriceInfo;

/**
 * The VIP price table: a header row, then one row per VIP level with its total recharge.
 */
public class GameDetailSubVIPPriceView extends LinearLayout {

    public GameDetailSubVIPPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(VipPriceInfo info) {
        // Clearing first lets setData run again with new info without stacking a second table
        // under the first.
        removeAllViews();
        addRow("VIP等级", "累计充值");
        for (VipPrice price : info.getPriceList()) {
            addRow("VIP" + price.getLevel(), price.getAmount());
        }
    }

    private void addRow(String level, String amount) {
        LinearLayout row = new LinearLayout(getContext());
        // Zero width with weight 1 in both cells splits each row into two equal columns, whatever
        // the text length.
        row.addView(cell(level), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        row.addView(cell(amount), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(row);
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        return view;
    }
}
