package app.client.core.module.gamedetail.widget;

import android.view.View;

import app.data.proto.GameInfo;
import shared.data.model.RebateInfo;

/**
 * A block of the game detail page under its header, filled from the loaded game and its rebates.
 */
public interface GameDetailItem {
    View getView();

    void bindData(GameInfo gameInfo, RebateInfo rebateInfo);
}
