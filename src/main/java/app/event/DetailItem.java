/*
 * List item of type 9999 that carries a title, game data wrapped in SoftDataWrapper, an int type
 * and an ExtraInfo, all public and null or zero until set. The overridden flags make every
 * instance enabled and visible and never sticky.
 */
package app.event;

import core.app.main.view.video.info.ExtraInfo;
import app.lib.list.adapter.base.item.TaskItem;

public final class DetailItem extends TaskItem {
    public String title;
    public SoftDataWrapper data;
    public int type;
    public ExtraInfo extra;

    public final String getTitle() { return title; }
    public final SoftDataWrapper getData() { return data; }
    public final int getType() { return type; }
    public final ExtraInfo getExtra() { return extra; }

    public final void setTitle(String value) { title = value; }
    public final void setData(SoftDataWrapper value) { data = value; }
    public final void setType(int value) { type = value; }
    public final void setExtra(ExtraInfo value) { extra = value; }

    /**
     * This value differs from TagItem's 9998.
     */
    @Override
    public int getItemType() { return 9999; }
    @Override
    public boolean isEnabled() { return true; }
    @Override
    public boolean isSticky() { return false; }
    @Override
    public boolean isVisible() { return true; }
}
