/*
 * Holds one string fixed at construction and returns it unchanged; a null is kept as it is.
 */
package common.app.main.module.search.model;

/**
 * The search result's row when no game matches the key: the text it shows.
 */
public final class SearchNoDataItem {
    private final String text;

    public SearchNoDataItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
