/*
 * Requests one page of data into a callback, and reports a spend with an amount, a name and
 * content text.
 */
package app.account.api;

import org.jetbrains.annotations.NotNull;

import pagelist.LoadDataCallback;

public interface RequestApi {

    void requestList(int pageIndex, int pageSize, @NotNull LoadDataCallback<?> callback);

    void reportSpend(long amount, @NotNull String name, @NotNull String content);
}
