/*
 * List item for a banner row that carries a CategoryItem payload and a separate enabled flag, each
 * with plain accessors. Its overrides fix the view type at 2000 and report the item as always
 * enabled, visible and not sticky.
 */
package app.game.detail.data;

import app.data.proto.CategoryItem;
import app.lib.list.adapter.base.item.TaskItem;

public final class DetailBannerItem extends TaskItem {

    public CategoryItem data;
    public boolean enabled;

    public final CategoryItem getData() {
        return data;
    }

    public final void setData(CategoryItem categoryItem) {
        this.data = categoryItem;
    }

    @Override
    public int getItemType() {
        return 2000;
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

    public final boolean getEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
