package com.xx.btgame.view.widget.download;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import app.data.proto.GameInfo;

/**
 * The download button of a game row. A tap reports ACTION_DOWNLOAD to its callback; the download
 * itself is hooked in by the download screens when they land.
 */
public class DownloadProgressBar extends AppCompatTextView {
    /** The user tapped the button to download the game. */
    public static final int ACTION_DOWNLOAD = 2002;

    /** Told of each action the user takes on the button. */
    public interface ProgressActionCallback {
        void onAction(int action);
    }

    private GameInfo game;
    private ProgressActionCallback mDownloadClickCallback;

    public DownloadProgressBar(Context context) {
        this(context, null);
    }

    public DownloadProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("下载");
        setOnClickListener(v -> {
            if (game != null && mDownloadClickCallback != null) {
                mDownloadClickCallback.onAction(ACTION_DOWNLOAD);
            }
        });
    }

    /** Shows the button for game; a tap before any game is set does nothing. */
    public void setData(GameInfo game) {
        this.game = game;
    }

    public void setMDownloadClickCallback(ProgressActionCallback callback) {
        this.mDownloadClickCallback = callback;
    }
}
