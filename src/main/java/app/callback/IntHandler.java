/*
 * Declares a callback taking one int count; initializing the interface also initializes its nested
 * holder singleton.
 */
package app.callback;

public interface IntHandler {
    boolean beginInit = beginInit();

    static boolean beginInit() {
        IntHandlerHolder holder = IntHandlerHolder.INSTANCE;
        return true;
    }

    void onCount(int count);

    final class IntHandlerHolder {
        public static final IntHandlerHolder INSTANCE = new IntHandlerHolder();
    }
}
