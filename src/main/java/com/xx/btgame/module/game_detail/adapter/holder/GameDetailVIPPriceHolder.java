/*
 * Binds one VIP price row of the game detail list: when the row's price info holds at least one
 * price, the title and content views are shown and the content view is filled with that info;
 * otherwise both views are hidden.
 */
package com.xx.btgame.module.game_detail.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.btgame.databinding.HolderGameDetailSubVipPriceBinding;

import core.app.main.module.detail.model.GameDetailVipPriceData;
import core.proto.model.VipPriceInfo;

public final class GameDetailVIPPriceHolder extends BaseViewHolder<GameDetailVipPriceData> {

    public final HolderGameDetailSubVipPriceBinding binding;

    public GameDetailVIPPriceHolder(@NonNull View itemView) {
        super(itemView);
        binding = HolderGameDetailSubVipPriceBinding.bind(itemView);
    }

    @Override
    public void bindData(@NonNull GameDetailVipPriceData data) {
        super.bindData(data);
        // A missing price info counts as zero prices, so null and empty both take the hidden
        // branch; both views are set on every bind because a recycled holder can still carry the
        // previous row's visibility.
        if ((data.getVipPriceInfo() != null
                ? data.getVipPriceInfo().getPriceCount()
                : 0) > 0) {
            binding.vipPriceTitle.setVisibility(View.VISIBLE);
            binding.vipPriceContent.setVisibility(View.VISIBLE);
            VipPriceInfo vipPriceInfo = data.getVipPriceInfo();
            if (vipPriceInfo != null) {
                binding.vipPriceContent.setData(vipPriceInfo);
            }
        } else {
            binding.vipPriceTitle.setVisibility(View.GONE);
            binding.vipPriceContent.setVisibility(View.GONE);
        }
    }
}
