/*
 * Binds one contact-sync friend row. Setters store the friend, position or click callback, set a
 * bit in mDirtyFlags and request a rebind; executeBindings then takes and clears those bits and
 * updates only the views they cover. Listeners are attached on a full rebind, and clicks reach
 * _internalCallbackOnClick, which reads the current fields at click time. Setters and
 * executeBindings share the flag word, so each change to it happens inside synchronized(this).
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
import com.syvodor.cabo.data.entities.friend_list.ContactSyncFriend
import com.syvodor.cabo.generated.callback.OnClickListener
import com.syvodor.cabo.utils.OnListItemClickListener
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.utils.loadImage
import de.hdodenhof.circleimageview.CircleImageView
import com.syvodor.cabo.R

class RowCaboFriendListBindingImpl : RowCaboFriendListBinding, OnClickListener.Listener {
    
    /**
     * Bits: 0x1 friend, 0x2 position, 0x8 callback, 0x10 full rebind. Starting at -1 sets every
     * bit, so work is reported pending before invalidateAll narrows it to 0x10.
     */
    private var mDirtyFlags = -1L
    
    private val mCallback19: View.OnClickListener
    private val mCallback20: View.OnClickListener
    
    /**
     * mapBindings fills a 10-slot array with the row's views, placing the views found by id
     * through sViewsWithIds; the private constructor casts each slot for the superclass.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                    bindingComponent,
                    root,
                    10,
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
                bindings[9] as TextView?,
                bindings[5] as ImageView?,
                bindings[8] as ImageView?,
                bindings[7] as View?,
                bindings[1] as CircleImageView?,
                bindings[6] as RelativeLayout?,
                bindings[0] as ConstraintLayout?,
                bindings[2] as AppCompatTextView?,
                bindings[4] as AppCompatTextView?,
                bindings[3] as AppCompatTextView?
            ) {
        chatButton.setTag(null)
        ivDp.setTag(null)
        topContainer.setTag(null)
        tvFriendName.setTag(null)
        tvLanguageOrInvite.setTag(null)
        tvScreenName.setTag(null)
        setRootTag(root)
        // listeners
        mCallback19 = OnClickListener(this, 1)
        mCallback20 = OnClickListener(this, 2)
        // Runs after both callbacks exist, because the first executeBindings attaches them to the
        // views.
        invalidateAll()
    }
    
    override fun invalidateAll() {
        synchronized(this) {
            // Assignment rather than or: any pending partial bits are replaced by 0x10, which
            // covers both listener attachment and the friend views.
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
     * Unknown ids return false so the caller knows the value was not taken; a value of the wrong
     * type fails the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (5 == variableId) {
            setFriend(variable as ContactSyncFriend?)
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
    
    override fun setFriend(Friend: ContactSyncFriend?) {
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
     * No flag is set and no rebind is requested, and executeBindings never reads mUtils, so this
     * call alone leaves the row unchanged.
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
        var FriendPrimaryLanguage: String? = null
        var dirtyFlags: Long = 0
        synchronized(this) {
            // Copying and clearing in one locked step means a setter that runs during the rest of
            // this pass sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val Friend = mFriend
        // True for a friend change (0x1) or a full rebind (0x10). Example: setFriend after the
        // first pass leaves 0x1, which passes here but fails the 0x10 test below, so the texts
        // refresh without reattaching listeners. Position and callback bits match no branch,
        // because clicks read those fields directly.
        val callbackRegister = dirtyFlags and 0x11L != 0L
        if (callbackRegister) {
            if (Friend != null) {
                FriendImageName = Friend.imageName
                Frienddp = Friend.screenName
                FriendPrimaryLanguage = Friend.primaryLanguage
            }
        }
        if (dirtyFlags and 0x10L != 0L) {
            this.chatButton.setOnClickListener(mCallback20)
            this.topContainer.setOnClickListener(mCallback19)
        }
        if (callbackRegister) {
            loadImage(this.ivDp, FriendImageName)
            // Full name only when isLastNamePrivate is the string "false": first "A" and last "B"
            // give "A B", while "true", null or anything else gives "A".
            this.tvFriendName.setText(
                if (Friend!!.isLastNamePrivate == "false") Friend.firstName + " " + Friend.lastName else Friend.firstName
            )
            this.tvLanguageOrInvite.setText(
                Utils.getLanguageMapWithCode(
                    this.tvLanguageOrInvite.getContext(),
                    FriendPrimaryLanguage!!
                ).displayName
            )
            TextViewBindingAdapter.setText(this.tvScreenName, Frienddp)
        }
    }
    // Listener Stub Implementations
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // localize variables for thread safety
        val Friend = mFriend
        val Position = mPosition
        val CallBack = mCallBack
        // Source 1 is topContainer and passes the stored position; source 2 is chatButton and
        // passes the literal 10 instead. With no callback a click does nothing.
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
         * Gives slots 6 to 9 to the views reached by id; sIncludes is null because the row
         * includes no other layouts.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()
        
        init {
            sViewsWithIds.put(R.id.pathRelative, 6)
            sViewsWithIds.put(R.id.ivPaymentStatus, 7)
            sViewsWithIds.put(R.id.tvFreeCallButton, 8)
            sViewsWithIds.put(R.id.tvActiveStatus, 9)
        }
    }
    
}
