/*
 * Builds a two-item vertical popup in code and turns a tap into a sort choice. An item's click
 * calls the listener with that item's sort type, posts RefreshListEvent on the default EventBus,
 * then dismisses. The dismiss listener then posts PopupWindowDismissEvent, so one choice posts
 * both events in that order. init must run before the popup is shown, since it sets the content,
 * size and dismiss listener.
 */
package shared.app.main.module.post.view.popup;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import app.base.util.ApplicationUtils;
import app.event.PopupWindowDismissEvent;
import app.event.RefreshListEvent;

/**
 * The review list's sort menu: 最新 (1) and 最热 (2). A choice tells the listener, asks the list to
 * load again (RefreshListEvent) and closes the menu; closing posts PopupWindowDismissEvent.
 */
public class SortMenuPopup extends PopupWindow {

    public interface OnSortSelectedListener {
        void onSortSelected(SortMenuPopup popup, int sortType);
    }

    private OnSortSelectedListener onSortSelectedListener;

    public void init() {
        // The views are built from the application context rather than an activity.
        Context context = ApplicationUtils.getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(item(context, "最新", 1));
        content.addView(item(context, "最热", 2));
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setOnDismissListener(() -> EventBus.getDefault().post(new PopupWindowDismissEvent()));
    }

    private TextView item(Context context, String text, int sortType) {
        TextView view = new TextView(context);
        view.setText(text);
        // The listener is read at click time, so setting it after init still takes effect. Without
        // a listener, the refresh and dismiss still happen.
        view.setOnClickListener(v -> {
            if (onSortSelectedListener != null) {
                onSortSelectedListener.onSortSelected(this, sortType);
            }
            EventBus.getDefault().post(new RefreshListEvent());
            dismiss();
        });
        return view;
    }

    public void setOnSortSelectedListener(OnSortSelectedListener listener) {
        this.onSortSelectedListener = listener;
    }
}
