package lib.app.core.base.download.manager;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.config.StoragePaths;
import app.data.proto.GameInfo;
import lib.app.core.base.download.info.ProgressInfo;
import lib.app.core.base.download.listener.ProgressListener;
import lib.app.core.view.widget.helper.DownloadProgressHelper;
import lib.utils.common.download.Downloader;

/**
 * The app's game downloads. Tasks are kept by key (a game's main key, see DownloadProgressHelper);
 * each downloads the game's package on its own thread into StoragePaths.downloadsPath and reports
 * ProgressInfo to the listeners registered for its key, on the main thread.
 */
public final class DownloadManager {
    private static final DownloadManager instance = new DownloadManager();

    /** The last report of each task, by key; touched on the main thread only. */
    private final Map<String, ProgressInfo> tasks = new HashMap<>();
    private final Map<String, List<ProgressListener>> listeners = new ConcurrentHashMap<>();

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        return instance;
    }

    public void registerListener(String key, ProgressListener listener) {
        List<ProgressListener> list = listeners.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>());
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public void unregisterListener(String key, ProgressListener listener) {
        List<ProgressListener> list = listeners.get(key);
        if (list != null) {
            list.remove(listener);
        }
    }

    /** The file a game's package is written to. */
    public static String getPackagePath(GameInfo game) {
        return StoragePaths.downloadsPath + game.getBase().getPkgName() + ".apk";
    }

    /**
     * Starts downloading the game's package, unless its task is running or finished. Call on the
     * main thread.
     */
    public void startDownload(GameInfo game) {
        final String key = new DownloadProgressHelper(game).getMainKey();
        ProgressInfo last = tasks.get(key);
        if (last != null && last.getState() != ProgressInfo.STATE_FAILED) {
            return;
        }
        report(new ProgressInfo(key, ProgressInfo.STATE_WAITING, 0, 0));
        final String url = game.getBase().getPackageUrl();
        final String path = getPackagePath(game);
        new Thread(() -> {
            final long[] size = new long[2];
            boolean done = Downloader.download(url, path, (total, current, extras) -> {
                size[0] = current;
                size[1] = total;
                post(new ProgressInfo(key, ProgressInfo.STATE_DOWNLOADING, current, total));
            });
            post(new ProgressInfo(key, done ? ProgressInfo.STATE_FINISHED : ProgressInfo.STATE_FAILED, size[0], size[1]));
        }, "download-" + key).start();
    }

    private void post(ProgressInfo info) {
        new Handler(Looper.getMainLooper()).post(() -> report(info));
    }

    private void report(ProgressInfo info) {
        tasks.put(info.getKey(), info);
        List<ProgressListener> list = listeners.get(info.getKey());
        if (list != null) {
            for (ProgressListener listener : list) {
                listener.onProgress(info);
            }
        }
    }
}
