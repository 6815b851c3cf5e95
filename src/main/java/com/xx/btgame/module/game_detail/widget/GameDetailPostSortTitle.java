/*
 * A header bar with a title text and a sort-type text, both taken from an inflated layout. The
 * sort type is shown as a string looked up from an int code. Taps on it are forwarded to whatever
 * listener is set at the moment of the tap. The title and sort-type text sizes are applied only
 * when they differ from the last size set. The view subscribes to EventBus from construction,
 * drops out on detach and comes back on attach, and its only subscriber method has an empty body.
 */
package com.xx.btgame.module.game_detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xxsy.btgame.R;

import app.event.PopupWindowDismissEvent;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class GameDetailPostSortTitle extends FrameLayout {
    
    /**
     * Set by initView from the layout. updateSortType skips a null value, while bindSortTypeClick,
     * setSortTitle and setSortTitleTypeSize throw through checkNotNull.
     */
    public TextView sortType;
    public TextView title;
    public Context context;
    /**
     * Last applied sizes in sp, starting at 0, so a first call with size 0 changes nothing.
     */
    public int lastTitleTypeSp;
    public int lastTitleSp;
    /**
     * Read at click time, and taps do nothing while it is null; setMSortTypeListener and
     * setSortTypeListener both write it.
     */
    public OnClickListener sortTypeListener;

    public GameDetailPostSortTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context=context;
        this.initView();
    }

    /**
     * Code 1 maps to the latest string and 2 to the heat string; any other code, such as 0 or 3,
     * falls back to latest.
     */
    public final String getSortTypeName(int sortType) {
        String name;
        switch (sortType) {
            case 1:
                Context ctx = this.context;
                Intrinsics.checkNotNull(ctx);
                name = ctx.getString(R.string.post_sort_type_of_latest);
                break;
            case 2:
                ctx = this.context;
                Intrinsics.checkNotNull(ctx);
                name = ctx.getString(R.string.post_sort_type_of_heat);
                break;
            default:
                ctx = this.context;
                Intrinsics.checkNotNull(ctx);
                name = ctx.getString(R.string.post_sort_type_of_latest);
        }

        return name;
    }

    public void initView() {
        // Inflating with this as root attaches the layout's views to this frame, which lets the
        // lookups below find them.
        LayoutInflater.from(this.context).inflate(R.layout.holder_title_sort, this);
        this.sortType = (TextView)this.findViewById(R.id.holder_post_sort_title_type);
        this.title = (TextView)this.findViewById(R.id.holder_post_sort_title);
        // Runs from the constructor, so every instance subscribes as soon as it is built; it
        // unsubscribes when detached and subscribes again when attached.
        EventBus.getDefault().register(this);
        // Must follow the sortType lookup, since it fails through checkNotNull when sortType is
        // null.
        this.bindSortTypeClick();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor has already registered, and EventBus throws when the same subscriber
        // registers twice, so registration is repeated only after a detach.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onPopupWindowDismissEvent(PopupWindowDismissEvent event) {
    }

    /**
     * Unlike the other setters this is null-safe: with no sortType view the call is ignored.
     */
    public final void updateSortType(int sortType) {
        if (this.sortType != null) {
            this.sortType.setText((CharSequence)this.getSortTypeName(sortType));
        }

    }

    public final void bindSortTypeClick() {
        TextView sortTypeView = this.sortType;
        Intrinsics.checkNotNull(sortTypeView);
        sortTypeView.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The listener is fetched on each click, so a listener set after bindSortTypeClick
                // still receives taps.
                if (GameDetailPostSortTitle.this.getMSortTypeListener() != null) {
                    OnClickListener listener = GameDetailPostSortTitle.this.getMSortTypeListener();
                    Intrinsics.checkNotNull(listener);
                    listener.onClick(view);
                }

            }
        });
    }

    public final Context getMContext() {
        return this.context;
    }

    public final int getMLastTitleSp() {
        return this.lastTitleSp;
    }

    public final int getMLastTitleTypeSp() {
        return this.lastTitleTypeSp;
    }

    public final TextView getMSortType() {
        return this.sortType;
    }

    public final OnClickListener getMSortTypeListener() {
        return this.sortTypeListener;
    }

    public final TextView getMTitle() {
        return this.title;
    }

    public final void setMContext(Context context) {
        this.context = context;
    }

    public final void setMLastTitleSp(int lastTitleSp) {
        this.lastTitleSp = lastTitleSp;
    }

    public final void setMLastTitleTypeSp(int lastTitleTypeSp) {
        this.lastTitleTypeSp = lastTitleTypeSp;
    }

    public final void setMSortType(TextView sortType) {
        this.sortType = sortType;
    }

    public final void setMSortTypeListener(OnClickListener listener) {
        this.sortTypeListener = listener;
    }

    public final void setMTitle(TextView title) {
        this.title = title;
    }

    /**
     * Switches the header to plain-title mode. The title is shown and the sort type
     * is hidden.
     */
    public final void setSortTitle(String title) {
        TextView textView = this.title;
        Intrinsics.checkNotNull(textView);
        textView.setText((CharSequence)title);
        textView = this.title;
        Intrinsics.checkNotNull(textView);
        textView.setVisibility(View.VISIBLE);
        textView = this.sortType;
        Intrinsics.checkNotNull(textView);
        textView.setVisibility(View.GONE);
    }

    public final void setSortTitleSize(int size) {
        // Skips the call when the size is unchanged, so calling with 14 twice applies it once;
        // setTextSize(float) takes sp.
        if (this.lastTitleSp == size) {
        } else {
            this.lastTitleSp = size;
            TextView textView = this.title;
            Intrinsics.checkNotNull(textView);
            textView.setTextSize((float)size);
        }
    }

    public final void setSortTitleTypeSize(int size) {
        // Same caching as setSortTitleSize, applied to the sort-type text with its own stored
        // size.
        if (this.lastTitleTypeSp == size) {
        } else {
            this.lastTitleTypeSp = size;
            TextView textView = this.sortType;
            Intrinsics.checkNotNull(textView);
            textView.setTextSize((float)size);
        }
    }

    public final void setSortTypeListener(OnClickListener listener) {
        this.sortTypeListener = listener;
    }
}
