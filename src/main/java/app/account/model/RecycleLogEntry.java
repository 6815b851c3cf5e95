/*
 * Wraps one RecycleLogItem as a list item of type GROUP, always enabled, visible and not sticky.
 * The constructor leaves the item unset, so setLogItem must run before getLogItem. On an unset
 * item, getLogItem throws instead of returning null.
 */
package app.account.model;

import org.jetbrains.annotations.NotNull;

import proto.RecycleLogItem;

import app.lib.list.adapter.base.item.TaskItem;

import kotlin.jvm.internal.Intrinsics;

public final class RecycleLogEntry extends TaskItem {
    /**
     * Returned by getItemType as this entry's list item type.
     */
    public static final int GROUP = 3001;

    public RecycleLogEntry() {
    }

    /**
     * Stays null until setLogItem or a direct write fills it, despite the annotation.
     */
    @NotNull
    public RecycleLogItem logItem;

    @NotNull
    public final RecycleLogItem getLogItem() {
        RecycleLogItem recycleLogItem = this.logItem;
        if (recycleLogItem != null) {
            return recycleLogItem;
        }
        Intrinsics.throwUninitializedPropertyAccessException("recycleLogItem");
        throw null;
    }

    public final void setLogItem(@NotNull RecycleLogItem logItem) {
        Intrinsics.checkNotNullParameter(logItem, "<set-?>");
        this.logItem = logItem;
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
