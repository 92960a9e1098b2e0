package org.torvavan.libs.linearview

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** LinearView as the word list drives it, with framework layouts standing for the app's pages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LinearViewTest {
    class Row(private val type: Int, private val id: Long, val text: String) : Item {
        override fun getType() = type
        override fun getItemId() = id
    }

    private var more = false
    private var reloads = 0
    private val states = mutableListOf<Pair<Int, View>>()
    private val bound = mutableMapOf<Int, Item>()
    private lateinit var lv: LinearView

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        lv = LinearView(activity)
        activity.setContentView(lv)
        lv.setItemsPerPage(20)
        lv.setLoadListener(object : LoadListener {
            override fun getItemLayout(type: Int) = android.R.layout.simple_list_item_1
            override fun getErrorLayout(code: Int) = android.R.layout.activity_list_item
            override fun getLoadMoreLayout() = android.R.layout.simple_list_item_checked
            override fun getEmptyLayout() = android.R.layout.simple_list_item_2
            override fun getPreloadLayout() = android.R.layout.simple_list_item_checked
            override fun canLoadMore() = more
            override fun onReload() { reloads++ }
            override fun showState(state: Int, v: View) { states += state to v }
            override fun bindItem(item: Item, v: View, position: Int) {
                bound[position] = item
                (v as TextView).text = (item as Row).text
            }
        })
    }

    private fun page(from: Int) = (from until from + 20).map { Row(0, it.toLong(), "w$it") }

    private fun layout() = shadowOf(Looper.getMainLooper()).idle()

    private fun shown(state: Int): View {
        val (s, v) = states.last()
        assertEquals(state, s)
        assertSame(v, lv.getChildAt(0))
        return v
    }

    private fun ids() = lv.adapter().items.map { it.getItemId() }

    @Test
    fun pagesAppendWithTheLoadingRowInBetween() {
        lv.setItems(page(0))
        layout()
        assertTrue(lv.getChildAt(0) is RecyclerView)
        assertEquals("w0", (lv.recycler().getChildAt(0) as TextView).text)
        lv.showLoading()
        lv.recycler().scrollToPosition(20)
        layout()
        assertEquals(21, lv.adapter().itemCount)
        val row = lv.recycler().findViewHolderForAdapterPosition(20)!!.itemView
        assertTrue(row is CheckedTextView && !bound.containsKey(20))
        lv.setItems(page(20))
        assertEquals((0L until 40L).toList(), ids())
        lv.setItems(listOf(Row(0, 99, "top")), 0)
        assertEquals(listOf(99L, 0L, 1L), ids().take(3))
    }

    @Test
    fun footerPagesTellClearedFromEmpty() {
        assertTrue(shown(Int.MIN_VALUE).findViewById<View>(android.R.id.text2) != null)
        lv.setItems(page(0))
        lv.clearItems()
        assertTrue(shown(Int.MIN_VALUE + 1) is CheckedTextView)
        assertEquals(0, lv.adapter().itemCount)
        lv.showLoading()
        lv.setItems(emptyList())
        assertTrue(shown(Int.MIN_VALUE).findViewById<View>(android.R.id.text2) != null)
        lv.showLayout(500)
        assertTrue(shown(500).findViewById<View>(android.R.id.icon) != null)
    }

    @Test
    fun updateItemReplacesByTypeAndId() {
        lv.setItems(listOf(Row(1, 5, "ad")) + page(0))
        layout()
        lv.updateItem(Row(0, 5, "new"))
        lv.updateItem(Row(0, 77, "none"))
        layout()
        val texts = lv.adapter().items.map { (it as Row).text }
        assertEquals(listOf("ad", "w4", "new", "w6", "w19"), texts.slice(listOf(0, 5, 6, 7, 20)))
        assertEquals("new", (lv.recycler().findViewHolderForAdapterPosition(6)!!.itemView as TextView).text)
    }

    @Test
    fun scrollToTheEndAsksForMoreOnlyWhenThereIsMore() {
        lv.setItems(page(0))
        layout()
        lv.scrollBy(0, 5000)
        assertEquals(listOf(0, 20), listOf(reloads, lv.adapter().itemCount))
        lv.scrollBy(0, -200)
        more = true
        lv.scrollBy(0, 5000)
        lv.scrollBy(0, -50)
        lv.scrollBy(0, 5000)
        assertEquals(listOf(1, 21), listOf(reloads, lv.adapter().itemCount))
    }

    @Test
    fun withoutAListenerRowsAreBlankAndScrollingAsksForNothing() {
        val bare = LinearView(lv.context)
        (lv.context as Activity).setContentView(bare)
        bare.setItems(page(0))
        layout()
        bare.scrollBy(0, 100)
        assertTrue(bare.getChildAt(0) is RecyclerView)
        assertEquals(20, bare.recycler().childCount)
    }
}
