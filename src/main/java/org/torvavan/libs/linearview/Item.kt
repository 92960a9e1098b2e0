package org.torvavan.libs.linearview

/** One row of a LinearView: its view type and its id within that type. */
interface Item {
    /**
     * -2 is kept for the loading row.
     */
    fun getType(): Int

    fun getItemId(): Long
}
