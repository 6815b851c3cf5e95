/*
 * Declares a receiver taking one int event; initializing the interface also initializes its nested
 * holder singleton.
 */
package app.callback;

public interface IntReceiver {
    boolean beginInit = beginInit();

    static boolean beginInit() {
        IntReceiverHolder holder = IntReceiverHolder.INSTANCE;
        return true;
    }

    void onEvent(int event);

    final class IntReceiverHolder {
        public static final IntReceiverHolder INSTANCE = new IntReceiverHolder();
    }
}
