/*
 * Immutable snapshot of one download task. DownloadManager creates a new one for each report and
 * keeps the latest per key, so a listener may hold on to any it receives.
 */
package lib.app.core.base.download.info;

/**
 * One report of a download task (DownloadManager) to the listeners of its key: the task's state
 * and its bytes so far of the total. The states, in the one place they are defined:
 * {@link #STATE_DOWNLOADING} (2) and {@link #STATE_WAITING} (4) show progress,
 * {@link #STATE_FINISHED} (3) and {@link #STATE_FAILED} (6) end the task.
 */
public final class ProgressInfo {
    /** Bytes are arriving. */
    public static final int STATE_DOWNLOADING = 2;
    /** The whole package is written to its file. */
    public static final int STATE_FINISHED = 3;
    /** Started, no byte arrived yet. */
    public static final int STATE_WAITING = 4;
    /** The download failed or was removed; a new start begins again. */
    public static final int STATE_FAILED = 6;

    /**
     * The game's main key, the same one listeners register under.
     */
    private final String key;
    private final int state;
    /**
     * Bytes. A stop keeps the last sizes, a removal reports 0 for both, and a finished download
     * read from disk reports the package length as both.
     */
    private final long currentSize;
    private final long totalSize;

    public ProgressInfo(String key, int state, long currentSize, long totalSize) {
        this.key = key;
        this.state = state;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }

    public String getKey() {
        return key;
    }

    public int getState() {
        return state;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    /** 0 while the server has not told the length. */
    public long getTotalSize() {
        return totalSize;
    }
}
