/*
 * Implements the receive-row binding by locating the row's views once at construction and keeping
 * a bit mask of pending work. On executeBindings it writes the thread title into groupName through
 * BindingAdapterKt.setTranslatedThreadMessageTitle. setDataThread sets bit 0x1 and invalidateAll
 * sets bit 0x8, and a rebind acts when either is present. setData and setCallBack only store their
 * values and set no bits, so on their own they change no view.
 */
package com.syvodor.cabo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.utils.BindingAdapterKt;
import com.syvodor.cabo.utils.OnListItemClickListener;
import com.syvodor.cabo.view.home.chat.group.ThreadDetails;

import de.hdodenhof.circleimageview.CircleImageView;

import sdk.chat.core.dao.Message;

public class ItemChatGroupReceiveBindingImpl extends ItemChatGroupReceiveBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // view id -> slot in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Slots 0 (the root, cast to parent) and 1 (groupName) are not listed; mapBindings finds
        // those through their binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.textViewDate, 3);
        sViewsWithIds.put(R.id.constraintLayout, 4);
        sViewsWithIds.put(R.id.textViewMsg1, 5);
        sViewsWithIds.put(R.id.groupImage, 6);
        sViewsWithIds.put(R.id.descTextView, 7);
        sViewsWithIds.put(R.id.viewGroup, 8);
    }

    public ItemChatGroupReceiveBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemChatGroupReceiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[7]
            , (ImageView) bindings[6]
            , (TextView) bindings[1]
            , (CircleImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[8]
            );
        this.groupName.setTag(null);
        this.parent.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings writes the title even if setDataThread is never
        // called, in which case null is passed as the thread.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than 3, 2 or 1, so the caller can tell the variable does
        // not belong to this layout.
        if (3 == variableId) {
            setDataThread((ThreadDetails) variable);
        }
        else if (2 == variableId) {
            setData((Message) variable);
        }
        else if (1 == variableId) {
            setCallBack((OnListItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallBack(OnListItemClickListener CallBack) {
        this.mCallBack = CallBack;
    }
    @Override
    public void setData(Message Data) {
        this.mData = Data;
    }
    @Override
    public void setDataThread(ThreadDetails DataThread) {
        this.mDataThread = DataThread;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a concurrent setDataThread is either
        // included in this pass or left pending for the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThreadDetails dataThread = mDataThread;

        // 0x9 joins the setDataThread bit 0x1 and the invalidateAll bit 0x8: after invalidateAll
        // the flags are 0x8 and 0x8 & 0x9 = 8, so the title is written; after setDataThread alone
        // 0x1 & 0x9 = 1, also written.
        if ((dirtyFlags & 0x9L) != 0) {
                BindingAdapterKt.setTranslatedThreadMessageTitle(this.groupName, dataThread);
        }
    }

}
