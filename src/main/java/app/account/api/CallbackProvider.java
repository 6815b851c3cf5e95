/*
 * Supplies a non-null ActiveScreen through its single getter.
 */
package app.account.api;

import org.jetbrains.annotations.NotNull;

import proto.client.ActiveScreen;

public interface CallbackProvider {

    @NotNull
    ActiveScreen getCallback();
}
