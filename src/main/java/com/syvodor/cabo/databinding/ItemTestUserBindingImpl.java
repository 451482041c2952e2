/*
 * Implements the test-user item binding. Changed variables are tracked as bits, and
 * executeBindings applies them: the TestUserMap's name goes into textView4, and on a full
 * invalidation the root gets a click listener. setData and setCallBack set a bit and request a
 * rebind, while setUtils only stores its value. Clicks come back through the OnClickListener
 * wrapper into _internalCallbackOnClick, which forwards the current data to the callback when one
 * is set.
 */
package com.syvodor.cabo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.BR;

public class ItemTestUserBindingImpl extends ItemTestUserBinding implements com.syvodor.cabo.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No includes and no id-only views, so the two slots are filled another way: root in slot
        // 0 and textView4 in slot 1, whose tags the constructor then clears.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener clickListener;

    public ItemTestUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array size, covering slots 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTestUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView4.setTag(null);
        setRootTag(root);
        this.clickListener = new com.syvodor.cabo.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // In this mask, invalidate-all is bit 0x8; bit 0x1 has no variable assigned to it.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.utils == variableId) {
            setUtils((com.syvodor.cabo.utils.Utils) variable);
        }
        else if (BR.data == variableId) {
            setData((com.syvodor.cabo.data.entities.TestUserMap) variable);
        }
        else if (BR.callBack == variableId) {
            setCallBack((com.syvodor.cabo.utils.OnListItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any variable this layout does not declare.
            return variableSet;
    }

    @Override
    public void setUtils(com.syvodor.cabo.utils.Utils Utils) {
        // No dirty bit is set and no rebind is requested, so a new Utils object alone never
        // triggers a binding pass.
        this.mUtils = Utils;
    }
    @Override
    public void setData(com.syvodor.cabo.data.entities.TestUserMap Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 marks data changed; it is tested in executeBindings through the mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setCallBack(com.syvodor.cabo.utils.OnListItemClickListener CallBack) {
        this.mCallBack = CallBack;
        synchronized(this) {
            // Bit 0x4 marks callBack changed; no branch tests it, so the new callback is picked up
            // when the next click reads mCallBack.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.callBack);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear happens under the lock, so a concurrent setter's bit survives into
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        com.syvodor.cabo.data.entities.TestUserMap data = mData;

        // 0xa is 0x2 | 0x8. Example: after setData alone, 0x2 & 0xa is nonzero, so the text
        // updates; after setCallBack alone, 0x4 & 0xa is 0, so the text is left as it was.
        if ((dirtyFlags & 0xaL) != 0) {
                if (data != null) {
                    dataName = data.getName();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached only on full invalidation; the same instance is kept for
            // the binding's life.
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // When data is null, dataName stays null and that null is what is passed to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, dataName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.syvodor.cabo.data.entities.TestUserMap data = mData;
        com.syvodor.cabo.utils.OnListItemClickListener callBack = mCallBack;
        boolean callBackJavaLangObjectNull = false;

        callBackJavaLangObjectNull = (callBack) != (null);
        // A null callback means the click is ignored; data may be null, and the position is always
        // 0.
        if (callBackJavaLangObjectNull) {
            callBack.onListItemClick(data, callbackArg_0, 0);
        }
    }
    /**
     * Starts with all bits set, then the constructor's invalidateAll replaces that with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): data
        flag 2 (0x4L): callBack
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
