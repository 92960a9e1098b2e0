package app.ui.link

import app.dictionary.api.Word

/** Told when a word's row changed (null: the whole list). */
interface ItemChangeListener {
    /**
     * ExampleFragment passes its word once the examples have loaded.
     */
    fun onItemChanged(item: Word?)
}
