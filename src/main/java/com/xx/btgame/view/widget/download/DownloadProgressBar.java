/*
 * setData swaps the progress listener to the new game's key and shows the last known progress,
 * onProgress turns each state into a label, and the click handler chooses between installing and
 * starting a download. The stored key ties each registration to its later removal.
 */
package com.xx.btgame.view.widget.download;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.xx.btgame.view.activity.ApkUriProvider;

import java.io.File;

import app.data.proto.GameInfo;
import lib.app.core.base.download.info.ProgressInfo;
import lib.app.core.base.download.listener.ProgressListener;
import lib.app.core.base.download.manager.DownloadManager;
import lib.app.core.view.widget.helper.DownloadProgressHelper;
import lib.sdk.install.apk.ApkInstaller;

/**
 * The download button of a game row. A tap reports ACTION_DOWNLOAD to its callback and starts the
 * game's download through DownloadManager, or installs a downloaded game's package; the button
 * shows the task's state and listens to its game's key: "下载" with no task, "等待中", the
 * percent, "已下载" when finished, "重试" when it failed or was stopped.
 */
public class DownloadProgressBar extends AppCompatTextView implements ProgressListener {
    /** The user tapped the button to download the game. */
    public static final int ACTION_DOWNLOAD = 2002;

    /** Told of each action the user takes on the button. */
    public interface ProgressActionCallback {
        void onAction(int action);
    }

    private GameInfo game;
    /**
     * Kept so the next setData unregisters the same key before switching games; otherwise the old
     * game's progress would keep relabelling this button.
     */
    private String key;
    private ProgressActionCallback mDownloadClickCallback;

    public DownloadProgressBar(Context context) {
        this(context, null);
    }

    public DownloadProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("下载");
        setOnClickListener(v -> {
            if (game == null) {
                return;
            }
            // The state is read fresh on each tap, so a download that finished after setData
            // installs rather than starting again.
            ProgressInfo last = DownloadManager.getInstance().getProgress(game);
            if (last != null && last.getState() == ProgressInfo.STATE_FINISHED) {
                ApkInstaller.install(getContext(), new File(DownloadManager.getPackagePath(game)), ApkUriProvider.instance);
                return;
            }
            // The callback hears ACTION_DOWNLOAD before the download starts, and not at all on the
            // install path.
            if (mDownloadClickCallback != null) {
                mDownloadClickCallback.onAction(ACTION_DOWNLOAD);
            }
            DownloadManager.getInstance().startDownload(game);
        });
    }

    /** Shows the button for game; a tap before any game is set does nothing. */
    public void setData(GameInfo game) {
        if (key != null) {
            DownloadManager.getInstance().unregisterListener(key, this);
        }
        this.game = game;
        key = new DownloadProgressHelper(game).getMainKey();
        // Shows the state known now instead of waiting for an event; no progress record gets the
        // idle label.
        ProgressInfo last = DownloadManager.getInstance().getProgress(game);
        if (last == null) {
            setText("下载");
        } else {
            onProgress(last);
        }
        DownloadManager.getInstance().registerListener(key, this);
    }

    public void setMDownloadClickCallback(ProgressActionCallback callback) {
        this.mDownloadClickCallback = callback;
    }

    @Override
    public void onProgress(ProgressInfo progressInfo) {
        switch (progressInfo.getState()) {
            case ProgressInfo.STATE_WAITING:
                setText("等待中");
                break;
            case ProgressInfo.STATE_DOWNLOADING:
                long total = progressInfo.getTotalSize();
                // Integer division of longs gives whole percents: 512 of 2048 bytes is 51200 /
                // 2048 = 25, shown as 25%; a zero total shows 下载中 instead of dividing by zero.
                setText(total == 0 ? "下载中" : progressInfo.getCurrentSize() * 100 / total + "%");
                break;
            case ProgressInfo.STATE_FINISHED:
                setText("已下载");
                break;
            // Every unlisted state lands here; a tap then calls startDownload again, since only
            // the finished state is handled differently.
            default:
                setText("重试");
                break;
        }
    }
}
