/*
 * Builds a two-column rebate table from a RebateInfo, with rebate names in the left column and
 * their contents in the right. setRebateInfo clears both columns and adds a header cell to each.
 * It then adds rows, with alternating colors, for at most the first three items. When there are
 * more than three, a bottom image styled by RebateType is shown and the fourth item is added as a
 * shorter final row; later items get no row. A count of 0 hides the whole view, and the create
 * methods set every cell's look in code.
 */
package com.xx.btgame.module.game_detail.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xxsy.btgame.R;

import shared.data.model.RebateInfo;
import shared.data.model.RebateItem;
import lib.util.common.DensityUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

/**
 * 游戏详情中显示返利详情的控件
 */
public final class GameDetailRebateView extends LinearLayout {

    //返利项目一列
    public LinearLayout firstColumn;
    //返利另一列的内容
    public LinearLayout secondColumn;
    // 表格内容行的布局参数
    public final ViewGroup.LayoutParams headerParams;
    // 表格第一行的布局参数
    public final ViewGroup.LayoutParams itemParams;

    /**
     * Taken from the constructor and used for inflating and for looking up colors and drawables.
     */
    public Context context;

    // 表格类型：列表，dialog
    public enum RebateType {
        /**
         * The type only changes the bottom image's background, and only when there are more than
         * three items: TYPE_DIALOG uses the gray drawable and TYPE_LIST the white one.
         */
        TYPE_LIST,
        TYPE_DIALOG;
    }

