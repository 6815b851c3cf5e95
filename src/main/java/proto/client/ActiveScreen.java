/*
 * Lets pending requests check whether their screen still wants an answer.
 */
package proto.client;

/**
 * A screen that requests are bound to: an answer reaches it only while isActive() is true.
 */
public interface ActiveScreen {
    boolean isActive();
}
