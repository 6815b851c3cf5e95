/*
 * Inflates a view binding into this FrameLayout and fills its contentRoot with up to five
 * WelfareItemView rows, one per non-empty string passed to setData. initAttributes runs once from
 * the constructor and prepares two shared LayoutParams objects and the styled title, margin and
 * bar height. setData reads them on every call. If there are more strings than fit, setData shows
 * bottomRoot and adds extra space below the last row.
 */
package com.xx.btgame.module.community.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import lib.util.common.DensityUtils;
import com.xxsy.btgame.R;
import com.xx.btgame.databinding.ViewCommunityPostWelfareContentBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PostWelfareContentView extends FrameLayout {
    /**
     * Holds the row most recently created by setData; rows are not otherwise tracked.
     */
    public WelfareItemView currentItemView;
    public LinearLayout.LayoutParams itemLayoutParams;
    public LinearLayout.LayoutParams lastItemLayoutParams;
    public Context context;
    public ViewCommunityPostWelfareContentBinding binding;
    public String title;
    /**
     * The extra bottom margin for the last row, in pixels, used only when the bottom bar is shown.
     */
    public int bottomMargin;
    public int bottomHeight;

    public PostWelfareContentView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.title = "";
        this.context = context;
        this.binding = ViewCommunityPostWelfareContentBinding.inflate(LayoutInflater.from(getContext()), this, true);
        initAttributes(attributeSet);
    }

    public final WelfareItemView createItemView(String data) {
        Context context = this.context;
        // With a null context no row is built and null is returned.
        WelfareItemView welfareItemView = context != null ? new WelfareItemView(context) : null;
        if (welfareItemView != null) {
            welfareItemView.setData(data);
        }
        return welfareItemView;
    }

    public final void initAttributes(AttributeSet attrs) {
        int dp12 = DensityUtils.dp2px(this.context, 12.0F);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each row except the last gets a 12dp gap below it; one params object is shared by all of
        // them.
        layoutParams.setMargins(0, 0, 0, dp12);
        this.itemLayoutParams = layoutParams;
        this.lastItemLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.PostWelfareContentView);
        // getString returns null when the attribute is absent, so the "" set in the constructor
        // can be replaced by null.
        this.title = attributes.getString(R.styleable.PostWelfareContentView_postWelfareBarTitle);
        this.bottomMargin = attributes.getDimensionPixelSize(R.styleable.PostWelfareContentView_postWelfareBarMargin, 0);
        // The default of 40 is raw pixels, not dp.
        this.bottomHeight = attributes.getDimensionPixelSize(R.styleable.PostWelfareContentView_postWelfareBarSize, 40);
        attributes.recycle();
    }

    public final void setData(List<String> texts) {
        Intrinsics.checkNotNullParameter(texts, "texts");
        // Clears rows and hides the bar from any earlier call, so setData can be called again with
        // a new list.
        this.binding.contentRoot.removeAllViews();
        this.binding.bottomRoot.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams = this.lastItemLayoutParams;
        if (layoutParams != null) {
            // Resets a margin that an earlier overflowing call may have set on the shared last-row
            // params.
            layoutParams.setMargins(0, 0, 0, 0);
        }
        // Empty and null strings are dropped before counting, so the five-row limit and the
        // last-row choice apply only to visible entries.
        ArrayList<String> nonEmptyTexts = new ArrayList<>();
        for (String text : texts) {
            if (!TextUtils.isEmpty(text)) {
                nonEmptyTexts.add(text);
            }
        }
        Iterator<String> iterator = nonEmptyTexts.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            String text = iterator.next();
            // at most five items are shown
            if (index < 5) {
                this.currentItemView = createItemView(text);
                // The row gets the last-row params if it is the fifth or the final entry. With 3
                // texts, indices 0 and 1 get the 12dp gap and index 2 gets none. With 7 texts,
                // indices 0 to 3 get the gap, index 4 gets the last params, and index 5 falls
                // through to the bar.
                if (index != 4 && index != nonEmptyTexts.size() - 1) {
                    this.binding.contentRoot.addView(this.currentItemView, this.itemLayoutParams);
                } else {
                    this.binding.contentRoot.addView(this.currentItemView, this.lastItemLayoutParams);
                }
                index++;
                continue;
            }
            // more items than shown: reveal the bottom bar
            this.binding.bottomRoot.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams bottomLayoutParams = this.binding.bottomRoot.getLayoutParams();
            bottomLayoutParams.height = this.bottomHeight;
            this.binding.bottomRoot.setLayoutParams(bottomLayoutParams);
            // The fifth row was added with this same params object, so setting its margin here
            // changes the spacing of that row already in the layout.
            LinearLayout.LayoutParams lastParams = this.lastItemLayoutParams;
            if (lastParams != null) {
                lastParams.setMargins(0, 0, 0, this.bottomMargin);
            }
            break;
        }
        // The title is set even when the bar stays hidden.
        this.binding.bottomTitle.setText(this.title);
    }
}
