/*
 * Declares a callback taking one int progress value; initializing the interface also initializes
 * its nested holder singleton.
 */
package app.callback;

public interface IntCallback {
    boolean beginInit = beginInit();

    static boolean beginInit() {
        IntCallbackHolder holder = IntCallbackHolder.INSTANCE;
        return true;
    }

    void onProgress(int progress);

    final class IntCallbackHolder {
        public static final IntCallbackHolder INSTANCE = new IntCallbackHolder();
    }
}
