/*
 * List item that pairs a game's GameInfo with an ExtraInfo built from the game's base data and a
 * VideoListener. bind fills both fields and returns the item for chaining. Its view type is fixed
 * at 17, and it reports itself disabled, hidden and non-sticky.
 */
package app.game.detail.tab;

import app.client.core.media.player.listener.VideoListener;
import core.app.main.view.video.info.ExtraInfo;
import core.client.app.module.common.helper.GameDescriptionHelper;
import app.data.proto.GameInfo;
import app.lib.list.adapter.base.item.TaskItem;

import kotlin.jvm.internal.Intrinsics;

public final class SoftDataBinding extends TaskItem {

    public GameInfo softData;
    public ExtraInfo binding;

    public final ExtraInfo getBinding() {
        return this.binding;
    }

    /**
     * Throws UninitializedPropertyAccessException if read before bind has stored a GameInfo,
     * instead of returning null.
     */
    public final GameInfo getSoftData() {
        GameInfo gameInfo = this.softData;
        if (gameInfo != null) {
            return gameInfo;
        }
        Intrinsics.throwUninitializedPropertyAccessException("softData");
        throw null;
    }

    public final SoftDataBinding bind(
            GameInfo gameInfo,
            VideoListener videoListener) {
        Intrinsics.checkNotNullParameter(gameInfo, "softData");
        this.softData = gameInfo;
        // Calling bind again replaces both the GameInfo and the ExtraInfo built from its base
        // data.
        this.binding = GameDescriptionHelper.INSTANCE.createExtra(gameInfo.getBase(), videoListener);
        return this;
    }

    @Override
    public int getItemType() {
        return 17;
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
