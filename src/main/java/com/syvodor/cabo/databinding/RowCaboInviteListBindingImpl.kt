/*
 * Binds one invite row from a Friend: the image name loads into ivDp, the phone number becomes
 * tvScreenName's text and the names fill tvFriendName. Setters record changes as bits in
 * mDirtyFlags under the object lock and request a rebind; executeBindings takes and clears the
 * bits and redraws only what they cover. Both click listeners end in _internalCallbackOnClick,
 * which reads the friend, position and callback when the click happens.
 */
package com.syvodor.cabo.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.generated.callback.OnClickListener
import com.syvodor.cabo.utils.OnListItemClickListener
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.utils.loadImage
import de.hdodenhof.circleimageview.CircleImageView
import com.syvodor.cabo.R

class RowCaboInviteListBindingImpl : RowCaboInviteListBinding, OnClickListener.Listener {
    
    /**
     * Bits: 0x1 friend, 0x2 position, 0x8 callback, 0x10 full rebind; -1 keeps everything pending
     * until invalidateAll runs.
     */
    private var mDirtyFlags = -1L
    
    private val mCallback27: View.OnClickListener
    private val mCallback28: View.OnClickListener
    
    /**
     * mapBindings collects the row's views into a 9-slot array, using sViewsWithIds for the views
     * found by id; the private constructor casts the slots.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                    bindingComponent,
                    root,
                    9,
                    sIncludes,
                    sViewsWithIds
                )
            )
    
    private constructor(
        bindingComponent: DataBindingComponent?, root: View,
        bindings: Array<Any?>
    ) :
            super(
                bindingComponent,
                root,
                0,
                bindings[8] as TextView?,
                bindings[4] as ImageView?,
                bindings[7] as ImageView?,
                bindings[6] as View?,
                bindings[1] as CircleImageView?,
                bindings[5] as RelativeLayout?,
                bindings[0] as ConstraintLayout?,
                bindings[2] as AppCompatTextView?,
                bindings[3] as AppCompatTextView?
            ) {
        chatButton.setTag(null)
        ivDp.setTag(null)
        topContainer.setTag(null)
        tvFriendName.setTag(null)
        tvScreenName.setTag(null)
        setRootTag(root)
        // listeners
        mCallback27 = OnClickListener(this, 1)
        mCallback28 = OnClickListener(this, 2)
        // Called only once both callbacks are built, since the first pass attaches them.
        invalidateAll()
    }
    
    override fun invalidateAll() {
        synchronized(this) {
            // Replaces rather than merges the bits, so one full pass covers the listeners and all
            // friend views.
            mDirtyFlags = 0x10L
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
    
    /**
     * Uses the same variable ids as the contact-sync row; an unmatched id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (5 == variableId) {
            setFriend(variable as Friend?)
        } else if (15 == variableId) {
            setPosition(variable as Int?)
        } else if (17 == variableId) {
            setUtils(variable as Utils?)
        } else if (1 == variableId) {
            setCallBack(variable as OnListItemClickListener?)
        } else {
            variableSet = false
        }
        return variableSet
    }
    
    override fun setFriend(Friend: Friend?) {
        this.mFriend = Friend
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(5)
        super.requestRebind()
    }
    
    override fun setPosition(Position: Int?) {
        this.mPosition = Position
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(15)
        super.requestRebind()
    }
    
    /**
     * Sets no flag and requests no rebind, and executeBindings never reads mUtils, so this call
     * has no visible effect.
     */
    override fun setUtils(Utils: Utils?) {
        this.mUtils = Utils
    }
    
    override fun setCallBack(CallBack: OnListItemClickListener?) {
        this.mCallBack = CallBack
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }
    
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
    
    override fun executeBindings() {
        var FriendImageName: String? = null
        var Frienddp: String? = null
        var dirtyFlags: Long = 0
        synchronized(this) {
            // The flags are taken and zeroed under one lock, so changes made later in this pass
            // set new bits and trigger another pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val Friend = mFriend
        // True for a friend change (0x1) or a full rebind (0x10). Example: after the first pass,
        // setPosition leaves 0x2, so nothing is redrawn, since the click handler reads mPosition
        // itself.
        val callbackRegister = dirtyFlags and 0x11L != 0L
        if (callbackRegister) {
            if (Friend != null) {
                // FriendImageName holds the phone number, shown in tvScreenName, and Frienddp
                // holds the image name loaded into ivDp; with no friend both stay null.
                FriendImageName = Friend.phoneNumber
                Frienddp = Friend.imageName
            }
        }
        if (dirtyFlags and 0x10L != 0L) {
            // Only a full rebind attaches listeners: mCallback27 to topContainer and mCallback28
            // to chatButton.
            this.chatButton.setOnClickListener(mCallback28)
            this.topContainer.setOnClickListener(mCallback27)
        }
        if (callbackRegister) {
            loadImage(this.ivDp, Frienddp)
            // With no friend the name is left empty. First and last name are always joined with a
            // space, with no privacy check.
            this.tvFriendName.setText(if (Friend != null) Friend.firstName + " " + Friend.lastName else "")
            TextViewBindingAdapter.setText(this.tvScreenName, FriendImageName)
        }
    }
    // Listener Stub Implementations
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // localize variables for thread safety
        val Friend = mFriend
        val Position = mPosition
        val CallBack = mCallBack
        // Source 1 (topContainer) passes the stored position and source 2 (chatButton) passes the
        // literal 10; a null callback ignores the click.
        when (sourceId) {
            1 -> if (CallBack != null) {
                CallBack.onListItemClick(Friend, callbackArg_0, Position)
            }
            2 -> if (CallBack != null) {
                CallBack.onListItemClick(Friend, callbackArg_0, 10)
            }
        }
    }
    
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Slots 5 to 8 hold the views found by id; there are no included layouts.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()
        
        init {
            sViewsWithIds.put(R.id.pathRelative, 5)
            sViewsWithIds.put(R.id.ivPaymentStatus, 6)
            sViewsWithIds.put(R.id.tvFreeCallButton, 7)
            sViewsWithIds.put(R.id.tvActiveStatus, 8)
        }
    }
    
}
