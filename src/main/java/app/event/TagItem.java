/*
 * List item of type 9998 that holds one SoftDataWrapper. Like DetailItem, it is always enabled and
 * visible and never sticky.
 */
package app.event;

import app.lib.list.adapter.base.item.TaskItem;

public final class TagItem extends TaskItem {
    public SoftDataWrapper data;

    public final SoftDataWrapper getData() { return data; }
    public final void setData(SoftDataWrapper value) { data = value; }

    @Override
    public int getItemType() { return 9998; }
    @Override
    public boolean isEnabled() { return true; }
    @Override
    public boolean isSticky() { return false; }
    @Override
    public boolean isVisible() { return true; }
}
