/*
 * Binds one friends-list row whose look depends on Friend.relation. The relation code picks which
 * of three status images is visible, what chatOrInviteButton says and whether it shows. Setters
 * for the friend and callback set bits in mDirtyFlags under the lock and request a rebind;
 * executeBindings takes and clears those bits, derives visibilities from the relation, attaches
 * listeners on a full rebind and applies the results. Clicks on topLayer and on the button both
 * reach the callback with the current friend and 0.
 */
package com.syvodor.cabo.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.generated.callback.OnClickListener
import com.syvodor.cabo.utils.OnListItemClickListener
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.utils.loadImageWithTextDrawable
import de.hdodenhof.circleimageview.CircleImageView
import com.syvodor.cabo.R

class RowFriendsListBindingImpl : RowFriendsListBinding, OnClickListener.Listener {
    
    /**
     * Bits: 0x1 friend, 0x4 callback, 0x8 full rebind; -1 marks everything pending until
     * invalidateAll narrows it to 0x8.
     */
    private var mDirtyFlags = -1L
    /**
     * The status images in slots 3 and 4 are not passed to the superclass constructor, so this
     * class keeps its own references to them in order to set their visibility.
     */
    private val mboundView3: ImageView
    private val mboundView4: ImageView
    private val mCallback23: View.OnClickListener
    private val mCallback22: View.OnClickListener
    
    /**
     * mapBindings fills an 11-slot array, slots 0 to 10, with the row's views; the private
     * constructor casts each slot to its view type.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                    bindingComponent,
                    root,
                    11,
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
                bindings[5] as Button?,
                bindings[10] as View?,
                bindings[2] as ImageView?,
                bindings[1] as CircleImageView?,
                bindings[6] as RelativeLayout?,
                bindings[0] as ConstraintLayout?,
                bindings[7] as AppCompatTextView?,
                bindings[9] as AppCompatTextView?,
                bindings[8] as AppCompatTextView?
            ) {
        chatOrInviteButton.setTag(null)
        ivCaboUser.setTag(null)
        ivDp.setTag(null)
        mboundView3 = bindings[3] as ImageView
        mboundView3.setTag(null)
        mboundView4 = bindings[4] as ImageView
        mboundView4.setTag(null)
        topLayer.setTag(null)
        setRootTag(root)
        // listeners
        mCallback23 = OnClickListener(this, 2)
        mCallback22 = OnClickListener(this, 1)
        // Runs after both callbacks exist, because the first pass attaches them.
        invalidateAll()
    }
    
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
    
    /**
     * This row has no position variable: id 15 is not handled and returns false, as does any other
     * unknown id.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (5 == variableId) {
            setFriend(variable as Friend?)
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
    
    /**
     * No flag and no rebind, and executeBindings never reads mUtils, so this call leaves the row
     * unchanged.
     */
    override fun setUtils(Utils: Utils?) {
        this.mUtils = Utils
    }
    
    override fun setCallBack(CallBack: OnListItemClickListener?) {
        this.mCallBack = CallBack
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }
    
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
    
