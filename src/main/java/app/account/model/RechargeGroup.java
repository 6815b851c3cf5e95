/*
 * Holds one group of recharge entries for a list adapter: a title, a count, a content string, a
 * hint and the RechargeItem list. It reports list item type 100001 and is always enabled, visible
 * and not sticky. Every string and the list start empty, so the getters return non-null values
 * unless a public field is assigned null directly.
 */
package app.account.model;

import org.jetbrains.annotations.NotNull;

import app.lib.list.adapter.base.item.TaskItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class RechargeGroup extends TaskItem  {

    @NotNull
    public String title = "";
    /**
     * Set on its own; nothing here keeps it equal to items.size().
     */
    public int count;

    /**
     * No setter exists for the list; getItems returns this same list, so entries are added to it
     * in place.
     */
    @NotNull
    public ArrayList<RechargeItem> items = new ArrayList<>();
    @NotNull
    public String content = "";
    @NotNull
    public String hint = "";

    @NotNull
    public final String getTitle() {
        return title;
    }

    public final int getCount() {
        return count;
    }

    @NotNull
    public final ArrayList<RechargeItem> getItems() {
        return items;
    }

    @NotNull
    public final String getContent() {
        return content;
    }

    @NotNull
    public final String getHint() {
        return hint;
    }

    public final void setTitle(@NotNull String title) {
        // A null argument throws here, unlike a direct write to the public field.
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setContent(@NotNull String content) {
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }

    public final void setHint(@NotNull String hint) {
        Intrinsics.checkNotNullParameter(hint, "<set-?>");
        this.hint = hint;
    }

    @Override
    public int getItemType() {
        // Differs from the values 1, 2 and 3001 used by the other TaskItem subclasses here.
        return 100001;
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
