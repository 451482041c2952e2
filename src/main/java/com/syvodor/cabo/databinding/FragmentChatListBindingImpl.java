/*
 * Concrete chat-list binding: mapBindings fills a five-slot array with the root ConstraintLayout
 * and four views found by id, and these go to the parent's fields. The fragment and viewModel
 * setters only store their reference. They set no dirty bit and request no rebind, and
 * executeBindings merely clears the flags, so neither variable drives any view through this class.
 * The constructor and invalidateAll still mark the binding dirty, so hasPendingBindings reports
 * true until the next executeBindings.
 */
package com.syvodor.cabo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.syvodor.cabo.BR;
import com.syvodor.cabo.R;
import com.syvodor.cabo.view.home.chat.ChatListFragment;
import com.syvodor.cabo.view.home.chat.ChatListViewModel;
import com.google.android.material.tabs.TabLayout;

public class FragmentChatListBindingImpl extends FragmentChatListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's slot in the bindings array; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notiBubble, 1);
        sViewsWithIds.put(R.id.view2, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.pager, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentChatListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentChatListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional, following the parent's parameter order. For example, bindings[4] becomes
        // pager because R.id.pager maps to 4.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ViewPager2) bindings[4]
            , (TabLayout) bindings[3]
            , (View) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's mapping tag, then setRootTag links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks pending work until executeBindings resets it.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts fragment or viewModel; any other id returns false. A value of the wrong type
        // throws ClassCastException.
        if (BR.fragment == variableId) {
            setFragment((ChatListFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ChatListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable ChatListFragment Fragment) {
        // Sets no flag and requests no rebind, so the stored value changes no view.
        this.mFragment = Fragment;
    }
    public void setViewModel(@Nullable ChatListViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (0 was passed to super), so nothing reports changes
        // here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view expressions exist; this only clears the mask so hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
