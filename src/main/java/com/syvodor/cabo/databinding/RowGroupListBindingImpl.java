/*
 * Binds one group-list row to a Friend, a position and an OnListItemClickListener. Each setter
 * stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits. Only the friend bit or the initial bit (mask 0x11) makes it recompute the
 * avatar and the visibility of three icons from friend.relation. Two OnClickListener instances
 * carry ids 1 and 2 and route clicks into _internalCallbackOnClick, which reads the current fields
 * at click time and passes them to the callback. The listeners are attached only on a pass that
 * sees the invalidate bit 0x10.
 */
package com.syvodor.cabo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvodor.cabo.data.entities.Friend;
import com.syvodor.cabo.utils.BindingAdapterKt;
import com.syvodor.cabo.utils.OnListItemClickListener;
import com.syvodor.cabo.utils.Utils;

import com.syvodor.cabo.R;

public class RowGroupListBindingImpl extends RowGroupListBinding implements com.syvodor.cabo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views that have ids but no public role in binding go into fixed slots 7 to 12 of the
        // bindings array. Slots 0 to 6 are filled from the layout's binding tags.
        sViewsWithIds.put(R.id.pathRelative, 7);
        sViewsWithIds.put(R.id.tvFriendName, 8);
        sViewsWithIds.put(R.id.tvScreenName, 9);
        sViewsWithIds.put(R.id.tvLanguageOrInvite, 10);
        sViewsWithIds.put(R.id.divider2, 11);
        sViewsWithIds.put(R.id.changeRole, 12);
    }
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback34;

    public RowGroupListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 13 slots, one per view, and the private constructor hands
        // those views to the superclass by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RowGroupListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.chatButton.setTag(null);
        this.chatOrInviteButton.setTag(null);
        this.ivCaboUser.setTag(null);
        this.ivDp.setTag(null);
        // Slots 3 and 4 have no field in the superclass, so they are kept here for executeBindings
        // to show or hide.
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.topContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new com.syvodor.cabo.generated.callback.OnClickListener(this, 2);
        // Id 1 belongs to the chat-or-invite button and id 2 to the chat button created just
        // above. Both forward to this instance, and the id picks the branch in
        // _internalCallbackOnClick.
        mCallback34 = new com.syvodor.cabo.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass; it replaces the all-ones starting value of mDirtyFlags
        // with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x10 alone makes executeBindings attach the click
                // listeners, and because it lies inside mask 0x11 it also redraws the friend
                // views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the setters and executeBindings use, so a bit set by a
        // setter on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is matched against a binding variable id. An unknown id returns false and
        // changes no field, and a value of the wrong type makes the cast throw ClassCastException.
        if (5 == variableId) {
            setFriend((com.syvodor.cabo.data.entities.Friend) variable);
        }
        else if (15 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (17 == variableId) {
            setUtils((com.syvodor.cabo.utils.Utils) variable);
        }
        else if (1 == variableId) {
            setCallBack((com.syvodor.cabo.utils.OnListItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFriend(@Nullable Friend Friend) {
        // Bit 0x1 makes the next pass redraw the avatar and the icon visibility.
        this.mFriend = Friend;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setPosition(@Nullable Integer Position) {
        // Bit 0x2 is recorded, but executeBindings tests no mask that contains it. The position
        // reaches the listener only when the chat-or-invite button is clicked.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setUtils(@Nullable Utils Utils) {
        // Only stores the value: no dirty bit, notification or rebind follows, and executeBindings
        // does not read mUtils.
        this.mUtils = Utils;
    }
    public void setCallBack(@Nullable OnListItemClickListener CallBack) {
        // Bit 0x8 changes no view, because clicks read mCallBack at the moment they happen.
        this.mCallBack = CallBack;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so this always reports no
        // change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so setter calls made during this
            // pass leave fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int relationCaboUserVisibility = 0;
        int relationNicknameModeVisibility = 0;
        int relationFourVisibility = 0;
        java.lang.Integer friendRelation = null;
        com.syvodor.cabo.data.entities.Friend friend = mFriend;
        boolean relationCaboUser = false;
        int relation = 0;
        boolean relationFour = false;
        boolean relationNicknameMode = false;

        // Runs when the friend changed (0x1) or after a full invalidate (0x10).
        if ((dirtyFlags & 0x11L) != 0) {
                if (friend != null) {
                    // read friend.relation
                    friendRelation = friend.getRelation();
                }

                // A null friend or a null relation unboxes to 0, which leaves all three icons
                // GONE. For example, relation 4 makes only relationFour true, so only mboundView4
                // becomes VISIBLE.
                relation = androidx.databinding.ViewDataBinding.safeUnbox(friendRelation);
                relationCaboUser = relation == 2;
                relationFour = relation == 4;
                relationNicknameMode = relation == 5;
            if((dirtyFlags & 0x11L) != 0) {
                if(relationCaboUser) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(relationFour) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(relationNicknameMode) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            relationCaboUserVisibility = relationCaboUser ? android.view.View.VISIBLE : android.view.View.GONE;
            relationFourVisibility = relationFour ? android.view.View.VISIBLE : android.view.View.GONE;
            relationNicknameModeVisibility = relationNicknameMode ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // The listener objects never change, so later friend updates leave the attached listeners
        // as they are.
        if ((dirtyFlags & 0x10L) != 0) {
            this.chatButton.setOnClickListener(mCallback35);
            this.chatOrInviteButton.setOnClickListener(mCallback34);
        }

        if ((dirtyFlags & 0x11L) != 0) {
            this.ivCaboUser.setVisibility(relationCaboUserVisibility);
            // The friend is passed even when it is null.
            BindingAdapterKt.loadImageWithTextDrawable(this.ivDp, friend);
            this.mboundView3.setVisibility(relationNicknameModeVisibility);
            this.mboundView4.setVisibility(relationFourVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener was given in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syvodor.cabo.data.entities.Friend friend = mFriend;
                // The friend and position are read at click time, so values set after the last
                // binding pass are still delivered.
                java.lang.Integer position = mPosition;
                boolean callBackJavaLangObjectNull = false;
                com.syvodor.cabo.utils.OnListItemClickListener callBack = mCallBack;

                callBackJavaLangObjectNull = (callBack) != (null);
                if (callBackJavaLangObjectNull) {
                    // callbackArg_0 is the clicked view. The position is null if setPosition was
                    // never called.
                    callBack.onListItemClick(friend, callbackArg_0, position);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.syvodor.cabo.data.entities.Friend friend = mFriend;
                boolean callBackJavaLangObjectNull = false;
                com.syvodor.cabo.utils.OnListItemClickListener callBack = mCallBack;

                callBackJavaLangObjectNull = (callBack) != (null);
                if (callBackJavaLangObjectNull) {
                    // The chat button always passes the constant 10 as the position argument,
                    // whatever mPosition holds.
                    callBack.onListItemClick(friend, callbackArg_0, 10);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): friend
        flag 1 (0x2L): position
        flag 2 (0x4L): utils
        flag 3 (0x8L): callBack
        flag 4 (0x10L): null
        flag 5 (0x20L): friend.relation == 2 ? VISIBLE : GONE
        flag 6 (0x40L): friend.relation == 2 ? VISIBLE : GONE
        flag 7 (0x80L): friend.relation == 5 ? VISIBLE : GONE
        flag 8 (0x100L): friend.relation == 5 ? VISIBLE : GONE
        flag 9 (0x200L): friend.relation == 4 ? VISIBLE : GONE
        flag 10 (0x400L): friend.relation == 4 ? VISIBLE : GONE
    flag mapping end*/
}
