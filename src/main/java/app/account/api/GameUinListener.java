/*
 * Receives a game account with its verify code on submit, and an integer result code.
 */
package app.account.api;

import org.jetbrains.annotations.NotNull;

import proto.GameUin;

public interface GameUinListener {

    void onSubmit(@NotNull GameUin gameUin, @NotNull String verifyCode);

    void onCodeResult(int code);
}
