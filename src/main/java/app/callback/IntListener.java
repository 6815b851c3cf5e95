/*
 * Declares a listener taking one int value; initializing the interface also initializes its nested
 * holder singleton.
 */
package app.callback;

public interface IntListener {
    boolean beginInit = beginInit();

    static boolean beginInit() {
        IntListenerHolder holder = IntListenerHolder.INSTANCE;
        return true;
    }

    void onValue(int value);

    final class IntListenerHolder {
        public static final IntListenerHolder INSTANCE = new IntListenerHolder();
    }
}
