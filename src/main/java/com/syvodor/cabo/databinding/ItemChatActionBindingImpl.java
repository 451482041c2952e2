/*
 * Concrete binding for item_chat_action that locates the views, stores the data and callBack
 * variables, and tracks pending work in a dirty-flag word guarded by the instance lock.
 * Construction maps the views, tags the root and requests a first bind. executeBindings only
 * clears the flags and writes no view from the variables.
 */
package com.syvodor.cabo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.BR;
import com.syvodor.cabo.R;

public class ItemChatActionBindingImpl extends ItemChatActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root, so the two text views
        // take slots 1 and 2 of the three-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textViewMsgEvent, 1);
        sViewsWithIds.put(R.id.textViewMsgEventDate, 2);
    }

    public ItemChatActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChatActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout tag that marked the root for mapping, now that the root is held in a
        // field.
        this.parent.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full rebind, and it is the only bit this class ever sets.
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
        // Returns false for any id other than data or callBack, telling the caller this layout has
        // no such variable.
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
    }
    public void setCallBack(@Nullable com.syvodor.cabo.utils.OnListItemClickListener CallBack) {
        this.mCallBack = CallBack;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
