/*
 * Concrete binding for activity_main, a layout with no variables or observed fields, so binding
 * only locates views. The static table maps each view id to a slot in the array that mapBindings
 * fills from the inflated tree, and the constructor reads those slots into the base-class fields.
 * The dirty-flag methods keep the standard rebind cycle running even though executeBindings has
 * nothing to apply.
 */
package com.syvodor.cabo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root, so the four ids take slots 1 to 4 and mapBindings is asked for 5
        // slots. For example, progressBar2 lands in slot 3 and is later passed as the ProgressBar
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_progress_layout, 1);
        sViewsWithIds.put(R.id.progressLayout, 2);
        sViewsWithIds.put(R.id.progressBar2, 3);
        sViewsWithIds.put(R.id.textView2, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order. Slots 1, 3, 2 and 4
        // become the loading view, the progress bar, the constraint layout and the text view.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Access to mDirtyFlags is synchronized so that an invalidation on one thread cannot
        // interleave with executeBindings clearing the flags on another.
        synchronized(this) {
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
    /**
     * The flags start with every bit set, so hasPendingBindings() reports true until the first
     * executeBindings() clears them.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
