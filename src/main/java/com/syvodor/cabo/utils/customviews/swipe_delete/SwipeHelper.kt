/*
 * An ItemTouchHelper callback that allows only left swipes and no drags. It attaches itself to the
 * RecyclerView when constructed. Subclasses fill instantiateUnderlayButton, which is called afresh
 * with an empty list both when deciding whether a row may swipe and when a swipe completes. A
 * completed swipe calls the first button's listener with the row's adapter position.
 */
package com.syvodor.cabo.utils.customviews.swipe_delete

import android.app.Activity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipe a row to the left to reach its underlay buttons. The first button of the row answers the
 * swipe; rows that get no button cannot be swiped.
 */
abstract class SwipeHelper(val activity: Activity, val recyclerView: RecyclerView?) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    interface UnderlayButtonClickListener {
        fun onClick(pos: Int)
    }

    class UnderlayButton(val text: String, val clickListener: UnderlayButtonClickListener) {
        /**
         * Only the listener is used when a swipe completes; text is carried for subclasses.
         */
        fun onClick(pos: Int) = clickListener.onClick(pos)
    }

    /**
     * Created with this callback before init runs, and attached there. A null recyclerView passed
     * to attachToRecyclerView leaves the helper unattached.
     */
    val itemTouchHelper = ItemTouchHelper(this)

    init {
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    /**
     * The default adds nothing, so a subclass that does not override it makes every row
     * unswipeable.
     */
    open fun instantiateUnderlayButton(
        viewHolder: RecyclerView.ViewHolder,
        underlayButtons: MutableList<UnderlayButton>
    ) {
    }

    private fun buttonsFor(viewHolder: RecyclerView.ViewHolder): List<UnderlayButton> {
        val buttons = ArrayList<UnderlayButton>()
        instantiateUnderlayButton(viewHolder, buttons)
        return buttons
    }

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Returning 0 turns off swiping for that row; otherwise the LEFT direction from the
        // constructor applies.
        return if (buttonsFor(viewHolder).isEmpty()) 0 else super.getSwipeDirs(recyclerView, viewHolder)
    }

    /**
     * Drag directions are 0, so this is never asked to move rows.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Read before the buttons are built; a row that is no longer bound reports
        // RecyclerView.NO_POSITION (-1).
        val pos = viewHolder.adapterPosition
        val buttons = buttonsFor(viewHolder)
        if (buttons.isEmpty()) {
            // The buttons are rebuilt here and can differ from the ones seen when the swipe began.
            // If the list comes back empty, the row is re-bound so it slides back instead of
            // staying swiped away.
            recyclerView?.adapter?.notifyItemChanged(pos)
        } else {
            buttons[0].onClick(pos)
        }
    }
}
