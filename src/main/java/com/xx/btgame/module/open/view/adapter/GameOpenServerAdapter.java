/*
 * Builds each cell in code as a vertical pair of TextViews. bindData fills the first with the
 * server title and the second with the start time, adding "已开服" when the status is 1.
 */
package com.xx.btgame.module.open.view.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.lib.list.adapter.base.item.TaskItem;
import app.openserver.model.OpenServerContentItem;

/**
 * The server openings of a game: each cell shows the server's name and its start time, with
 * "已开服" for a server open now.
 */
public class GameOpenServerAdapter extends BaseQuickAdapter<TaskItem, BaseViewHolder<?>> {

    @Override
    public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // bindData finds its views by child index, so this order matters: child 0 is the title and
        // child 1 is the time.
        LinearLayout cell = new LinearLayout(parent.getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.addView(new TextView(parent.getContext()));
        cell.addView(new TextView(parent.getContext()));
        cell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new OpenServerHolder(cell);
    }

    static final class OpenServerHolder extends BaseViewHolder<OpenServerContentItem> {
        OpenServerHolder(LinearLayout cell) {
            super(cell);
        }

        @Override
        public void bindData(OpenServerContentItem data) {
            super.bindData(data);
            LinearLayout cell = (LinearLayout) itemView;
            ((TextView) cell.getChildAt(0)).setText(data.getTitle());
            // startTime goes into Date unchanged, so it is taken as milliseconds. Locale.CHINA
            // fixes the month-day hour:minute format whatever the device locale.
            String time = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(data.getStartTime()));
            ((TextView) cell.getChildAt(1)).setText(data.getStatus() == 1 ? time + " 已开服" : time);
        }
    }
}
