/*
 * Concrete friend-list binding that locates the layout's views once and never writes to them
 * afterwards. The constructor runs mapBindings over the root, using sViewsWithIds to put each view
 * with an id into a numbered slot. It then passes those slots to the abstract parent in the
 * parent's parameter order. mDirtyFlags, guarded by synchronized(this), tracks whether a rebind is
 * pending: invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it
 * without touching any view.
 */
package com.syvodor.cabo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvodor.cabo.R;
import com.syvodor.cabo.view.home.chat.ChatListViewModel;
import com.syvodor.cabo.view.home.friendlist.FriendListFragment;

public class FragmentFriendListBindingImpl extends FragmentFriendListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so ids start at
        // 1, and mapBindings is told there are 8 slots, one more than the highest index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyView, 1);
        sViewsWithIds.put(R.id.contactSyncLayout, 2);
        sViewsWithIds.put(R.id.searchBack, 3);
        sViewsWithIds.put(R.id.etSearch, 4);
        sViewsWithIds.put(R.id.ivSearch, 5);
        sViewsWithIds.put(R.id.testContactsRecyclerView, 6);
        sViewsWithIds.put(R.id.addButton, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentFriendListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentFriendListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false. Each cast uses the slot number from sViewsWithIds;
        // for example, addButton was put at 7, so it comes from bindings[7].
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[7]
            , (View) bindings[2]
            , (View) bindings[1]
            , (AutoCompleteTextView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root view's tag is cleared first. setRootTag then records this binding on root so
        // that the binding can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run after super returns, so mDirtyFlags is already all ones here.
        // invalidateAll replaces that value and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // runs.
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
        // 4: fragment, 18: viewModel
        if (4 == variableId) {
            // A variable of the wrong type throws ClassCastException here instead of returning
            // false.
            setFragment((FriendListFragment) variable);
        }
        else if (18 == variableId) {
            setViewModel((ChatListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller that this binding has no variable with that id.
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable FriendListFragment Fragment) {
        // Only stores the reference. No dirty bit is set and no rebind is requested.
        this.mFragment = Fragment;
    }
    @Override
    public void setViewModel(@Nullable ChatListViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock as invalidateAll ends the pending state. No view is
            // updated here.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts at all ones, but the constructor's invalidateAll overwrites it before construction
     * ends.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
