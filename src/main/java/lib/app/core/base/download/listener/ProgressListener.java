/*
 * Callback interface that DownloadManager invokes with each new report for a key.
 */
package lib.app.core.base.download.listener;

import lib.app.core.base.download.info.ProgressInfo;

/** Told of the progress of the download tasks of the keys it is registered for, on the main thread. */
public interface ProgressListener {
    void onProgress(ProgressInfo progressInfo);
}
