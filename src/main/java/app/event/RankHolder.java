/*
 * Mutable holder of one int rank, zero until set.
 */
package app.event;

public final class RankHolder {
    public int rank;

    public final int getRank() { return rank; }

    public final void setRank(int value) { rank = value; }
}
