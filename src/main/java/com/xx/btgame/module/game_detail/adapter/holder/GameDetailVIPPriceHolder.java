package com.xx.btgame.module.game_detail.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.btgame.databinding.HolderGameDetailSubVipPriceBinding;

import core.app.main.module.detail.model.GameDetailVipPriceData;
import core.proto.model.VipPriceInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * Binds the VIP price block. The title and the price list are always shown or hidden together.
 */
public final class GameDetailVIPPriceHolder extends BaseViewHolder<GameDetailVipPriceData> {

    public final HolderGameDetailSubVipPriceBinding binding;

    public GameDetailVIPPriceHolder(@NonNull View itemView) {
        super(itemView);
        // The binding is created once per holder and reused on every later bind.
        HolderGameDetailSubVipPriceBinding bind = HolderGameDetailSubVipPriceBinding.bind(itemView);
        Intrinsics.checkNotNullExpressionValue(bind, "HolderGameDetailSubVipPriceBinding.bind(itemView)");
        binding = bind;
    }

    @Override
    public void bindData(@NonNull GameDetailVipPriceData data) {
        super.bindData(data);
        // A missing VipPriceInfo counts as zero prices, so both views are hidden. Visibility is
        // set in both branches because a recycled holder may still show the previous item's state.
        if ((data.getVipPriceInfo() != null
                ? data.getVipPriceInfo().getPriceCount()
                : 0) > 0) {
            TextView textView = binding.vipPriceTitle;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.vipPriceTitle");
            textView.setVisibility(View.VISIBLE);
            LinearLayout linearLayout = binding.vipPriceContent;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.vipPriceContent");
            linearLayout.setVisibility(View.VISIBLE);
            VipPriceInfo vipPriceInfo = data.getVipPriceInfo();
            if (vipPriceInfo != null) {
                binding.vipPriceContent.setData(vipPriceInfo);
            }
        } else {
            TextView textView = binding.vipPriceTitle;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.vipPriceTitle");
            textView.setVisibility(View.GONE);
            LinearLayout linearLayout = binding.vipPriceContent;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.vipPriceContent");
            linearLayout.setVisibility(View.GONE);
        }
    }
}
