/*
 * Implements the profile selection binding for a layout that has no binding expressions. The
 * constructor looks up seven views, and the three variable setters only store their values. No
 * LiveData is observed and nothing is written to the views, so a binding pass only clears the
 * dirty mask set by invalidateAll.
 */
package com.syvodor.cabo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvodor.cabo.R;

public class FragmentProfileSelectionBindingImpl extends FragmentProfileSelectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 1 to 6 to views by layout id; slot 0 is the root, which the constructor passes
     * on as clMain.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivCabo, 1);
        sViewsWithIds.put(R.id.ivBackEmailLogin, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.labelTranslate, 4);
        sViewsWithIds.put(R.id.titleTextView, 5);
        sViewsWithIds.put(R.id.testContactsRecyclerView, 6);
    }

    public FragmentProfileSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7-slot array covers the root in slot 0 plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentProfileSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Removes the root's lookup tag once the views are in place.
        this.clMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit. Any nonzero mask makes hasPendingBindings return
                // true until executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4, 10 and 18 go to the fragment, language and view model setters; any other id
        // returns false.
        if (4 == variableId) {
            setFragment((com.syvodor.cabo.view.login.LoginFragmentV2) variable);
        }
        else if (10 == variableId) {
            setLanguage((com.syvodor.cabo.data.entities.LanguageMap) variable);
        }
        else if (18 == variableId) {
            setViewModel((com.syvodor.cabo.view.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * None of the three setters sets a dirty bit or requests a rebind, since no view reads these
     * variables.
     */
    public void setFragment(@Nullable com.syvodor.cabo.view.login.LoginFragmentV2 Fragment) {
        this.mFragment = Fragment;
    }
    public void setLanguage(@Nullable com.syvodor.cabo.data.entities.LanguageMap Language) {
        this.mLanguage = Language;
    }
    public void setViewModel(@Nullable com.syvodor.cabo.view.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound from variables; only clear the dirty state
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
