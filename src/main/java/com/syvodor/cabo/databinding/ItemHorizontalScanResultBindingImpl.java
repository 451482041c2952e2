/*
 * Implements the scan-result item binding by tracking changed variables in a bit mask and applying
 * them in executeBindings. Setters record their bit and request a rebind. executeBindings copies
 * and clears the mask under a lock, reloads the Friend's image into img, and on a full
 * invalidation attaches the root click listener. Clicks arrive through the OnClickListener wrapper
 * in _internalCallbackOnClick, which reads the current Friend and callback at that moment and
 * forwards them.
 */
package com.syvodor.cabo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.BR;
import com.syvodor.cabo.R;

public class ItemHorizontalScanResultBindingImpl extends ItemHorizontalScanResultBinding implements com.syvodor.cabo.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views looked up by id: view to 2,
        // cardView to 3, userLanguageTextView to 4. The root (slot 0) and img (slot 1) are not
        // listed; the constructor clears their tags once they are mapped.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.cardView, 3);
        sViewsWithIds.put(R.id.userLanguageTextView, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener clickListener;

    public ItemHorizontalScanResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots, 0 through 4, which matches the highest index the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHorizontalScanResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            );
        this.img.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId on each click; there is only one listener, so
        // _internalCallbackOnClick does not check it.
        this.clickListener = new com.syvodor.cabo.generated.callback.OnClickListener(this, 1);
        // This sets the mask to 0x4, so the first executeBindings runs both the image branch (0x5
        // includes 0x4) and the listener branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so any bits that were pending are replaced by
                // the single invalidate-all bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending binding, including the callBack bit 0x2, which
            // executeBindings never tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, which tells the caller that this layout does not declare that
        // variable.
        if (BR.data == variableId) {
            setData((com.syvodor.cabo.data.entities.Friend) variable);
        }
        else if (BR.callBack == variableId) {
            setCallBack((com.syvodor.cabo.utils.OnListItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(com.syvodor.cabo.data.entities.Friend Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks data changed; executeBindings tests it together with invalidate-all
            // through the mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setCallBack(com.syvodor.cabo.utils.OnListItemClickListener CallBack) {
        this.mCallBack = CallBack;
        synchronized(this) {
            // executeBindings has no branch for bit 0x2; the new callback takes effect because the
            // click handler reads mCallBack when a click arrives.
            mDirtyFlags |= 0x2L;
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
            // The mask is copied and cleared inside the lock, so a setter that runs during this
            // pass sets a fresh bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataImageName = null;
        com.syvodor.cabo.data.entities.Friend data = mData;

        // Example: after setData alone, the mask is 0x1, and 0x1 & 0x5 is nonzero, so the image
        // reloads; after setCallBack alone, 0x2 & 0x5 is 0, so nothing here runs. A null Friend
        // leaves dataImageName null, and that null is still passed to loadImage.
        if ((dirtyFlags & 0x5L) != 0) {
                if (data != null) {
                    dataImageName = data.getImageName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.syvodor.cabo.utils.BindingAdapterKt.loadImage(this.img, dataImageName);
        }
        // The listener is set only on full invalidation (from the constructor or invalidateAll),
        // because the same clickListener instance is reused for the binding's whole life.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.syvodor.cabo.data.entities.Friend data = mData;
        com.syvodor.cabo.utils.OnListItemClickListener callBack = mCallBack;
        boolean callBackJavaLangObjectNull = false;

        // With no callback set, the click is dropped; otherwise data is passed even when it is
        // null, and the position argument is always 0.
        callBackJavaLangObjectNull = (callBack) != (null);
        if (callBackJavaLangObjectNull) {
            callBack.onListItemClick(data, callbackArg_0, 0);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4 before any
     * binding pass can read it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): callBack
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
