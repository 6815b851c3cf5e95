package com.xx.btgame.module.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.xx.btgame.view.widget.download.DownloadProgressBar;

/**
 * The download button of a gift-card game row (holder_game_648_item): the game row's download
 * button.
 */
public class FavouriteDownloadButton extends DownloadProgressBar {
    public FavouriteDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
