package video.renderer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

/**
 * Stand-in for the video renderer (ExoPlayer in the product) behind DKPlayer. It decodes and
 * draws nothing: it keeps the state a renderer has (prepared, playing, position) and reports
 * prepared, completion and error through its listener on the main thread, as the real one does.
 * Every video lasts DURATION_MS; an empty address fails to prepare.
 */
public final class VideoRenderer {
    public static final long DURATION_MS = 15_000L;

    public interface Listener {
        void onPrepared();

        void onCompletion();

        void onError(String message);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = this::complete;
    private Listener listener;
    private String url;
    private boolean prepared;
    private boolean playing;
    private long position;
    private long startedAt;

    public void setListener(Listener listener) { this.listener = listener; }

    public void setDataSource(String url) {
        reset();
        this.url = url;
    }

    public void prepareAsync() {
        final String source = url;
        handler.post(() -> {
            if (listener == null || !TextUtils.equals(source, url)) {
                return;
            }
            if (TextUtils.isEmpty(source)) {
                listener.onError("no video address");
            } else {
                prepared = true;
                listener.onPrepared();
            }
        });
    }

    public void start() {
        if (!prepared || playing) {
            return;
        }
        if (position >= DURATION_MS) {
            position = 0;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        handler.postDelayed(completion, DURATION_MS - position);
    }

    public void pause() {
        if (playing) {
            position = getCurrentPosition();
            playing = false;
            handler.removeCallbacks(completion);
        }
    }

    public boolean isPlaying() { return playing; }

    public long getDuration() { return prepared ? DURATION_MS : 0; }

    public long getCurrentPosition() {
        if (!playing) {
            return position;
        }
        return Math.min(DURATION_MS, position + SystemClock.uptimeMillis() - startedAt);
    }

    public void reset() {
        handler.removeCallbacksAndMessages(null);
        url = null;
        prepared = false;
        playing = false;
        position = 0;
    }

    public void release() {
        reset();
        listener = null;
    }

    private void complete() {
        playing = false;
        position = DURATION_MS;
        if (listener != null) {
            listener.onCompletion();
        }
    }
}
