/*
 * Holds one process-wide sort order in a single instance. It starts at SORT_LATEST, and
 * setSortType stores any value without checking it.
 */
package shared.app.main.module.gamedetail.sort

/**
 * The sort order the game detail's review list is shown in: 1 latest (the default), 2 hot.
 */
class SortTypeStore private constructor() {
    private var sortType = SORT_LATEST

    fun getSortType(): Int = sortType

    fun setSortType(sortType: Int) {
        this.sortType = sortType
    }

    companion object {
        const val SORT_LATEST = 1
        const val SORT_HOT = 2
        private val store = SortTypeStore()

        @JvmStatic
        fun getInstance(): SortTypeStore? = store
    }
}
