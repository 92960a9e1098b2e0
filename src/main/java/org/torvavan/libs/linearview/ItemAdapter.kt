package org.torvavan.libs.linearview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ItemAdapter(private val linearView: LinearView) : RecyclerView.Adapter<ItemAdapter.ItemHolder>() {

    val items: MutableList<Item> = ArrayList()
    // Set by LinearView.clearItems, so its footer tells a cleared list from one that got no items.
    var cleared = false

    fun setItems(items: Collection<Item>, position: Int?) {
        val start = position ?: this.items.size
        // Throws IndexOutOfBoundsException when position is past the end; null appends.
        this.items.addAll(start, items)
        cleared = false
        // Only the inserted range is announced, e.g. 2 items at 1 redraw rows 1 and 2.
        notifyItemRangeInserted(start, items.size)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].getType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        // With no listener there is no row layout, so the row is an empty view.
        val loadListener = linearView.loadListener ?: return ItemHolder(View(parent.context))
        // The !! means a listener whose list shows a loading row must return a load-more layout.
        val layout = if (viewType == ItemSource.LOADING_TYPE) loadListener.getLoadMoreLayout()!! else loadListener.getItemLayout(viewType)
        return ItemHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        // The loading row has nothing to bind.
        if (item.getType() != ItemSource.LOADING_TYPE) {
            linearView.loadListener?.bindItem(item, holder.itemView, position)
        }
    }

    class ItemHolder(view: View) : RecyclerView.ViewHolder(view)
}
