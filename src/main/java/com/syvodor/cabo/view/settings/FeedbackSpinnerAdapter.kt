/*
 * Spinner adapter whose items are string resource ids; the closed view and every dropdown row
 * reuse the ArrayAdapter row, a TextView from item_feedback_spinner, and replace its text with the
 * resource text for that position.
 */
package com.syvodor.cabo.view.settings

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.syvodor.cabo.R

class FeedbackSpinnerAdapter(context: Context, val list: List<Int>) :
    ArrayAdapter<Int>(
        context,
        R.layout.item_feedback_spinner, list
    ) {
    override fun getCount(): Int {
        return list.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = super.getView(position, convertView, parent)
        var v: TextView = view as TextView
        // ArrayAdapter would show the raw integer via toString, so the text is looked up from the
        // id; the cast requires the row layout's root to be a TextView.
        v.text = context.getText(list[position])
        return v
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val v = super.getDropDownView(position, convertView, parent) as TextView
        v.text = context.getText(list[position])
        return v
    }
}
