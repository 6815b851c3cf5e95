/*
 * Pre-draw callback that caps a recommended game's name width so the name fits beside the icon in
 * its row, then shows the hidden name. SearchAIRecommendItem registers one on the name view each
 * time it binds a game.
 */
package com.xx.btgame.module.search.view.widget;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.data.proto.GameInfo;
import lib.util.common.DensityUtils;

/**
 * 动态设置游戏名称的最大宽度
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final TextView view;
    public final SearchAIRecommendItem item;

    public PreDrawListener(TextView view, SearchAIRecommendItem item, GameInfo gameInfo) {
        this.view = view;
        this.item = item;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first makes this run once per registration, on the first pre-draw after
        // the row is laid out.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        LinearLayout root = SearchAIRecommendItem.getBinding(item).getRoot();
        int width = root.getWidth();
        ImageView gameIcon = SearchAIRecommendItem.getBinding(item).gameIcon;
        // For example, a 360 px row, a 48 px icon and 10 dp at density 2 give 360 - 48 - 20 = 292
        // px.
        int maxWidth = width - gameIcon.getWidth() - DensityUtils.dp2px(view.getContext(), 10.0F);
        TextView gameName = SearchAIRecommendItem.getBinding(item).gameName;
        gameName.setMaxWidth(maxWidth);
        view.setVisibility(View.VISIBLE);
        return true;
    }

}
