/*
 * Receives progress values, a finish signal, or an error message.
 */
package app.game.detail.listener;

public interface ProgressListener {
    void onFinish();

    void onProgress(long progress);

    void onError(String message);
}
