/*
 * Holds the single ResultDispatcher, created when this class is initialised, that
 * ResultDispatcher.getInstance() returns.
 */
package app.pay.result;

public final class ResultDispatcherHolder {

    public static ResultDispatcher instance = new ResultDispatcher();

    public static ResultDispatcher getInstance() {
        return instance;
    }

}