    override fun executeBindings() {
        var IntegerRelation: Int? = null
        var strIntegerRelation: String? = null
        var ivCaboUserVisibility = 0
        var mboundView3Visibility = 0
        var mboundView4Visibility = 0
        var dirtyFlags: Long = 0
        synchronized(this) {
            // Copying and zeroing together under the lock means a setter running later in this
            // pass sets new bits and causes another pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val Friend = mFriend
        // True for a friend change (0x1) or a full rebind (0x8). A callback change (0x4) alone
        // redraws nothing, because the click handler reads mCallBack at click time.
        val callbackRegister = dirtyFlags and 0x9L != 0L
        if (callbackRegister) {
            if (Friend != null) {
                IntegerRelation = Friend.relation
            }
            if (IntegerRelation != null) {
                strIntegerRelation = IntegerRelation.toString()
            }
            // safeUnbox turns a null relation into 0, so a missing friend or relation makes all
            // three tests false.
            val isRelation2 = ViewDataBinding.safeUnbox(IntegerRelation) == 2
            val isRelation4 = ViewDataBinding.safeUnbox(IntegerRelation) == 4
            val isRelation5 = ViewDataBinding.safeUnbox(IntegerRelation) == 5
            if (callbackRegister) {
                if (isRelation2) {
                    dirtyFlags = dirtyFlags or 0x20L
                } else {
                    dirtyFlags = dirtyFlags or 0x10L
                }
            }
            if (dirtyFlags and 0x9L != 0L) {
                if (isRelation4) {
                    dirtyFlags = dirtyFlags or 0x200L
                } else {
                    dirtyFlags = dirtyFlags or 0x100L
                }
            }
            if (dirtyFlags and 0x9L != 0L) {
                if (isRelation5) {
                    dirtyFlags = dirtyFlags or 0x80L
                } else {
                    dirtyFlags = dirtyFlags or 0x40L
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE. Example: relation 5 shows mboundView3 and
            // hides ivCaboUser and mboundView4, while relation 1 or null hides all three.
            ivCaboUserVisibility = if (isRelation2) 0 else 8
            mboundView3Visibility = if (isRelation5) 0 else 8
            mboundView4Visibility = if (isRelation4) 0 else 8
        }
        // Only a full rebind attaches listeners: mCallback23 to the button and mCallback22 to
        // topLayer.
        if (dirtyFlags and 0x8L != 0L) {
            this.chatOrInviteButton.setOnClickListener(mCallback23)
            this.topLayer.setOnClickListener(mCallback22)
        }
        if (dirtyFlags and 0x9L != 0L) {
            ivCaboUser.setVisibility(ivCaboUserVisibility)
            // Receives the whole friend, which may be null.
            loadImageWithTextDrawable(this.ivDp, Friend)
            this.mboundView3.setVisibility(mboundView3Visibility)
            this.mboundView4.setVisibility(mboundView4Visibility)
            // The relation is read back from its string form, and null falls to the last branch.
            // Relation 2 and any unmatched value both set send_string but leave the button
            // INVISIBLE, which still keeps its layout space; 5 sets invite_string and 4 sets
            // requested_string, both with the button VISIBLE.
            if (strIntegerRelation != null && strIntegerRelation.toInt() == 2) {
                this.chatOrInviteButton.setText(
                    this.chatOrInviteButton
                        .getContext()
                        .getString(R.string.send_string)
                )
                this.chatOrInviteButton.setVisibility(View.INVISIBLE)
            } else if (strIntegerRelation != null && strIntegerRelation.toInt() == 5) {
                this.chatOrInviteButton.setText(
                    this.chatOrInviteButton
                        .getContext()
                        .getString(R.string.invite_string)
                )
                this.chatOrInviteButton.setVisibility(View.VISIBLE)
            } else if (strIntegerRelation != null && strIntegerRelation.toInt() == 4) {
                this.chatOrInviteButton.setText(
                    this.chatOrInviteButton
                        .getContext()
                        .getString(R.string.requested_string)
                )
                this.chatOrInviteButton.setVisibility(View.VISIBLE)
            } else {
                this.chatOrInviteButton.setText(
                    this.chatOrInviteButton
                        .getContext()
                        .getString(R.string.send_string)
                )
                this.chatOrInviteButton.setVisibility(View.INVISIBLE)
            }
        }
    }
    // Listener Stub Implementations
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // localize variables for thread safety
        val Friend = mFriend
        val CallBack = mCallBack
        // Both sources pass 0 as the third argument, so the listener can tell topLayer (source 1)
        // from the button (source 2) only by the clicked view in callbackArg_0.
        when (sourceId) {
            1 -> if (CallBack != null) {
                CallBack.onListItemClick(Friend, callbackArg_0, 0)
            }
            2 -> if (CallBack != null) {
                CallBack.onListItemClick(Friend, callbackArg_0, 0)
            }
        }
    }
    
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Slots 6 to 10 hold the views reached by id; the row includes no other layouts.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()
        
        init {
            sViewsWithIds.put(R.id.pathRelative, 6)
            sViewsWithIds.put(R.id.tvInviteTime, 7)
            sViewsWithIds.put(R.id.tvLastMessage, 8)
            sViewsWithIds.put(R.id.tvName, 9)
            sViewsWithIds.put(R.id.ivPaymentStatus, 10)
        }
    }
    
}
