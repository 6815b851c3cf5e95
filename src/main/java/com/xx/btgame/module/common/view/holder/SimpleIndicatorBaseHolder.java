/*
 * Base holder for indicator rows. bindIndicator stores the item and installs a click listener on
 * the whole row, which forwards taps to the item's own click listener if it has one. A subclass
 * that overrides bindIndicator must call it, as @CallSuper requires, or the indicator stays unset
 * and taps reach no listener.
 */
package com.xx.btgame.module.common.view.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.event.BaseItem;

import kotlin.jvm.internal.Intrinsics;

public abstract class SimpleIndicatorBaseHolder extends RecyclerView.ViewHolder {
    @Nullable public BaseItem indicator;

    public SimpleIndicatorBaseHolder(@NonNull View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }

    @Nullable
    public final BaseItem getIndicator() {
        return this.indicator;
    }

    @CallSuper public void bindIndicator(@NonNull BaseItem data) {
        Intrinsics.checkNotNullParameter(data, "data");
        indicator = data;
        setupClickListener();
    }

    /**
     * The indicator is read at tap time, so taps on an item without a listener do nothing. The row
     * listener is set again on each bind.
     */
    public final void setupClickListener() {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View view) {
                BaseItem item = getIndicator();
                if (item != null) {
                    View.OnClickListener listener = item.getClickListener();
                    if (listener != null) {
                        listener.onClick(view);
                    }
                }
            }
        });
    }
}
