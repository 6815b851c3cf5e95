/*
 * A FrameLayout that inflates its binding into itself when it is built from XML. It exposes the
 * binding publicly, and setName fills the label text; no click handling is set in this class.
 */
package com.xx.btgame.module.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.xx.btgame.databinding.MineTabFunctionEntranceBinding;

/**
 * One entrance of the mine tab: its name; a tap opens its screen.
 */
public class MineTabFuncEntrance extends FrameLayout {
    public final MineTabFunctionEntranceBinding binding;

    public MineTabFuncEntrance(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = MineTabFunctionEntranceBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setName(String name) {
        binding.functionName.setText(name);
    }
}
