/*
 * Serves as the base for holders that load pages through requestPage, which subclasses implement.
 * The constructor wraps the given ItemProvider in a HolderDelegate, which getHolder exposes. Its
 * getCallback and getName read whichever provider is set at call time, and they throw if it has
 * been set to null.
 */
package app.recycle.base;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.recycle.api.ItemProvider;
import app.recycle.api.PageRequestListener;

import proto.client.ActiveScreen;

import kotlin.jvm.internal.Intrinsics;

public abstract class RecycleBaseHolder implements PageRequestListener {
    /**
     * Assigned in the constructor and not null afterwards.
     */
    @NotNull
    public HolderDelegate holder;

    // forwards every call to the provider handed to the holder
    public static final class HolderDelegate implements ItemProvider {
        @Nullable
        public ItemProvider delegate;

        @Override
        @NotNull
        public ActiveScreen getCallback() {
            ItemProvider itemProvider = this.delegate;
            // Throws instead of returning null, because the method is declared non-null.
            Intrinsics.checkNotNull(itemProvider);
            return itemProvider.getCallback();
        }

        @Override
        @NotNull
        public String getName() {
            ItemProvider itemProvider = this.delegate;
            Intrinsics.checkNotNull(itemProvider);
            return itemProvider.getName();
        }

        public final void setDelegate(@Nullable ItemProvider itemProvider) {
            this.delegate = itemProvider;
        }
    }

    /**
     * The provider can later be replaced through getHolder().setDelegate, and calls then reach the
     * new one.
     */
    public RecycleBaseHolder(@NotNull ItemProvider itemProvider) {
        this.holder = new HolderDelegate();
        this.holder.setDelegate(itemProvider);
    }

    @NotNull
    public final HolderDelegate getHolder() {
        return this.holder;
    }
}
