/*
 * Wraps a RecyclerView with a LinearLayoutManager in a FrameLayout, and swaps it for an inflated
 * footer layout (preload, empty or error) when the list has nothing to show. Items go into the
 * adapter through setItems and updateItem, and updateFooter then decides whether the recycler or a
 * footer is attached. Each footer is passed to the listener's showState along with a position
 * code. A scroll listener handles paging: near the end it appends loading items and calls
 * onReload, and the shared loading flag keeps it from firing again until setItems, removeLoading
 * or clearItems resets it.
 */
package org.torvavan.libs.linearview

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearView: FrameLayout {

    private lateinit var recyclerView: RecyclerView
    private lateinit var itemAdapter: ItemAdapter
    internal var loadListener: LoadListener? = null
    private var loading = false
    private var itemsPerPage: Int = 0

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(attrs)
    }

    /**
     * Reads and writes the layout manager installed in init, so it is only usable after a
     * constructor has run.
     */
    var orientation: Int
        get() = (recyclerView.layoutManager as LinearLayoutManager).orientation
        set(value) {
            (recyclerView.layoutManager as LinearLayoutManager).orientation = value
        }

    fun setItemsPerPage(value: Int) {
        itemsPerPage = value
    }

    fun setPrefetchItemCount(value: Int) {
        (recyclerView.layoutManager as LinearLayoutManager).initialPrefetchItemCount = value
    }

    fun setReverseLayout(value: Boolean) {
        (recyclerView.layoutManager as LinearLayoutManager).reverseLayout = value
    }

    fun adapter(): ItemAdapter = itemAdapter

    fun recycler(): RecyclerView = recyclerView

    /**
     * Any pending loading entry is dropped first, so it is not left among the new items.
     */
    fun setItems(items: Collection<Item>, position: Int? = null) {
        if (loading) {
            removeLoading()
        }
        itemAdapter.setItems(items, position)
        updateFooter()
    }

    fun clearItems() {
        itemAdapter.items.clear()
        // Marks the list as emptied on purpose, so updateFooter shows the preload layout rather than
        // the empty layout.
        itemAdapter.cleared = true
        itemAdapter.notifyDataSetChanged()
        updateFooter()
        loading = false
    }

    fun removeLoading() {
        if (!loading) return

        // Only the last item is removed, so this relies on the loading entry sitting at the end of
        // the list.
        val count = itemAdapter.items.size
        if (count > 0) {
            val pos = count - 1
            itemAdapter.items.removeAt(pos)
            itemAdapter.notifyItemRemoved(pos)
        }
        loading = false
    }

    fun showLoading() {
        loading = true
        itemAdapter.setItems(ItemSource.loadingItems(), null)
    }

    fun updateFooter() {
        // Sentinel positions tell the listener which footer is being shown
        val position: Int
        val layout: Int? = if (itemAdapter.cleared) {
            val loadListener = loadListener ?: return
            val layout = loadListener.getPreloadLayout()
            // Cleared lists report Int.MIN_VALUE + 1 and never-filled lists report Int.MIN_VALUE,
            // so showState can tell them apart.
            position = Int.MIN_VALUE + 1
            layout
        } else if (itemAdapter.itemCount == 0) {
            val loadListener = loadListener ?: return
            val layout= loadListener.getEmptyLayout()
            position = Int.MIN_VALUE
            layout
        } else {
            // If the recycler is already the attached child, nothing changes and no fade runs
            // again.
            if (getChildAt(0) is RecyclerView) return
            showView(recyclerView)
            return
        }

        showFooter(layout, position)
    }

    fun setLoadListener(listener: LoadListener) {
        loadListener = listener
        updateFooter()
    }

    private fun indexOfItem(item: Item): Int? {
        val type = item.getType()
        val id = item.getItemId()
        // Items match only on both type and id. The first match wins, and no match yields null.
        itemAdapter.items.forEachIndexed { i, it ->
            if (it.getType() == type && it.getItemId() == id) {
                return i
            }
        }
        return null
    }

    fun updateItem(item: Item) {
        val index = indexOfItem(item)
        if (index != null) {
            itemAdapter.items[index] = item
            itemAdapter.notifyItemChanged(index)
        }
    }

    fun showLayout(layout: Int) {
         // The layout id doubles as the position passed to showState. With no listener,
         // showFooter gets null and does nothing.
         showFooter(loadListener?.getErrorLayout(layout), layout)
     }

    internal fun init(attrs: AttributeSet?) {
        // These defaults apply when no attributes are given or the attributes leave them unset.
        var orientation = LinearLayoutManager.VERTICAL
        var reverseLayout = false

        if (attrs != null) {
            val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.LinearView, 0, 0)
            orientation = ta.getInteger(R.styleable.LinearView_orientation, LinearLayoutManager.VERTICAL)
            reverseLayout = ta.getBoolean(R.styleable.LinearView_reverse, false)
            ta.recycle()
        }

        itemAdapter = ItemAdapter(this)
        recyclerView = RecyclerView(context)
        // A generated id lets the RecyclerView take part in view state saving and restoring, which
        // Android skips for views without ids.
        recyclerView.id = ViewCompat.generateViewId()
        recyclerView.adapter = itemAdapter
        recyclerView.layoutManager = LinearLayoutManager(context, orientation, reverseLayout)
        recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layout = this@LinearView.recyclerView.layoutManager as LinearLayoutManager
                // A zero delta also counts as forward, so a scroll event with no movement can
                // still start a load.
                val scrollingForward = if (layout.orientation == LinearLayoutManager.VERTICAL) dy >= 0 else dx >= 0

                if (scrollingForward) {
                    val totalItemCount = itemAdapter.itemCount
                    // A page size of zero or less turns this check off. Otherwise a list shorter
                    // than one page counts as complete: with 20 per page and 12 items, no load is
                    // requested.
                    if ((itemsPerPage <= 0) || (totalItemCount >= itemsPerPage)) {
                        // With no listener there is nothing to ask for more.
                        val loadListener = loadListener ?: return

                        if (loadListener.canLoadMore()) {
                            val visibleItemCount = layout.childCount
                            val itemCount = layout.itemCount
                            val firstVisibleItem = layout.findFirstVisibleItemPosition()
                            // True once the last visible position reaches the end. For example, 30
                            // items with the first visible at 25 and 5 visible gives 30 <= 30, so
                            // a load is triggered.
                            val threshold = (itemCount <= firstVisibleItem + visibleItemCount)

                            // The loading flag is set before onReload, so later scroll events
                            // don't request the same page again.
                            if (!loading && threshold) {
                                showLoading()
                                loadListener.onReload()
                            }
                        }
                    }
                }
            }
        })
        addView(recyclerView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT))
        // No listener exists yet at this point, so updateFooter returns in either footer branch
        // and the recycler stays attached.
        loading = false
        updateFooter()
    }

    internal fun showView(view: View) {
        // Removing every child keeps exactly one view attached, either the recycler or a single
        // footer.
        removeAllViews()
        view.alpha = 0f
        addView(view)
        view.animate()
                .alpha(1f)
                .setDuration(500)
                .start()

    }

    fun showFooter(layout: Int?, position: Int?) {
        if (layout == null) return
        // Inflating against this parent without attaching gives FrameLayout layout params, and
        // showView attaches the result afterwards.
        val footer = LayoutInflater.from(context).inflate(layout, this, false)
        if (position != null) {
            // The listener fills in the footer before it is attached and faded in.
            loadListener?.showState(position, footer)
        }
        showView(footer)
    }

    override fun scrollBy(x: Int, y: Int) {
        recyclerView.scrollBy(x, y)
    }

    /**
     * With a vertical offset of 100, scrollTo(0, 300) scrolls by 200.
     */
    override fun scrollTo(x: Int, y: Int) {
        // The recycler takes no absolute offsets, so it scrolls by the distance from its own.
        recyclerView.scrollBy(x - recyclerView.computeHorizontalScrollOffset(),
                y - recyclerView.computeVerticalScrollOffset())
    }

}
