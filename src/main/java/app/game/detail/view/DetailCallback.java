/*
 * Driver for a detail view: binds it to DetailActions, loads items by type into a callback, reacts
 * to page changes, and resets.
 */
package app.game.detail.view;

import pagelist.LoadDataCallback;
import app.lib.list.adapter.base.item.TaskItem;

public interface DetailCallback {

    boolean canShow(int pos);

    void bind(DetailActions bindable);

    void loadItems(int type, LoadDataCallback<TaskItem> callback);

    void onPageChanged(int pos, int page);

    void reset();

}
