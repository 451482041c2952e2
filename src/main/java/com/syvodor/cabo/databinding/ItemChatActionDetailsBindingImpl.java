/*
 * Concrete binding for item_chat_action_details that maps six views into the fields of its parent
 * class, stores the image and data variables, and keeps a dirty-flag word under the instance lock.
 * The constructor maps the views, tags the root and invalidates. executeBindings clears the flags
 * without writing any view.
 */
package com.syvodor.cabo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.BR;
import com.syvodor.cabo.R;

public class ItemChatActionDetailsBindingImpl extends ItemChatActionDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView16, 1);
        sViewsWithIds.put(R.id.textViewMsg1, 2);
        sViewsWithIds.put(R.id.tvActionTaken, 3);
        sViewsWithIds.put(R.id.textViewDate, 4);
        sViewsWithIds.put(R.id.divider1, 5);
    }

    public ItemChatActionDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses six slots: slot 0 for the root and slots 1 to 5 from sViewsWithIds. The private
        // constructor then casts each slot to the view type the parent expects; for example, slot
        // 5 becomes divider1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemChatActionDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.parent.setTag(null);

        setRootTag(root);
        // Runs after the views are assigned and the root is tagged, and schedules the first bind
        // through requestRebind.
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
        // Any set bit counts as pending. The initial all-ones value keeps this true until
        // executeBindings first runs.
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
        if (BR.image == variableId) {
            setImage((java.lang.String) variable);
        }
        else if (BR.data == variableId) {
            setData((sdk.chat.core.dao.Message) variable);
        }
        else {
            variableSet = false;
        }
            // True for the image and data ids; any other id returns false.
            return variableSet;
    }

    public void setData(@Nullable sdk.chat.core.dao.Message Data) {
        this.mData = Data;
    }
    public void setImage(@Nullable java.lang.String Image) {
        this.mImage = Image;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // field change to react to.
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
