package lib.utils.common.download;

/**
 * Progress of a Downloader.download, called on the downloading thread.
 */
public interface DownloadListener {
    /**
     * total is the file's length in bytes (0 while unknown), current the bytes written so far;
     * the last call has current == total.
     */
    void onProgress(int total, int current, Object[] extras);
}
