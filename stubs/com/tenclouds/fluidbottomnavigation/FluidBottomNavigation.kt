package com.tenclouds.fluidbottomnavigation

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Stand-in for com.tenclouds:fluid-bottom-navigation (not served): a row of tabs, one selected.
 * Members as its callers use them: items, onTabSelectedListener, selectTab, selectedTabPosition.
 */
class FluidBottomNavigation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Position of the selected tab; 0 before any selection. */
    var selectedTabPosition: Int = 0
        private set

    var onTabSelectedListener: OnTabSelectedListener? = null

    /** The tabs, in order; setting them rebuilds the row and selects the first tab. */
    var items: List<FluidBottomNavigationItem> = emptyList()
        set(value) {
            field = value
            removeAllViews()
            value.forEachIndexed { position, item ->
                val tab = TextView(context)
                tab.text = item.title
                tab.gravity = Gravity.CENTER
                tab.setPadding(0, 24, 0, 24)
                tab.setCompoundDrawablesWithIntrinsicBounds(null, item.drawable, null, null)
                tab.setOnClickListener { selectTab(position) }
                addView(tab, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
            selectedTabPosition = 0
            showSelection()
        }

    init {
        orientation = HORIZONTAL
    }

    /** Selects the tab and tells the listener, as a tap on it does. */
    fun selectTab(position: Int) {
        if (position < 0 || position >= items.size) return
        selectedTabPosition = position
        showSelection()
        onTabSelectedListener?.onTabSelected(position)
    }

    /**
     * Selection shows only as the selected state and bold text; the library animates the chosen
     * tab instead.
     */
    private fun showSelection() {
        for (i in 0 until childCount) {
            val tab = getChildAt(i) as TextView
            tab.isSelected = i == selectedTabPosition
            tab.setTypeface(null, if (i == selectedTabPosition) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}

/** One tab: its title and icon. */
data class FluidBottomNavigationItem(val title: String, val drawable: Drawable? = null)

interface OnTabSelectedListener {
    fun onTabSelected(position: Int)
}
