/*
 * Concrete binding for the upload-profile-picture layout. The public constructor lets mapBindings
 * gather the root and the four id-bearing views into an array, and the private one passes them to
 * the superclass, tags the root with this binding and calls invalidateAll. mDirtyFlags starts with
 * all bits set, invalidateAll narrows it to 0x1 and requests a rebind, and executeBindings resets
 * it to 0. All three, and hasPendingBindings, take the lock on this.
 */
package com.syvodor.cabo.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.syvodor.cabo.R;

/**
 * Binds a layout that has no variables or expressions. It only exposes the views, and a binding
 * pass does nothing beyond clearing flags.
 */
public class FragmentUploadProfilePictureBindingImpl extends FragmentUploadProfilePictureBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 6 hold the id-bearing views, and slot 0 is the root. The mapBindings count of
        // 7 must stay above the highest slot.
        sViewsWithIds.put(R.id.roundedBg, 1);
        sViewsWithIds.put(R.id.ivAddPhoto, 2);
        sViewsWithIds.put(R.id.btnUpload, 3);
        sViewsWithIds.put(R.id.btnSkip, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentUploadProfilePictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gets an array length of 5: slot 0 for the root and slots 1 to 4 for the ids
        // in sViewsWithIds. Every slot number used in that table must stay below this length.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentUploadProfilePictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes btnSkip, btnUpload, ivAddPhoto and roundedBg in that order, so the
        // slots are read from 4 down to 1. Swapping two indices would hand a view to the wrong
        // field or make the cast throw.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[1]
            );
        // The root sits at slot 0 without an entry in sViewsWithIds. It is found through its tag,
        // which is then cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, the "null" full-refresh bit. Setting it just schedules a
                // pass that writes nothing.
                mDirtyFlags = 0x1L;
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
            return variableSet;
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
