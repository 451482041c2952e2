/*
 * Handles a pick in the feedback category popup. The picked entry is a string resource id; its
 * English text is stored on the fragment for the mail subject, the shown text goes to the category
 * label, and the popup closes.
 */
package com.syvodor.cabo.view.settings

import android.util.DisplayMetrics
import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import androidx.appcompat.widget.ListPopupWindow

import java.util.Locale

import android.content.res.Resources

class FeedbackCategoryItemClickListener(
    private val fragment: FeedbackFragment,
    private val list: List<*>,
    private val window: ListPopupWindow
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, itemId: Long) {
        // Every entry of list must be an Int resource id, and position indexes it directly.
        val id = (list[position] as Int)
        val context = fragment.requireContext()

        // Resolve the category string in English, then restore the current locale
        val resources = context.resources
        val configuration = resources.configuration
        val currentLocale = configuration.locale
        val englishConfiguration = context.resources.configuration
        englishConfiguration.locale = Locale("en")
        val metrics = DisplayMetrics()
        // Resources built with the English configuration resolve id to its English text, whatever
        // the device language.
        val category = Resources(context.assets, metrics, englishConfiguration).getString(id)
        configuration.locale = currentLocale
        // Puts back the locale read before the switch.
        resources.updateConfiguration(configuration, null)

        fragment.selectedCategory = category
        fragment.binding?.tvSelectedCategory?.text = (view as TextView).text.toString()
        window.dismiss()
    }
}
