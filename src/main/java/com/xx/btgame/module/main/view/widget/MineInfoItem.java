/*
 * A FrameLayout that inflates its binding as its own child when it is built. Callers set the
 * caption through setTitle and write the value directly into binding.infoNum, as
 * HolderMineTabUserLayout does for the wallet, voucher and gift figures.
 */
package com.xx.btgame.module.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.xx.btgame.databinding.MineInfoItemBinding;

/**
 * One figure of the mine tab's user area (wallet, vouchers, gifts): a value above its title.
 */
public class MineInfoItem extends FrameLayout {
    public final MineInfoItemBinding binding;

    public MineInfoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = MineInfoItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setTitle(String title) {
        binding.infoTitle.setText(title);
    }
}
