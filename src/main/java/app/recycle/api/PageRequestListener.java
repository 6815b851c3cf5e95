/*
 * Requests one page by index and size, passing a callback for the loaded data.
 */
package app.recycle.api;

import pagelist.LoadDataCallback;

public interface PageRequestListener {

   void requestPage(int pageIndex, int pageSize, LoadDataCallback<?> callback);
}
