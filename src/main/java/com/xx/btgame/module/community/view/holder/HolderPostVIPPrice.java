package com.xx.btgame.module.community.view.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.xxsy.btgame.R;

import core.app.main.module.detail.model.GameDetailVipPriceData;
import core.proto.model.VipPrice;

/**
 * A VIP price post row: the number of VIP levels and the price of the highest.
 */
public class HolderPostVIPPrice extends BaseViewHolder<GameDetailVipPriceData> {

    public HolderPostVIPPrice(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(GameDetailVipPriceData data) {
        super.bindData(data);
        int count = data.getVipPriceInfo() == null ? 0 : data.getVipPriceInfo().getPriceCount();
        ((TextView) itemView.findViewById(R.id.post_title)).setText("VIP价格表 · " + count + "档");
        VipPrice top = count > 0 ? data.getVipPriceInfo().getPrice(count - 1) : null;
        ((TextView) itemView.findViewById(R.id.post_time)).setText(top == null ? "" : "VIP" + top.getLevel() + " " + top.getAmount());
    }
}
