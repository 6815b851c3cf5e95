/*
 * List item that holds one GameInfo, set through a chaining setter. Its view type is fixed at 18,
 * and it reports itself disabled, hidden and non-sticky.
 */
package app.game.detail.tab;

import app.data.proto.GameInfo;
import app.lib.list.adapter.base.item.TaskItem;

import kotlin.jvm.internal.Intrinsics;

public final class SoftDetailItem extends TaskItem {

    public GameInfo softData;

    /**
     * Reading before setSoftData throws UninitializedPropertyAccessException, and setSoftData
     * itself rejects null with a NullPointerException.
     */
    public final GameInfo getSoftData() {
        GameInfo gameInfo = this.softData;
        if (gameInfo != null) {
            return gameInfo;
        }
        Intrinsics.throwUninitializedPropertyAccessException("softData");
        throw null;
    }

    public final SoftDetailItem setSoftData(GameInfo gameInfo) {
        Intrinsics.checkNotNullParameter(gameInfo, "softData");
        this.softData = gameInfo;
        return this;
    }

    @Override
    public int getItemType() {
        return 18;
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
