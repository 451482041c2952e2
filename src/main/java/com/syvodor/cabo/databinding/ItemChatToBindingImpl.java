/*
 * Implements the item_chat_to binding, mapping its views into ten slots once at construction. It
 * accepts a message and a click callback but writes neither into any view. setData and setCallBack
 * only store their values, and executeBindings only clears the dirty mask. The mask therefore
 * records just the invalidateAll request, bit 0x4, which hasPendingBindings reports until the next
 * pass.
 */
package com.syvodor.cabo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.utils.OnListItemClickListener;

import sdk.chat.core.dao.Message;

public class ItemChatToBindingImpl extends ItemChatToBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set until the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // view id -> slot in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is absent because mapBindings fills it with the root, which the constructor
        // passes on as parent.
        sViewsWithIds.put(R.id.textViewDate, 1);
        sViewsWithIds.put(R.id.constraintLayout3, 2);
        sViewsWithIds.put(R.id.chatImage, 3);
        sViewsWithIds.put(R.id.voiceMessageGroup, 4);
        sViewsWithIds.put(R.id.view3, 5);
        sViewsWithIds.put(R.id.textViewMsg1, 6);
        sViewsWithIds.put(R.id.textViewMsg2, 7);
        sViewsWithIds.put(R.id.textViewSeeMOre, 8);
        sViewsWithIds.put(R.id.verifiedImageView, 9);
    }

    public ItemChatToBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count, one more than the highest index 9 listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemChatToBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (ImageView) bindings[9]
            , (View) bindings[5]
            , (Group) bindings[4]
            );
        this.parent.setTag(null);
        setRootTag(root);
        // Leaves bit 0x4 set, so hasPendingBindings returns true until the first executeBindings
        // runs.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids other than 2 and 1 return false, telling the caller the variable is not part of this
        // layout.
        if (2 == variableId) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the mask is the whole pass, so afterwards hasPendingBindings returns false
        // until invalidateAll is called again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
