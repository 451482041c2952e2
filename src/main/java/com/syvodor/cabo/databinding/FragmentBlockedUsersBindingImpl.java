/*
 * Binds the blocked-users layout and keeps the recycler view's adapter equal to the view model's
 * friendsListAdapter field. Setting the view model marks bit 0x2 and requests a rebind, and
 * invalidateAll marks 0x4. executeBindings takes a snapshot of the flags under the lock and, if
 * either bit is set, reads the field and gives it to the recycler view. The fragment variable is
 * stored but no expression reads it.
 */
package com.syvodor.cabo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;

public class FragmentBlockedUsersBindingImpl extends FragmentBlockedUsersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar and empty state are found by id, in slots 2 and 3. Slot 1, the recycler
        // view, is not in this table, so mapBindings finds it through its layout tag.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.emptyState, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBlockedUsersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the tagged recycler view and the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBlockedUsersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // The recycler view's tag is cleared like the root's because mapBindings has already used
        // it to find the view.
        this.blockedUsersRecyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full invalidation; 0x2 marks a view model change.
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
        // Id 4 routes to setFragment and id 18 to setViewModel; any other id returns false.
        if (4 == variableId) {
            setFragment((com.syvodor.cabo.view.settings.BlockedUsersFragment) variable);
        }
        else if (18 == variableId) {
            setViewModel((com.syvodor.cabo.view.home.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.syvodor.cabo.view.settings.BlockedUsersFragment Fragment) {
        this.mFragment = Fragment;
    }
    public void setViewModel(@Nullable com.syvodor.cabo.view.home.settings.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings reads it with, so the change
            // cannot be lost between the snapshot and the clear.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property id 18, the same id setVariable routes to setViewModel.
        notifyPropertyChanged(18);
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setter calls can share one pass.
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
            // The flags are copied and cleared in one lock, so a setViewModel made during this
            // pass sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvodor.cabo.view.home.settings.SettingsViewModel viewModel = mViewModel;
        com.syvodor.cabo.view.settings.BlockedUsersAdapter viewModelFriendsListAdapter = null;

        // 0x6 joins the view model bit 0x2 and the invalidation bit 0x4. After only setViewModel
        // the flags are 0x2, and 0x2 & 0x6 = 0x2, so the adapter is applied. With flags 0, the
        // recycler view is not touched.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null view model leaves the adapter null, so setAdapter(null) removes any adapter
            // set before.
            if (viewModel != null) {
                viewModelFriendsListAdapter = viewModel.friendsListAdapter;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.blockedUsersRecyclerView.setAdapter(viewModelFriendsListAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
