package app.account.api;

import org.jetbrains.annotations.NotNull;

import proto.client.FindGameView;

public interface CallbackProvider {

    /**
     * Implementations must never return null, as the annotation requires.
     */
    @NotNull
    FindGameView getCallback();
}
