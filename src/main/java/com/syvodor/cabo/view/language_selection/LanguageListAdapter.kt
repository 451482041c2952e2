/*
 * Shows flag rows for languages, filterable by display-name prefix and tied to a SelectionTracker
 * keyed by locale. The full list mLanguages stays fixed, while filtering swaps filteredLanguages.
 * That list backs item count, binding and the filteredLanguageList copy read by the key provider
 * and the details lookup. When needToHideSelectionIcon is set and a bound row is selected, binding
 * saves that language through the bottom sheet's view model, passes it to the sheet's callback and
 * dismisses the sheet.
 */
package com.syvodor.cabo.view.language_selection

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.LanguageMap
import com.syvodor.cabo.databinding.RowLanguagesWithFlagBinding
import com.syvodor.cabo.view.home.translation.LanguageSelectionBottomSheet
import java.util.Locale

class LanguageListAdapter(val mLanguages: List<LanguageMap>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    Filterable {
    var needToHideSelectionIcon: Boolean = false
    var mSelectedLanguageCallBack: LanguageSelectionBottomSheet? = null
    /**
     * Working list shown by the adapter; it starts as every language and is replaced whenever a
     * filter result is published.
     */
    private var filteredLanguages = mLanguages.toMutableList()
    /**
     * Returns a snapshot copy, so readers outside the adapter cannot change the rows being shown.
     */
    val filteredLanguageList: List<LanguageMap>
        get() = filteredLanguages.toList()

    /**
     * Assigned from outside after construction; while it is null, binding leaves each language's
     * isSelected as it was.
     */
    var tracker: SelectionTracker<String>? = null

    inner class LanguageListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowLanguagesWithFlagBinding? = DataBindingUtil.bind(itemView)
    }

    init {
        setHasStableIds(true)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                // Drops leading and trailing characters whose code is at most that of a space,
                // such as whitespace and control characters.
                val charString = charSequence.toString().trim { it <= ' ' }
                // An empty or all-blank query restores the full list.
                val result = if (charString.isEmpty()) {
                    mLanguages.toMutableList()
                } else {
                    // Case-insensitive prefix match in the default locale: the query "fr" keeps
                    // "French" but drops "Old French".
                    mLanguages.filter { it.displayName.lowercase(Locale.getDefault()).startsWith(charString.lowercase(Locale.getDefault())) }.toMutableList() as ArrayList<LanguageMap>
                }
                return FilterResults().apply {
                    values = result
                }
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Swaps in the filtered list and redraws everything, since any number of rows may
                // have appeared or vanished.
                filteredLanguages = filterResults.values as ArrayList<LanguageMap>
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return filteredLanguages.size
    }

    /**
     * Ids equal the current positions, so after filtering the same id can point to a different
     * language. For example, if "ge" leaves only German, German gets id 0.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder as LanguageListViewHolder
        val language: LanguageMap = filteredLanguages[position]
        tracker?.let {
            // Copies the tracker's state onto the shared LanguageMap object so the layout binding
            // can show it.
            language.isSelected = it.isSelected(language.locale)
            language.locale
            // In this mode a selection acts as an immediate choice instead of a toggle shown to
            // the user.
            if (needToHideSelectionIcon) {
                if (language.isSelected == true) {
                    mSelectedLanguageCallBack?.let {
                        val languageSelected = filteredLanguages[row.absoluteAdapterPosition]
                        // The sheet's static title decides whether the choice is saved as the
                        // source side or the target side.
                        if (LanguageSelectionBottomSheet.title == it.getString(R.string.source_language)) {
                            it.viewModel.saveSourceLanguage(languageSelected.languageCode, languageSelected.displayName)
                        } else
                            it.viewModel.saveTargetLanguage(languageSelected.languageCode, languageSelected.displayName)
                        it.callback?.callbackMethod("", languageSelected)
                        it.dismiss()
                    }
                }
                // In this mode the selection icon stays hidden whether or not the row is selected.
                row.binding?.ivSelected?.visibility = View.INVISIBLE
            }
        }
        // Set last, so the binding sees the isSelected value written above.
        row.binding?.language = language
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_languages_with_flag, parent, false)
        return LanguageListViewHolder(itemView)
    }
}
