/*
 * Runs each game download on a thread of its own and brings its progress back to the main thread,
 * where the bookkeeping maps are updated. startDownload records the game and a waiting report and
 * starts the worker; the worker calls Downloader, saves the record on success and posts every
 * report. post drops a report unless its sender is still the key's thread, and report updates the
 * maps and tells the listeners. getProgress and getTaskGames fill in from the records and packages
 * on disk, which outlive the in-memory state.
 */
package lib.app.core.base.download.manager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.xx.btgame.model.DownloadInfo;

import app.base.utils.FileUtils;
import app.config.StoragePaths;
import app.data.proto.GameInfo;
import app.mainpage.TimeFormatter;
import lib.app.core.base.download.info.ProgressInfo;
import lib.app.core.base.download.listener.ProgressListener;
import lib.app.core.view.widget.helper.DownloadProgressHelper;
import lib.utils.common.download.Downloader;

/**
 * The app's game downloads. Tasks are kept by key (a game's main key, see DownloadProgressHelper);
 * each downloads the game's package on its own thread into StoragePaths.downloadsPath and reports
 * ProgressInfo to the listeners registered for its key, on the main thread. A finished task is
 * kept as its record (DownloadInfo, task id = the game's id) beside its package, which is read
 * back after the app starts again; only this run's unfinished tasks are kept in memory.
 */
public final class DownloadManager {
    private static final DownloadManager instance = new DownloadManager();

    /** The last report and the game of each unfinished task, by key; touched on the main thread only. */
    private final Map<String, ProgressInfo> tasks = new HashMap<>();
    /**
     * Insertion order keeps this run's games in start order for getTaskGames.
     */
    private final Map<String, GameInfo> games = new LinkedHashMap<>();
    /** The thread of each running task; a stopped task's thread is interrupted and reports no more. */
    private final Map<String, Thread> threads = new HashMap<>();
    /**
     * Copy-on-write lists let a listener unregister itself inside onProgress while report
     * iterates.
     */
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

    /** The record of a finished download, with the game's id as its task id. */
    private static String recordPath(GameInfo game) {
        // Named by game id; DownloadInfo.initSoftDataFromFile reads it back from the same id.
        return StoragePaths.downloadConfigPath + game.getBase().getGameId() + ".config";
    }

