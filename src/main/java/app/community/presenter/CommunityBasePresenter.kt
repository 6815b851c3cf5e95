/*
 * Subclasses implement load for one page; the view is fixed at construction and public.
 */
package app.community.presenter

import app.community.contract.CommunityView
import pagelist.LoadDataCallback

/** Loads one page of a community feed for its view. */
abstract class CommunityBasePresenter(val view: CommunityView) {
    abstract fun load(page: Int, pageSize: Int, callback: LoadDataCallback<*>)
}
