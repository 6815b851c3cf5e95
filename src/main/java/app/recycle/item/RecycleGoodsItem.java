/*
 * Wraps one RecycleGoodsInfo as a list item of type GROUP, always enabled, visible and not sticky;
 * the constructor rejects a null info.
 */
package app.recycle.item;

import org.jetbrains.annotations.NotNull;

import proto.RecycleGoodsInfo;

import app.lib.list.adapter.base.item.TaskItem;

import kotlin.jvm.internal.Intrinsics;

public final class RecycleGoodsItem extends TaskItem  {
    public static final int GROUP = 1;

    /**
     * Public and non-final, so it can be reassigned after construction; getData returns whatever
     * it holds at that time.
     */
    public RecycleGoodsInfo data;

    public RecycleGoodsItem(@NotNull RecycleGoodsInfo goods) {
        Intrinsics.checkNotNullParameter(goods, "data");
        this.data = goods;
    }

    @NotNull
    public final RecycleGoodsInfo getData() {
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
