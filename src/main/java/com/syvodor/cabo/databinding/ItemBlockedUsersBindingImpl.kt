/*
 * Binds one blocked-user row to a Friend, showing its image, display name and language name.
 * Clicks on the unblock button go to an OnListItemClickListener along with the row index. Each
 * setter stores its value, sets its bit in mDirtyFlags and requests a rebind; executeBindings
 * takes and clears the bits under the lock and redraws only what they call for. invalidateAll, run
 * from the init block, forces the first full pass, which is the only one that attaches the button
 * listener.
 */
package com.syvodor.cabo.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.generated.callback.OnClickListener
import com.syvodor.cabo.utils.OnListItemClickListener
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.utils.loadImage
import com.syvodor.cabo.view.home.chat.requests.setLanguageName

import de.hdodenhof.circleimageview.CircleImageView

open class ItemBlockedUsersBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<out Any?>)
    : ItemBlockedUsersBinding(bindingComponent, root, 0, bindings[4] as Button, bindings[1] as CircleImageView,
        bindings[2] as TextView, bindings[3] as TextView), OnClickListener.Listener {
    /**
     * Bits: 0x1 means index, 0x2 means data, 0x4 means callback, 0x8 means full invalidation.
     */
    private var mDirtyFlags: Long = -1
    @NonNull
    private val mboundView0: ConstraintLayout
    private val mCallback5: OnClickListener

    /**
     * invalidateAll must run after mCallback5 is created, because the first executeBindings
     * attaches it.
     */
    init {
        this.buttonUnblock.setTag(null)
        this.img.setTag(null)
        this.languageTV.setTag(null)
        this.mboundView0 = bindings[0] as ConstraintLayout
        this.mboundView0.setTag(null)
        this.usernameTV.setTag(null)
        this.setRootTag(root)
        // listeners
        mCallback5 = OnClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Maps 5 view slots from the root: the root layout and the four views passed to the base
     * class.
     */
    constructor(bindingComponent: DataBindingComponent?, @NonNull root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds))

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (9 == variableId) {
            setIndex(variable as Int?)
        } else if (2 == variableId) {
            setData(variable as Friend?)
        } else if (1 == variableId) {
            setCallBack(variable as OnListItemClickListener?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Index and callback changes redraw nothing, because executeBindings never tests 0x1 or 0x4;
     * both values are read only when the button is clicked.
     */
    override fun setIndex(Index: Int?) {
        mIndex = Index
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(9)
        super.requestRebind()
    }

    override fun setData(Data: Friend?) {
        mData = Data
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    override fun setCallBack(CallBack: OnListItemClickListener?) {
        mCallBack = CallBack
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    /**
     * Overwrites any pending bits; 0x8 alone both redraws the data and attaches the listener.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // remove pending rebind
        synchronized(this) {
            // Taking and clearing the flags under the lock lets setters called during drawing
            // queue a later pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var imageName: String? = null
        var primaryLanguage: String? = null
        val data = mData
        // 0xa is data (0x2) or full invalidation (0x8); with null data, the image name and
        // language stay null.
        if (dirtyFlags and 0xaL != 0L && data != null) {
            imageName = data.imageName
            primaryLanguage = data.primaryLanguage
        }

        if (dirtyFlags and 0xaL != 0L) {
            loadImage(img, imageName)
            // languageTV receives the friend's display name and usernameTV receives the language
            // name; a null language is passed as an empty string.
            languageTV.setText(Utils.getDisplayName(data))
            setLanguageName(usernameTV, primaryLanguage ?: "")
        }

        if (dirtyFlags and 0x8L != 0L) {
            buttonUnblock.setOnClickListener(mCallback5)
        }
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        val callBackData = mData
        val index  = mIndex
        val callBack = mCallBack
        if (callBack != null) {
            // The index must be set before a click, because a null index throws at the !! check;
            // the current data and the clicked view are passed along with it.
            callBack.onListItemClick(callBackData, callbackArg, (index)!!)
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * No id-only views are mapped, so the binding array holds only the root and the four views
         * passed to the base class.
         */
        private val sViewsWithIds: SparseIntArray? = null
    }
}
