/*
 * Reacts to an error code with an optional message, to a retry or to a timeout, and supplies a
 * non-null ActiveScreen.
 */
package app.account.api;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import proto.client.ActiveScreen;

public interface RetryListener {
    void onError(int code, @Nullable String message);

    void onRetry();

    void onTimeout();

    @NotNull
    ActiveScreen getCallback();
}
