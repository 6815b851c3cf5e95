package app.client.core.module.gamedetail.widget.welfare;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.client.core.module.gamedetail.widget.GameDetailItem;
import app.data.proto.GameInfo;
import shared.data.model.RebateInfo;

/**
 * The welfare notice of a game whose welfare status is 1.
 */
public class GameDetailWelfareItem extends TextView implements GameDetailItem {

    public GameDetailWelfareItem(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void bindData(GameInfo gameInfo, RebateInfo rebateInfo) {
        setText("福利：本游戏有专属福利");
    }
}
