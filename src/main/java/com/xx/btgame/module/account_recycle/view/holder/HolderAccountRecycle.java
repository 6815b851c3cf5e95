/*
 * Binds one RechargeGroup to a row: the title, an image from getContent, a count text and one
 * GameUinView card per item. The cards are rebuilt from scratch on every bind.
 */
package com.xx.btgame.module.account_recycle.view.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.btgame.databinding.HolderAccountRecycleBinding;
import com.xxsy.btgame.R;

import app.account.model.RechargeGroup;
import app.account.model.RechargeItem;
import app.account.ui.GameUinView;

/** One game of the recycle list: its icon, name, number of accounts and a card per account. */
public final class HolderAccountRecycle extends BaseViewHolder<RechargeGroup> {
    private final HolderAccountRecycleBinding binding;

    public HolderAccountRecycle(View itemView) {
        super(itemView);
        // View binding over the given item view, which is inflated from holder_account_recycle by
        // the adapter.
        binding = HolderAccountRecycleBinding.bind(itemView);
    }

    @Override
    public void bindData(RechargeGroup data) {
        super.bindData(data);
        binding.name.setText(data.getTitle());
        binding.icon.setImage(data.getContent());
        // The count comes from getCount and fills the recycle_account_count format; it is not
        // computed from the items.
        binding.accountNum.setText(mContext.getString(R.string.recycle_account_count, data.getCount()));
        // New cards on every bind, so a recycled holder keeps no state of the previous game's.
        binding.gameUinContent.removeAllViews();
        for (RechargeItem item : data.getItems()) {
            // One fresh card per item, added in the items' order.
            GameUinView card = new GameUinView(mContext);
            card.setGameUin(item);
            binding.gameUinContent.addView(card);
        }
    }
}
