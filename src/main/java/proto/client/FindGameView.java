package proto.client;

/**
 * A screen that requests are bound to (app.protocol.message.net.CallbackRequest): while it is
 * active its answers are delivered.
 */
public interface FindGameView {

    boolean isActive();
}
