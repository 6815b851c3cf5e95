/*
 * Wraps one RecycleCoinInfo as a list item of type GROUP, always enabled, visible and not sticky;
 * the constructor rejects a null info.
 */
package app.recycle.item;

import org.jetbrains.annotations.NotNull;

import proto.RecycleCoinInfo;

import app.lib.list.adapter.base.item.TaskItem;

import kotlin.jvm.internal.Intrinsics;

public final class RecycleCoinItem extends TaskItem {
    public static final int GROUP = 2;

    public RecycleCoinItem(@NotNull RecycleCoinInfo coin) {
        Intrinsics.checkNotNullParameter(coin, "data");
        this.data = coin;
    }

    /**
     * Public and non-final, so it can be reassigned after construction; getData returns whatever
     * it holds at that time.
     */
    public RecycleCoinInfo data;

    @NotNull
    public final RecycleCoinInfo getData() {
        return this.data;
    }

    @Override
    public int getItemType() {
        return GROUP;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isSticky() {
        return false;
    }

    @Override
    public boolean isVisible() {
        return true;
    }
}