    public GameDetailRebateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // Both span the width. headerParams (48dp high) is used for the content rows,
        // and itemParams (32dp) for the header cells.
        headerParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this.getContext(), 48.0f));
        itemParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this.getContext(), 32.0f));
        this.context = context;
        // Has to come after context is stored, since initViews inflates with it.
        this.initViews();
    }

    /**
     * 创建返利项目名称的textView
     *
     * @param content     内容
     * @param bgColor     背景色
     * @param bgDrawable  特殊背景，圆角背景需要
     */
    public final View createTitleView(String content, int bgColor, Drawable bgDrawable) {
        // Left-column cell: 12sp, bold, one line ellipsized at the end, and
        // centered. A non-null drawable replaces the background color, which is how
        // the rounded corners are drawn.
        TextView textView = new TextView(this.context);
        textView.setText(content);
        textView.setTextColor(context.getResources().getColor(R.color.common_5f6672));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        textView.setHeight(DensityUtils.dp2px(this.getContext(), 42.0f));
        // 这里将字体设置为 BOLD
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setBackgroundColor(bgColor);
        if (bgDrawable != null) {
            textView.setBackground(bgDrawable);
        }
        textView.setMaxLines(1);
        textView.setPadding(DensityUtils.dp2px(this.getContext(), 5.0f), DensityUtils.dp2px(this.getContext(), 5.0f), DensityUtils.dp2px(this.getContext(), 5.0f), DensityUtils.dp2px(this.getContext(), 5.0f));
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER);
        textView.setLineSpacing(1.0F, 1.2F);
        return textView;
    }

    /**
     * 创建表格第一行
     *
     * @param content       内容
     * @param bgColor       背景色
     * @param bgDrawable    特殊背景，圆角背景需要
     */
    public final View createHeaderView(String content, int bgColor, Drawable bgDrawable) {
        // Header cell: 13sp in a different color from the rows, centered and limited to one line,
        // with no ellipsis.
        TextView textView = new TextView(this.context);
        textView.setText(content);
        textView.setTextColor(this.context.getResources().getColor(R.color.common_ca9e47));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
        textView.setHeight(DensityUtils.dp2px(this.getContext(), 32.0f));
        // 设置字体为 BOLD
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setBackgroundColor(bgColor);
        if (bgDrawable != null) {
            textView.setBackground(bgDrawable);
        }
        textView.setMaxLines(1);
        textView.setPadding(DensityUtils.dp2px(this.getContext(), 5.0f), DensityUtils.dp2px(this.getContext(), 5.0f), DensityUtils.dp2px(this.getContext(), 5.0f), DensityUtils.dp2px(this.getContext(), 5.0f));
        textView.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        return textView;
    }

    /**
     * 创建表格中的内容item
     *
     * @param content               内容
     * @param bgColor               背景色
     * @param backgroundDrawable    特殊背景，圆角背景需要
     */
    public final View createItemView(String content, int bgColor, Drawable backgroundDrawable) {
        // Right-column cell: regular weight, 10dp side padding, start-aligned, one line ellipsized
        // at the end.
        TextView textView = new TextView(this.context);
        textView.setText(content);
        textView.setTextColor(this.context.getResources().getColor(R.color.common_5f6672));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
        textView.setBackgroundColor(bgColor);
        textView.setHeight(DensityUtils.dp2px(this.getContext(), 42.0f));
        textView.setMaxLines(1);
        if (backgroundDrawable != null) {
            textView.setBackground(backgroundDrawable);
        }

        textView.setPadding(DensityUtils.dp2px(this.getContext(), 10.0f), DensityUtils.dp2px(this.getContext(), 5.0f), DensityUtils.dp2px(this.getContext(), 10.0f), DensityUtils.dp2px(this.getContext(), 5.0f));
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.START|Gravity.CENTER_VERTICAL);
        textView.setLineSpacing(1.0F, 1.2F);
        return textView;
    }

    /**
     * Both columns must exist in game_detail_fanli_view as LinearLayouts, because setRebateInfo
     * uses them without null checks.
     */
    public final void initViews() {
        LayoutInflater.from(context).inflate(R.layout.game_detail_fanli_view, this);
        View view = this.findViewById(R.id.first_column);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.first_column)");
        this.firstColumn = (LinearLayout)view;
        view = this.findViewById(R.id.second_column);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.second_column)");
        this.secondColumn = (LinearLayout)view;
    }

    public final void setRebateInfo(RebateInfo info, RebateType rebateType) {
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(rebateType, "type");
        // A zero count only hides the view; rows from an earlier call stay in the columns.
        if (info.getCount() == 0) {
            this.setVisibility(GONE);
        } else {
            // Clearing first makes a repeated call rebuild the table instead of appending to it.
            this.firstColumn.removeAllViewsInLayout();
            this.secondColumn.removeAllViewsInLayout();
            LinearLayout column = this.firstColumn;
            // Header cells use itemParams (32dp). The left one gets the top-left rounded drawable
            // and the right one the top-right, so the table's top corners are round.
            View cell = this.createHeaderView("返利项目", this.context.getResources().getColor(R.color.common_fbf5e6), this.getResources().getDrawable(R.drawable.bg_common_fbf5e6_top_left_round_10));
            ViewGroup.LayoutParams params = this.itemParams;
            column.addView(cell, params);
            column = this.secondColumn;
            cell = this.createHeaderView("奖励摘要", this.context.getResources().getColor(R.color.common_fbf5e6), this.getResources().getDrawable(R.drawable.bg_common_fbf5e6_top_right_round_10));
            params = this.itemParams;
            column.addView(cell, params);
            // i counts the rows added so far and decides the stripe color and whether a row is the
            // last one.
            Iterable<RebateItem> rebates = info.getRebatesList();
            int i = 0;
            Iterator<RebateItem> iterator = rebates.iterator();

            // The break leaves only the inner loop, so the outer loop re-enters it. Items from the
            // fourth on are read and skipped until the iterator runs out, and then the block below
            // runs once and returns. With five items, rows are built for indices 0 to 2, indices 3
            // and 4 are passed over, and the block then adds index 3.
            while(true) {
                while(true) {
                    if (!iterator.hasNext()) {
                        ImageView bottomDesc = (ImageView)this.findViewById(R.id.bottom_desc);
                        // Three or fewer items fit in the rows above, so the bottom image is
                        // hidden.
                        if (info.getCount() <= 3) {
                            Intrinsics.checkNotNullExpressionValue(bottomDesc, "bottomDesc");
                            bottomDesc.setVisibility(GONE);
                        } else {
                            Intrinsics.checkNotNullExpressionValue(bottomDesc, "bottomDesc");
                            switch (rebateType) {
                                case TYPE_DIALOG:
                                    bottomDesc.setBackground(this.context.getResources().getDrawable(R.drawable.bg_gray_game_detail_rebate_table));
                                    break;
                                case TYPE_LIST:
                                    bottomDesc.setBackground(this.context.getResources().getDrawable(R.drawable.bg_white_game_detail_rebate_table));
                                    break;
                            }

                            // The short row always uses the alternate color, which follows index
                            // 2's white stripe, and its rounded bottom corners close the table.
                            int bgColor = this.context.getResources().getColor(R.color.common_fafafb);
                            Drawable leftDrawable = this.context.getResources().getDrawable(R.drawable.bg_common_fafafb_bottom_left_round_card_10);
                            Drawable rightDrawable = this.context.getResources().getDrawable(R.drawable.bg_common_fafafab_bottom_right_round_card_10);
                            Intrinsics.checkNotNullExpressionValue(bottomDesc, "bottomDesc");
                            bottomDesc.setVisibility(VISIBLE);
                            // Reads index 3 by position, so the list is expected to hold at least
                            // four items whenever the count is above three. With six items,
                            // indices 0 to 2 get 48dp rows, index 3 gets a 30dp row, and indices 4
                            // and 5 are not shown.
                            RebateItem itemInfo = info.getRebatesList().get(3);
                            ViewGroup.LayoutParams lastRowParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this.getContext(), 30.0f));
                            column = this.firstColumn;
                            cell = this.createTitleView(itemInfo.getRebateName(), bgColor, leftDrawable);
                            column.addView(cell, lastRowParams);
                            column = this.secondColumn;
                            cell = this.createItemView(itemInfo.getRebateContent(), bgColor, rightDrawable);
                            column.addView(cell, lastRowParams);
                        }

                        // Reached for any count above zero, so a view hidden by an earlier empty
                        // call becomes visible again.
                        this.setVisibility(VISIBLE);
                        return;
                    }

                    RebateItem itemInfo = iterator.next();
                    // Limits the loop's rows to indices 0, 1 and 2.
                    if (i >= 3) {
                        break;
                    }

                    // White drawables with rounded bottom corners, used only if this row turns out
                    // to be the last.
                    Drawable bgDrawable1 = this.context.getResources().getDrawable(R.drawable.bg_common_bottom_left_round_card_10);
                    Drawable bgDrawable2 = this.context.getResources().getDrawable(R.drawable.bg_common_bottom_right_round_card_10);
                    // Opaque white. Odd rows switch to the alternate color,
                    // which gives striped rows.
                    int bgColor = Color.WHITE;
                    // Swaps the drawables as well, so a rounded last row keeps its stripe color:
                    // index 1 is tinted while 0 and 2 stay white.
                    if (i % 2 != 0) {
                        bgColor = this.context.getResources().getColor(R.color.common_fafafb);
                        bgDrawable1 = this.context.getResources().getDrawable(R.drawable.bg_common_fafafb_bottom_left_round_card_10);
                        bgDrawable2 = this.context.getResources().getDrawable(R.drawable.bg_common_fafafab_bottom_right_round_card_10);
                    }

                    // Since i stays below 3 here, this matches only when the count is 1, 2 or 3.
                    // With a count of 2, index 1 gets the tinted color and rounded bottom corners.
                    // With a count above 3, none of these rows is rounded and the short row ends
                    // the table.
                    if (i == info.getCount() - 1) {
                        column = this.firstColumn;
                        cell = this.createTitleView(itemInfo.getRebateName(), bgColor, bgDrawable1);
                        column.addView(cell, this.headerParams);
                        column = this.secondColumn;
                        cell = this.createItemView(itemInfo.getRebateContent(), bgColor, bgDrawable2);
                        column.addView(cell, this.headerParams);
                    } else {
                        column = this.firstColumn;
                        cell = this.createTitleView(itemInfo.getRebateName(), bgColor, null);
                        column.addView(cell, this.headerParams);
                        column = this.secondColumn;
                        cell = this.createItemView(itemInfo.getRebateContent(), bgColor, null);
                        column.addView(cell, this.headerParams);
                    }

                    ++i;
                }
            }
        }
    }
}
