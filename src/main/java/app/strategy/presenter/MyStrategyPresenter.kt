/*
 * Loads one page of pageSize items and hands the result to the paging callback.
 */
package app.strategy.presenter

import pagelist.LoadDataCallback

interface MyStrategyPresenter {
    fun load(page: Int, pageSize: Int, callback: LoadDataCallback<*>)
}
