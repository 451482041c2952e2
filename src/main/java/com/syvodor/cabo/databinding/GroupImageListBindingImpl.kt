/*
 * Binds one image URL string to a thumbnail inside a ConstraintLayout row. setImage stores the
 * string, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings
 * clears the bits and, if either was set, loads the image with Glide.
 */
package com.syvodor.cabo.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.bumptech.glide.Glide
import com.syvodor.cabo.utils.Utils

import com.syvodor.cabo.R

class GroupImageListBindingImpl : GroupImageListBinding {

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }

    /**
     * Starts at -1 with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    private var mDirtyFlags: Long = -1
    private val mboundView0: ConstraintLayout

    /**
     * mapBindings returns two slots: slot 0 is the root ConstraintLayout and slot 1 is the image
     * view.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            2,
            sIncludes,
            sViewsWithIds
        )
    );

    private constructor(
        bindingComponent: DataBindingComponent?, root: View,
        bindings: Array<Any>
    ) : super(
        bindingComponent,
        root,
        0,
        bindings[1] as ImageView?
    ) {
        this.groupSharedImage.setTag(null)
        this.mboundView0 = bindings[0] as ConstraintLayout
        this.mboundView0.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != (0).toLong()) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Any other variable id returns false and leaves the image unchanged.
        if (8 == variableId) {
            setImage(variable as String?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setImage(Image: String?) {
        this.mImage = Image
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Copies and clears the flags under the lock, so a setImage arriving during binding
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var Image: String? = this.mImage
        // The 0x3 mask covers both a new image (0x1) and a full rebind (0x2).
        if ((dirtyFlags and 0x3L) != (0).toLong()) {
            val groupSharedImage = this.groupSharedImage
            // A null image is checked as an empty string. When the checked URL is empty, nothing
            // loads and the view keeps its previous drawable. Glide receives Image itself, not the
            // value returned by getProperImageUrl.
            if (Utils.getProperImageUrl(Image ?: "").isNotEmpty()) {
                Glide.with(groupSharedImage)
                    .load(Image.toString())
                    .placeholder(R.drawable.chat_image_placeholder)
                    .into(groupSharedImage)
            }

        }
    }

}
