/*
 * Wraps one VideoRenderer and keeps its own play state, which alone drives the controller's
 * loading and lock views and the state listener. The usual order is setUrl then start: start
 * prepares asynchronously, and the renderer's onPrepared calls start again to play, so one call
 * runs the whole way. Full screen moves this very view from its parent into the activity's decor
 * view and back to the same index.
 */
package core.app.main.view.video.player;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xx.btgame.databinding.ViewCustomPlayerControllerBinding;
import com.xxsy.btgame.R;

import video.renderer.VideoRenderer;

/**
 * The player view: plays one address through the video renderer and shows its controller
 * (loading while preparing, the lock in full screen). A tap pauses or resumes, a long press
 * shows it full screen, Back (onBackPressed) leaves full screen.
 */
public class DKPlayer extends FrameLayout implements VideoRenderer.Listener {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    /** Told each play state change (STATE_*). */
    public interface OnStateChangeListener {
        void onPlayStateChanged(int playState);
    }

    private final VideoRenderer renderer = new VideoRenderer();
    private final ViewCustomPlayerControllerBinding controller;
    private OnStateChangeListener stateListener;
    private String url;
    private int playState = STATE_IDLE;
    private int playerState = PLAYER_NORMAL;
    /**
     * The parent and index the view held before full screen, so stopFullScreen can put it back in
     * the same place; the parent is null outside full screen.
     */
    private ViewGroup normalParent;
    private int normalIndex;

    public DKPlayer(Context context) {
        super(context);
        renderer.setListener(this);
        View controllerView = LayoutInflater.from(context)
                .inflate(R.layout.view_custom_player_controller, this, false);
        addView(controllerView);
        controller = ViewCustomPlayerControllerBinding.bind(controllerView);
        showController();
        // The tap only tells playing apart from everything else; a tap while preparing reaches
        // start, which ignores it.
        setOnClickListener(v -> {
            if (isPlaying()) {
                pause();
            } else {
                start();
            }
        });
        setOnLongClickListener(v -> {
            startFullScreen();
            return true;
        });
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) { stateListener = listener; }

    /** A new address: what played before is dropped. */
    public void setUrl(String url) {
        // The renderer is reset before the new address is stored, and idle means the next start
        // prepares this address from scratch.
        renderer.reset();
        this.url = url;
        setPlayState(STATE_IDLE);
    }

    /** Prepares and plays, resumes when paused, plays again from the start after the end. */
    public void start() {
        // From idle, error or completion the address is set again and prepared, with preparing set
        // before prepareAsync; from prepared or paused it just plays; while preparing or playing
        // the call is ignored.
        switch (playState) {
            case STATE_IDLE:
            case STATE_ERROR:
            case STATE_PLAYBACK_COMPLETED:
                renderer.setDataSource(url);
                setPlayState(STATE_PREPARING);
                renderer.prepareAsync();
                break;
            case STATE_PREPARED:
            case STATE_PAUSED:
                renderer.start();
                setPlayState(STATE_PLAYING);
                break;
            default:
                break;
        }
    }

    public void pause() {
        if (playState == STATE_PLAYING) {
            renderer.pause();
            setPlayState(STATE_PAUSED);
        }
    }

    public void release() {
        // Leaves full screen first so the view is back in its own parent; the address is kept, so
        // a start after release prepares it again.
        stopFullScreen();
        renderer.reset();
        setPlayState(STATE_IDLE);
    }

    public boolean isPlaying() { return playState == STATE_PLAYING; }

    public int getCurrentPlayState() { return playState; }

    /** PLAYER_NORMAL or PLAYER_FULL_SCREEN. */
    public int getCurrentPlayerState() { return playerState; }

    public long getCurrentPosition() { return renderer.getCurrentPosition(); }

    /** Moves the player over the whole activity window until stopFullScreen. */
    public void startFullScreen() {
        // Ignored when already full screen, when the context is not an Activity with a window to
        // reach, or when the view has no ViewGroup parent.
        if (playerState == PLAYER_FULL_SCREEN || !(getContext() instanceof Activity)
                || !(getParent() instanceof ViewGroup)) {
            return;
        }
        // Parent and index are read before removal, since afterwards indexOfChild would no longer
        // find the view.
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParent.removeView(this);
        ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        playerState = PLAYER_FULL_SCREEN;
        showController();
    }

    public void stopFullScreen() {
        if (playerState != PLAYER_FULL_SCREEN) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
        // Re-added at its old index with fresh match-parent sizes, so layout params it had before
        // full screen are not restored.
        normalParent.addView(this, normalIndex,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        normalParent = null;
        playerState = PLAYER_NORMAL;
        showController();
    }

    /** True when Back was used up to leave full screen. */
    public boolean onBackPressed() {
        if (playerState == PLAYER_FULL_SCREEN) {
            stopFullScreen();
            return true;
        }
        return false;
    }

    @Override
    public void onPrepared() {
        // Prepared is set before start runs, so start sees STATE_PREPARED and plays; listeners
        // hear preparing, prepared and playing in that order.
        setPlayState(STATE_PREPARED);
        start();
    }

    @Override
    public void onCompletion() {
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public void onError(String message) {
        setPlayState(STATE_ERROR);
    }

    private void setPlayState(int state) {
        // Setting the current state again neither refreshes the controller nor calls the listener.
        if (playState == state) {
            return;
        }
        playState = state;
        showController();
        if (stateListener != null) {
            stateListener.onPlayStateChanged(state);
        }
    }

    private void showController() {
        controller.loading.setVisibility(playState == STATE_PREPARING ? VISIBLE : GONE);
        controller.lock.setVisibility(playerState == PLAYER_FULL_SCREEN ? VISIBLE : GONE);
    }
}
