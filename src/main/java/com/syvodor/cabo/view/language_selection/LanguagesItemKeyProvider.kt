/*
 * Converts between locale keys and list positions for the selection library. getKey reads the
 * locale at a position in the filtered list. getPosition finds that locale's index and looks up a
 * holder by item id, which equals the position. It returns the holder's layout position, or
 * NO_POSITION when no holder is attached for that id.
 */
package com.syvodor.cabo.view.language_selection

import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.widget.RecyclerView

class LanguagesItemKeyProvider(
    val recyclerView: RecyclerView
) : ItemKeyProvider<String>(ItemKeyProvider.SCOPE_MAPPED) {

    override fun getKey(position: Int) = (recyclerView.adapter as LanguageListAdapter).filteredLanguageList[position].locale

    override fun getPosition(key: String): Int {
        // A key missing from the list falls back to item id 0
        val holder = recyclerView.findViewHolderForItemId(((recyclerView.adapter as LanguageListAdapter).filteredLanguageList.indexOfFirst { it.locale == key }.takeIf { it != -1 } ?: 0).toLong())
        return holder?.layoutPosition ?: RecyclerView.NO_POSITION
    }
}
