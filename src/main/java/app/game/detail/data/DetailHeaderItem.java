/*
 * Header row item holding a url string, a SoftDataWrapper config, and index and position values
 * that the caller sets. Its view type is fixed at 1000, and it is always enabled, visible and
 * non-sticky.
 */
package app.game.detail.data;

import app.event.SoftDataWrapper;
import app.lib.list.adapter.base.item.TaskItem;

public final class DetailHeaderItem extends TaskItem {

    /**
     * Starts at -1 rather than 0, so an index that setIndex never assigned stays distinguishable
     * from a real index of 0.
     */
    public int index = -1;
    public int position;
    public String url;
    public SoftDataWrapper config;

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final SoftDataWrapper getConfig() {
        return config;
    }

    public final void setConfig(SoftDataWrapper softDataWrapper) {
        this.config = softDataWrapper;
    }

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final int getPosition() {
        return position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int getItemType() {
        return 1000;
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
