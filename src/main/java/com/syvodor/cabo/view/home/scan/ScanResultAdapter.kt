/*
 * Data-bound RecyclerView adapter showing each Friend in data as an item_horizontal_scan_result
 * row. onCreateViewHolder inflates the binding into a ScanViewHolder, and onBindViewHolder sets
 * the row's friend, the shared click callback and the language display name.
 */
package com.syvodor.cabo.view.home.scan

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.databinding.ItemHorizontalScanResultBinding
import com.syvodor.cabo.utils.OnListItemClickListener
import com.syvodor.cabo.utils.Utils

class ScanResultAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter makes no notify calls itself, so whoever changes this list must signal the
     * change.
     */
    var data: MutableList<Friend> = ArrayList(1)
    /**
     * lateinit, so it must be assigned before the first row is bound or binding throws.
     */
    lateinit var onClick: OnListItemClickListener

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (this.data.isNotEmpty()) {
            (holder as ScanViewHolder).rowBinding.data = data[position]
            holder.rowBinding.callBack = this.onClick
            // primaryLanguage is force-unwrapped, but an unknown code only leaves the text null.
            holder.rowBinding.userLanguageTextView.text = Utils.getLanguageMapWithCode(
                holder.rowBinding.userLanguageTextView.context, data[position].primaryLanguage!!
            )?.displayName
        }
    }

    override fun getItemCount(): Int = this.data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ScanViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_horizontal_scan_result,
                parent,
                false
            ) as ItemHorizontalScanResultBinding
        )
    }
    class ScanViewHolder(val rowBinding: ItemHorizontalScanResultBinding) : RecyclerView.ViewHolder(rowBinding.root)
}
