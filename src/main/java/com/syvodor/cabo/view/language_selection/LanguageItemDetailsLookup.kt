/*
 * Maps a touch on the language list to selection details for the androidx selection library, keyed
 * by each row's locale string. It finds the row view under the event and casts its holder and the
 * list's adapter to the language adapter types. It reports that holder's adapter position and the
 * locale at that position in the filtered list. Touches that land on no row return null.
 */
package com.syvodor.cabo.view.language_selection

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

class LanguageItemDetailsLookup(val recyclerView: RecyclerView) : ItemDetailsLookup<String>() {

    override fun getItemDetails(event: MotionEvent): ItemDetails<String>? {
        val view = recyclerView.findChildViewUnder(event.x, event.y)
        view?.let {
            val holder = recyclerView.getChildViewHolder(view) as LanguageListAdapter.LanguageListViewHolder
            val adapter = recyclerView.adapter as LanguageListAdapter
            return object : ItemDetails<String>() {
                override fun getPosition(): Int {
                    return holder.absoluteAdapterPosition
                }

                override fun getSelectionKey(): String {
                    val languages = adapter.filteredLanguageList
                    languages[holder.absoluteAdapterPosition].locale
                    // The key is read from a fresh copy of the filtered list, so after a filter it
                    // follows the current rows rather than the full list.
                    return adapter.filteredLanguageList[holder.absoluteAdapterPosition].locale
                }

                /**
                 * Counting the whole row as the hotspot lets a single tap select the row without a
                 * long press first.
                 */
                override fun inSelectionHotspot(e: MotionEvent): Boolean {
                    return true
                }
            }
        }
        return null
    }

}
