/*
 * Shows a list of image strings in a RecyclerView, one group_image_list row each, and opens a
 * full-screen viewer when an image is tapped. onCreateViewHolder inflates the row binding and
 * wraps it in ViewHolder. onBindViewHolder takes the string at the holder's position, hands it to
 * the binding, and sets a click listener that opens a one-image StfalconImageViewer loaded through
 * Glide. The list is set once in the constructor, so the shown items change only when a new
 * adapter is made.
 */
package com.syvodor.cabo.view.home.chat.group

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syvodor.cabo.R
import com.syvodor.cabo.databinding.GroupImageListBinding
import com.stfalcon.imageviewer.StfalconImageViewer

class SharedImageAdapter(mList: ArrayList<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val mList: List<String>
    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewHolder = holder as ViewHolder
        if (mList.isNotEmpty()) {
            // The holder's absoluteAdapterPosition is used here, not the position argument.
            val img : String = mList[viewHolder.absoluteAdapterPosition]
            viewHolder.rowBinding.image = img
            // Each bind sets a new listener over the old one, so a recycled row opens its current
            // image.
            viewHolder.rowBinding.groupSharedImage.setOnClickListener {
                StfalconImageViewer.Builder<String>(
                    viewHolder.rowBinding.groupSharedImage.context,
                    listOf(img)
                ) { imageView, image ->
                    Glide
                        .with(viewHolder.rowBinding.groupSharedImage)
                        .load(image)
                        .into(imageView)
                }.show()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The cast depends on group_image_list producing a GroupImageListBinding.
        val rowBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.group_image_list, parent, false
        ) as GroupImageListBinding
        return ViewHolder(rowBinding)
    }

    class ViewHolder(val rowBinding: GroupImageListBinding) :
        RecyclerView.ViewHolder(rowBinding.root)

    init {
        this.mList = mList
    }
}
