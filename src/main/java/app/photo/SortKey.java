/*
 * Three-string key ordered lexicographically by primary, then secondary, then tertiary.
 */
package app.photo;

public class SortKey implements Comparable<SortKey> {
    public String primary;
    public String secondary;
    public String tertiary;

    public SortKey() {
    }

    /**
     * Nulls become empty strings so compareTo never dereferences null. The no-arg constructor
     * leaves all three fields null.
     */
    public SortKey(String primary, String secondary, String tertiary) {
        secondary = secondary == null ? "" : secondary;
        tertiary = tertiary == null ? "" : tertiary;
        this.primary = primary == null ? "" : primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Example: (a, b, x) against (a, c, a) ties on primary, then b before c gives a negative
     * result, so tertiary is never compared.
     */
    public int compareTo(SortKey other) {
        int result = this.primary.compareTo(other.primary);
        if (result == 0) {
            result = this.secondary.compareTo(other.secondary);
        }
        if (result == 0) {
            return this.tertiary.compareTo(other.tertiary);
        }
        return result;
    }
}
