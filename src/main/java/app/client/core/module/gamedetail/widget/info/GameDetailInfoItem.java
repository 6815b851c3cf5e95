package app.client.core.module.gamedetail.widget.info;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xx.btgame.module.game_detail.widget.GameDetailRebateView;
import com.xxsy.btgame.R;

import app.client.core.module.gamedetail.widget.GameDetailItem;
import app.data.proto.GameInfo;
import shared.data.model.RebateInfo;

/**
 * The game's short description and its rebate table.
 */
public class GameDetailInfoItem extends FrameLayout implements GameDetailItem {

    public GameDetailInfoItem(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.game_detail_info_item, this);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void bindData(GameInfo gameInfo, RebateInfo rebateInfo) {
        ((TextView) findViewById(R.id.game_detail_info_desc)).setText(gameInfo.getBase().getShortDesc());
        ((GameDetailRebateView) findViewById(R.id.game_detail_info_rebate))
                .setRebateInfo(rebateInfo, GameDetailRebateView.RebateType.TYPE_LIST);
    }
}
