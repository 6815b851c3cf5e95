package com.xx.btgame.module.community.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.xx.btgame.databinding.ViewCommunityPostWelfareItemBinding;

/** One line of a welfare post. */
public final class WelfareItemView extends FrameLayout {
    private final ViewCommunityPostWelfareItemBinding binding;

    public WelfareItemView(Context context) {
        super(context);
        binding = ViewCommunityPostWelfareItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setData(String text) {
        binding.tvItem.setText(text);
    }
}
