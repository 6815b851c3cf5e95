/*
 * List item holding a GameInfo and a title. Unlike SoftDetailItem, neither setter checks for null,
 * and getSoftData may return null. Its view type is fixed at 100; it is disabled, hidden and
 * non-sticky.
 */
package app.game.detail.tab;

import app.data.proto.GameInfo;
import app.lib.list.adapter.base.item.TaskItem;

public final class SoftInfoItem extends TaskItem {

	public GameInfo softData;

	public final GameInfo getSoftData() {
		return softData;
	}

	public final SoftInfoItem setSoftData(GameInfo gameInfo) {
		this.softData = gameInfo;
		return this;
	}

	public String title;

	public final void setTitle(String title) {
		this.title = title;
	}

	@Override
	public int getItemType() {
		return 100;
	}

	@Override
	public boolean isEnabled() {
		return false;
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
