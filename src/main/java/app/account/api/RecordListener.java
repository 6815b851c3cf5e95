/*
 * Asks for one page of records by index and size, passing a callback for the loaded data.
 */
package app.account.api;

import pagelist.LoadDataCallback;

public interface RecordListener {

   void requestList(int pageIndex, int pageSize, LoadDataCallback<?> callback);
}
