package org.torvavan.libs.linearview

import android.view.View

/** What a LinearView asks of its owner: the layouts, the binding of rows and pages, and paging. */
interface LoadListener {
    /**
     * Asked for every row type but the loading row, which takes getLoadMoreLayout.
     */
    fun getItemLayout(type: Int): Int

    fun getErrorLayout(code: Int): Int?

    fun getLoadMoreLayout(): Int?

    fun getEmptyLayout(): Int?

    fun getPreloadLayout(): Int?

    fun canLoadMore(): Boolean

    fun onReload()

    fun showState(state: Int, v: View)

    fun bindItem(item: Item, v: View, position: Int)
}