    /**
     * The state of the game's task: this run's last report, else finished while its record and
     * package are saved; null when there is none.
     */
    public ProgressInfo getProgress(GameInfo game) {
        String key = new DownloadProgressHelper(game).getMainKey();
        File file = new File(getPackagePath(game));
        // An in-memory entry always wins, failed ones included; without both package and record on
        // disk the answer is that entry or null.
        if (tasks.containsKey(key) || !file.exists() || !FileUtils.exists(recordPath(game))) {
            return tasks.get(key);
        }
        // The record of another version of the game (one to update) is no download of this one.
        DownloadInfo record = DownloadInfo.initSoftDataFromFile(String.valueOf(game.getBase().getGameId()));
        try {
            if (record.mSoftData == null || !GameInfo.parseFrom(record.mSoftData).getBase().getVersion().equals(game.getBase().getVersion())) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return new ProgressInfo(key, ProgressInfo.STATE_FINISHED, file.length(), file.length());
    }

    /** The games of this run's unfinished tasks, then those of the saved records, last finished first. */
    public List<GameInfo> getTaskGames() {
        List<GameInfo> list = new ArrayList<>(games.values());
        List<DownloadInfo> records = new ArrayList<>();
        // listFiles gives null when the folder is missing or unreadable, which is read as no
        // records.
        File[] files = new File(StoragePaths.downloadConfigPath).listFiles((dir, name) -> name.endsWith(".config"));
        for (File file : files == null ? new File[0] : files) {
            DownloadInfo record = DownloadInfo.initSoftDataFromFile(file.getName().replace(".config", ""));
            if (record.mSoftData != null) {
                records.add(record);
            }
        }
        // Negated finish time sorts newest first: 2000 and 1000 ms become -2000 and -1000, so the
        // 2000 record leads.
        records.sort(Comparator.comparingLong(record -> -record.mFinishTimeMili));
        for (DownloadInfo record : records) {
            try {
                GameInfo game = GameInfo.parseFrom(record.mSoftData);
                // Games started in this run are already listed from games, so their records are
                // skipped.
                if (!games.containsKey(new DownloadProgressHelper(game).getMainKey())) {
                    list.add(game);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Starts downloading the game's package, unless its task is running or finished. Call on the
     * main thread.
     */
    public void startDownload(GameInfo game) {
        final String key = new DownloadProgressHelper(game).getMainKey();
        ProgressInfo last = getProgress(game);
        // Only a missing or failed task starts: waiting, downloading and finished ones, including
        // those finished in an earlier run, are left alone.
        if (last != null && last.getState() != ProgressInfo.STATE_FAILED) {
            return;
        }
        games.put(key, game);
        // Reported directly since this runs on the main thread; it also creates the tasks entry
        // that stopDownload later reads.
        report(new ProgressInfo(key, ProgressInfo.STATE_WAITING, 0, 0));
        final String url = game.getBase().getPackageUrl();
        final String path = getPackagePath(game);
        Thread thread = new Thread(() -> {
            // Last sizes seen, repeated by the final report; 0 and 0 when no byte arrived.
            final long[] size = new long[2];
            boolean done = Downloader.download(url, path, (total, current, extras) -> {
                size[0] = current;
                size[1] = total;
                post(new ProgressInfo(key, ProgressInfo.STATE_DOWNLOADING, current, total));
            });
            long now = System.currentTimeMillis();
            // Success needs the record saved too, since getProgress and getTaskGames find finished
            // downloads only through it.
            done = done && DownloadInfo.saveXxSoftDataInFile(game, new DownloadProgressHelper(game).getTaskId(key),
                    TimeFormatter.format(now), now, false, false);
            post(new ProgressInfo(key, done ? ProgressInfo.STATE_FINISHED : ProgressInfo.STATE_FAILED, size[0], size[1]));
        }, "download-" + key);
        // post checks each report against this entry, so a new start for the key silences any
        // earlier thread.
        threads.put(key, thread);
        thread.start();
    }

    /** Stops the game's running task; a new start begins it again. */
    public void stopDownload(GameInfo game) {
        String key = new DownloadProgressHelper(game).getMainKey();
        // Removing the entry first makes post drop whatever the interrupted thread still sends.
        Thread thread = threads.remove(key);
        if (thread != null) {
            thread.interrupt();
            ProgressInfo last = tasks.get(key);
            // Reported as failed with the last sizes, so a later startDownload accepts the game.
            report(new ProgressInfo(key, ProgressInfo.STATE_FAILED, last.getCurrentSize(), last.getTotalSize()));
        }
    }

    /** Stops the game's task and deletes its package and record. */
    public void removeDownload(GameInfo game) {
        stopDownload(game);
        FileUtils.deleteFile(getPackagePath(game));
        FileUtils.deleteFile(recordPath(game));
        String key = new DownloadProgressHelper(game).getMainKey();
        // Sizes 0 and 0 since nothing is kept; the entries are removed only after the listeners
        // have been told.
        report(new ProgressInfo(key, ProgressInfo.STATE_FAILED, 0, 0));
        tasks.remove(key);
        games.remove(key);
    }

    private void post(ProgressInfo info) {
        // Read on the worker before the hop to the main thread, so the check compares the sender
        // with the key's current thread.
        Thread thread = Thread.currentThread();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (threads.get(info.getKey()) == thread) {
                report(info);
            }
        });
    }

    private void report(ProgressInfo info) {
        // A finished task leaves memory; getProgress then answers from disk.
        if (info.getState() == ProgressInfo.STATE_FINISHED) {
            tasks.remove(info.getKey());
            games.remove(info.getKey());
            threads.remove(info.getKey());
        } else {
            tasks.put(info.getKey(), info);
        }
        List<ProgressListener> list = listeners.get(info.getKey());
        if (list != null) {
            for (ProgressListener listener : list) {
                listener.onProgress(info);
            }
        }
    }
}
