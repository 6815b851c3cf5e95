/*
 * Reports the outcome of one page request: either its items, or a failure with an optional state
 * and message for the empty view.
 */
package pagelist;

import java.util.List;

/**
 * Completes one page request of a BaseQuickAdapter: the loader calls onSuccess with the page's
 * items or one of the onError methods.
 */
public interface LoadDataCallback<T> {

    void onSuccess(List<?> items);

    void onError();

    /**
     * Fails the page with an EmptyViewConfig state (3 or 4) shown when the list is still empty.
     */
    void onError(int state, String message);
}
