package org.torvavan.libs.linearview

object ItemSource {

    // A type no real item uses (RecyclerView keeps -1 for an invalid type).
    internal const val LOADING_TYPE = -2

    private object LoadingItem : Item {
        override fun getType(): Int = LOADING_TYPE

        /**
         * Every loading row shares this one id.
         */
        override fun getItemId(): Long = -1L
    }

    /** The one loading row that LinearView.showLoading appends. */
    fun loadingItems(): List<Item> = listOf(LoadingItem)
}
