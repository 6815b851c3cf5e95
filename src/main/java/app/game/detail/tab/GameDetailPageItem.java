/*
 * Page item describing a range through start, end and count values, a title, and header and footer
 * sections. It has getters but no setters, so values are assigned through the public fields. Its
 * view type is fixed at 1; it is enabled and not sticky, and isVisible reports false.
 */
package app.game.detail.tab;

import app.lib.list.adapter.base.item.TaskItem;

public final class GameDetailPageItem extends TaskItem {

    public int start;
    public int count;
    public int end;
    public String title;
    public Section header;
    public Section footer;

    public static final class Section {
		public final String getLabel() {
			throw null;
        }
    }

    public final int getEnd() {
        return this.end;
    }

    public final int getStart() {
        return this.start;
    }

    public final Section getHeader() {
        return this.header;
    }

    public final Section getFooter() {
        return this.footer;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getCount() {
        return this.count;
    }

    @Override
    public int getItemType() {
        return 1;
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
        return false;
    }
}
