/*
 * Builds the about-screen binding. mapBindings fills a 3-slot array (root in 0, toolbar in 1,
 * textView13 in 2), and the private constructor casts them into the base fields. setVariable sends
 * id 4 to setFragment and id 18 to setViewModel; both setters only store the value. The dirty
 * flags mark whether a binding pass is due, and executeBindings clears them.
 */
package com.syvodor.cabo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;

public class FragmentAboutCaboBindingImpl extends FragmentAboutCaboBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.textView13, 2);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentAboutCaboBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAboutCaboBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order puts textView13 (slot 2) before toolbar (slot 1), so the casts do not follow
        // slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor leaves the flags at 0x4, so hasPendingBindings reports true
                // until executeBindings resets them to 0.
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
        // Unmatched ids return false. A value of the wrong type for id 4 or 18 makes the cast
        // throw ClassCastException.
        if (4 == variableId) {
            setFragment((com.syvodor.cabo.view.settings.AboutCaboFragment) variable);
        }
        else if (18 == variableId) {
            setViewModel((com.syvodor.cabo.view.home.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.syvodor.cabo.view.settings.AboutCaboFragment Fragment) {
        // Stores only; no dirty bit is set and requestRebind is not called, so setting a variable
        // does not by itself schedule a pass.
        this.mFragment = Fragment;
    }
    @Override
    public void setViewModel(@Nullable com.syvodor.cabo.view.home.settings.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // no binding expressions in this layout; only clear the dirty state
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
