/*
 * Concrete binding for item_chat_from that maps fourteen views into the parent's fields and fills
 * one of them, the sender name, from the bound Message. setData stores the message, sets dirty bit
 * 0x1, notifies listeners and requests a rebind, while invalidateAll sets bit 0x4. executeBindings
 * takes and clears the flags under the instance lock. If either bit is set, it walks from data to
 * its sender to its name with null checks and writes that name into textViewMsgUser.
 */
package com.syvodor.cabo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.BR;
import com.syvodor.cabo.R;

public class ItemChatFromBindingImpl extends ItemChatFromBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids map to slots 2 to 13. Slot 0 is the root, and slot 1, the sender name view,
        // has no entry here and is found through its binding tag instead.
        sViewsWithIds.put(R.id.verifiedImageView2, 2);
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.textViewDate, 4);
        sViewsWithIds.put(R.id.constraintLayout, 5);
        sViewsWithIds.put(R.id.chatImage, 6);
        sViewsWithIds.put(R.id.playButton, 7);
        sViewsWithIds.put(R.id.textViewMsg1, 8);
        sViewsWithIds.put(R.id.view3, 9);
        sViewsWithIds.put(R.id.textViewMsg2, 10);
        sViewsWithIds.put(R.id.voiceMessageGroup, 11);
        sViewsWithIds.put(R.id.ttsLoading, 12);
        sViewsWithIds.put(R.id.reportButton, 13);
    }

    public ItemChatFromBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots in total, matching the views the parent constructor takes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemChatFromBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            );
        this.parent.setTag(null);
        // Clears the binding tag used to locate this view during mapping, because it is bound by
        // expression rather than by id.
        this.textViewMsgUser.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        if (BR.data == variableId) {
            setData((sdk.chat.core.dao.Message) variable);
        }
        else if (BR.callBack == variableId) {
            setCallBack((com.syvodor.cabo.utils.OnListItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable sdk.chat.core.dao.Message Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 records that data changed. This lock pairs with the one executeBindings
            // takes when it reads and clears the word.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        // Schedules executeBindings rather than running it now, so several setter calls can share
        // one pass.
        super.requestRebind();
    }
    public void setCallBack(@Nullable com.syvodor.cabo.utils.OnListItemClickListener CallBack) {
        // Stored only: no dirty bit is set, and executeBindings does not read it.
        this.mCallBack = CallBack;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setData that arrives during the pass
            // sets a fresh bit and triggers another bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        sdk.chat.core.dao.User dataSender = null;
        java.lang.String dataSenderName = null;
        sdk.chat.core.dao.Message data = mData;

        // The mask 0x5 covers both data (0x1) and full invalidation (0x4). After setData alone the
        // flags are 0x1, and 0x1 & 0x5 = 1, so the name is refreshed. A fresh invalidateAll gives
        // 0x4 & 0x5 = 4, with the same result.
        if ((dirtyFlags & 0x5L) != 0) {



                if (data != null) {
                    // read data.sender
                    dataSender = data.getSender();
                }


                if (dataSender != null) {
                    // read data.sender.name
                    dataSenderName = dataSender.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // dataSenderName is null when data or its sender is null, so in that case the view
            // receives a null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMsgUser, dataSenderName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
