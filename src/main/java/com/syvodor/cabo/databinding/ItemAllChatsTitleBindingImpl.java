/*
 * Binds a chat-list title row. The only view it writes is the click listener on titleTextView,
 * installed on a full refresh. The setters store the data and the callback, set a dirty bit and
 * request a rebind, but executeBindings acts only on the full-refresh bit. A click reaches
 * _internalCallbackOnClick through mCallback4. That method passes the current data and view to the
 * callback with 1 as the third argument.
 */
package com.syvodor.cabo.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.syvodor.cabo.R;

public class ItemAllChatsTitleBindingImpl extends ItemAllChatsTitleBinding implements com.syvodor.cabo.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have ids but no bound expressions. They occupy slots 2 to 4 of the 5-slot
        // array, after the root (slot 0) and titleTextView (slot 1).
        sViewsWithIds.put(R.id.iv_notification_bubble, 2);
        sViewsWithIds.put(R.id.progressBar2, 3);
        sViewsWithIds.put(R.id.title_image_view, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor with source id 1. It is attached to titleTextView, not to
     * the row root.
     */
    private final android.view.View.OnClickListener mCallback4;

    public ItemAllChatsTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAllChatsTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags mapBindings used to locate the root and titleTextView.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        mCallback4 = new com.syvodor.cabo.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit so the first pass installs the title click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 drops any earlier data or callback bits, which executeBindings
                // ignores anyway.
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

    /**
     * Only id 2 (data) and id 1 (callback) are accepted. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setData((com.syvodor.cabo.view.home.chat.ThreadModel) variable);
        }
        else if (1 == variableId) {
            setCallBack((com.syvodor.cabo.utils.OnListItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 makes hasPendingBindings true until the next pass. That pass writes no view for it,
     * so the new data is seen only by the click handler.
     */
    @Override
    public void setData(com.syvodor.cabo.view.home.chat.ThreadModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * As with data, bit 0x2 changes no view. The handler reads mCallBack at click time.
     */
    @Override
    public void setCallBack(com.syvodor.cabo.utils.OnListItemClickListener CallBack) {
        this.mCallBack = CallBack;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the dirty bits under the lock and installs the click listener only when 0x4 (full
     * refresh) is set.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleTextView.setOnClickListener(mCallback4);
        }
    }
    /**
     * Reads mData and mCallBack when the click arrives, so later setter calls still apply. A null
     * callback means the click is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.syvodor.cabo.view.home.chat.ThreadModel data = mData;
        com.syvodor.cabo.utils.OnListItemClickListener callBack = mCallBack;
        boolean callBackJavaLangObjectNull;
        callBackJavaLangObjectNull = (callBack) != (null);
        if (callBackJavaLangObjectNull) {
            callBack.onListItemClick(data, callbackArg_0, 1);
        }
    }
    /**
     * Every bit is set at first. The constructor's invalidateAll then narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
