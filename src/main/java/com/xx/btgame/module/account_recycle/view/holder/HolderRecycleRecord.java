/*
 * Fills the three text views of one recycle record row from the entry's RecycleLogItem.
 */
package com.xx.btgame.module.account_recycle.view.holder;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.xxsy.btgame.R;

import app.account.model.RecycleLogEntry;
import app.mainpage.NumberUtils;
import proto.RecycleLogItem;

/** One recycle record: the game and account, the platform coins it gave and when. */
public final class HolderRecycleRecord extends BaseViewHolder<RecycleLogEntry> {

    public HolderRecycleRecord(View itemView) {
        super(itemView);
    }

    /**
     * Views are looked up by id on every bind rather than held in fields.
     */
    @Override
    public void bindData(RecycleLogEntry data) {
        super.bindData(data);
        // The row shows the app name and remark joined by a space, the amount from
        // NumberUtils.formatAmount with 2 as its second argument inside recycle_record_amount, and
        // the time formatted as yyyy-MM-dd HH:mm.
        RecycleLogItem log = data.getLogItem();
        ((TextView) itemView.findViewById(R.id.recycle_record_game)).setText(log.getAppName() + " " + log.getRemark());
        ((TextView) itemView.findViewById(R.id.recycle_record_amount)).setText(
                mContext.getString(R.string.recycle_record_amount, NumberUtils.formatAmount(log.getRecycleAmount(), 2)));
        ((TextView) itemView.findViewById(R.id.recycle_record_time)).setText(
                DateFormat.format("yyyy-MM-dd HH:mm", log.getTime()));
    }
}
