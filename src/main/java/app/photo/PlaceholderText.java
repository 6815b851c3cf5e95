/*
 * getText always ends in a NullPointerException, because throw null throws one.
 */
package app.photo;

public final class PlaceholderText {
    public final String getText() {
        throw null;
    }
}
