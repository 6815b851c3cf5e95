package com.xx.btgame.module.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xx.btgame.databinding.ViewCommonGameItemBinding;

import app.data.proto.GameInfo;
import app.event.SoftDataWrapper;

/**
 * The common game row (view_common_game_item): icon, name and one label per tag of the wrapper
 * (category, subject, description).
 */
public class CommonGameItemView extends FrameLayout {
    public final ViewCommonGameItemBinding binding;

    public CommonGameItemView(Context context) {
        this(context, null);
    }

    public CommonGameItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewCommonGameItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /** Shows the wrapped game; the labels of an earlier game are replaced. */
    public void setData(SoftDataWrapper data) {
        GameInfo game = data.getSoftData();
        binding.icon.setImage(game.getBase().getIcon().getUrl());
        binding.name.setText(game.getBase().getAppName());
        binding.tagContainer.removeAllViews();
        for (String tag : data.getTags()) {
            TextView label = new TextView(getContext());
            label.setTextSize(11);
            label.setPadding(0, 0, 16, 0);
            label.setText(tag);
            binding.tagContainer.addView(label);
        }
    }
}
