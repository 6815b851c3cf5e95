/*
 * Builds a state view in code and keeps it in line with the current state: a top spacer, a centred
 * icon and text, and a bottom spacer. Setters only store values. getView creates the view lazily
 * from the stored context and then keeps it. updateView refreshes icon and text whenever the
 * state, empty text or icon change after that. Backgrounds are applied only while the view is
 * built, so setting them later has no effect.
 */
package shared.recycler.adapter.paging.base.empty;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xxsy.btgame.R;

/**
 * The state view of a list: loading (1), empty (2), failed (3) and offline (4). A BaseQuickAdapter
 * shows it in place of its rows; a page can also put it into its own layout (attach, getView).
 * In the failed and offline states a tap asks the state listener to retry.
 */
public class EmptyViewConfig {
    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_NO_NETWORK = 4;

    public interface StateListener {
        void onStateChanged(int state);
    }

    private Context context;
    private String emptyText;
    private int emptyIcon;
    private int containerBackground;
    private int listBackground;
    private int topBackground;
    private int bottomBackground;
    private String listKey;
    private StateListener stateListener;
    /**
     * Starts as empty, so a view built before any setState shows the empty text.
     */
    private int state = STATE_EMPTY;
    /**
     * Created once by getView; until then updateView returns early.
     */
    private View view;
    private ImageView iconView;
    private TextView textView;

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The view is built with the list's context and shown inside the list.
     */
    public void setEmptyView(View root, RecyclerView list) {
        // Only the list's context is kept; root and list are not stored.
        this.context = list.getContext();
    }

    public void attach(Context context, ViewGroup parent) {
        this.context = context;
        // getView builds the view only on its first call, so a later attach with another context
        // does not rebuild it.
        getView();
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
        updateView();
    }

    public void setEmptyIcon(int emptyIcon) {
        this.emptyIcon = emptyIcon;
        updateView();
    }

    public void setContainerBackground(int containerBackground) {
        this.containerBackground = containerBackground;
    }

    public void setListBackground(int listBackground) {
        this.listBackground = listBackground;
    }

    public void setTopBackground(int topBackground) {
        this.topBackground = topBackground;
    }

    public void setBottomBackground(int bottomBackground) {
        this.bottomBackground = bottomBackground;
    }

    public void setListKey(String listKey) {
        this.listKey = listKey;
    }

    public String getListKey() {
        return listKey;
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        updateView();
    }

    public Context getContext() {
        return context;
    }

    public View getView() {
        if (view == null) {
            // A context must be set first (setContext, setEmptyView or attach), because every
            // child view is created from it.
            LinearLayout container = new LinearLayout(context);
            container.setOrientation(LinearLayout.VERTICAL);
            setBackground(container, containerBackground);
            View top = new View(context);
            setBackground(top, topBackground);
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            list.setGravity(Gravity.CENTER);
            setBackground(list, listBackground);
            iconView = new ImageView(context);
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            list.addView(iconView);
            list.addView(textView);
            View bottom = new View(context);
            setBackground(bottom, bottomBackground);
            // Each spacer has height 0 and weight 1, so the two split the spare height equally and
            // keep the icon and text vertically centred.
            container.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            container.addView(list);
            container.addView(bottom, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            container.setOnClickListener(v -> {
                // Taps in the loading and empty states do nothing. state is read at tap time, so a
                // retry is offered only while a failure is shown.
                if ((state == STATE_ERROR || state == STATE_NO_NETWORK) && stateListener != null) {
                    stateListener.onStateChanged(state);
                }
            });
            view = container;
            // Fills in text and icon for a state that was set before the view existed.
            updateView();
        }
        return view;
    }

    private void updateView() {
        if (view == null) {
            return;
        }
        boolean empty = state == STATE_EMPTY;
        // The icon shows only in the empty state and only when one was set; 0 means none here, as
        // in setBackground.
        iconView.setVisibility(empty && emptyIcon != 0 ? View.VISIBLE : View.GONE);
        if (empty && emptyIcon != 0) {
            iconView.setImageResource(emptyIcon);
        }
        if (state == STATE_LOADING) {
            textView.setText(R.string.list_state_loading);
        } else if (empty) {
            // A custom empty text takes precedence over the default string resource.
            textView.setText(emptyText != null ? emptyText : context.getString(R.string.list_state_empty));
        } else if (state == STATE_NO_NETWORK) {
            textView.setText(R.string.load_no_net);
        } else {
            textView.setText(R.string.list_state_error);
        }
    }

    private static void setBackground(View view, int background) {
        if (background != 0) {
            view.setBackgroundResource(background);
        }
    }
}
