/*
 * Connects the fragment_contact_selection layout to its binding. A static table maps each view id
 * and the included friend-list layout to a slot index, mapBindings fills an 11-slot array from the
 * inflated tree, and the private constructor casts each slot into the typed fields. A long of
 * dirty bits, read and written only inside synchronized blocks, records pending work.
 * invalidateAll and onChangeList set bits, and executeBindings clears them and forwards the pass
 * to the included list binding. The fragment and view model are only stored and are never pushed
 * into a view.
 */
package com.syvodor.cabo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.BR;
import com.syvodor.cabo.R;

public class FragmentContactSelectionBindingImpl extends FragmentContactSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: index 0 is the root, 1 is the included layout, and 2 to 10 are the views
        // with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Declares that the root (slot 0) includes fragment_friend_list_contact, whose binding
        // lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"fragment_friend_list_contact"},
            new int[] {1},
            new int[] {com.syvodor.cabo.R.layout.fragment_friend_list_contact});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clTopsection, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tvAddConnection, 4);
        sViewsWithIds.put(R.id.tvSkip, 5);
        sViewsWithIds.put(R.id.divider1, 6);
        sViewsWithIds.put(R.id.tvContactsCount, 7);
        sViewsWithIds.put(R.id.btnNext, 8);
        sViewsWithIds.put(R.id.nextImage, 9);
        sViewsWithIds.put(R.id.chatLoadingAnimation, 10);
    }

    public FragmentContactSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentContactSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the included list binding, which onFieldChange receives
        // as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (com.syvodor.cabo.databinding.FragmentFriendListContactBinding) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag on the root ConstraintLayout (slot 0); setRootTag below then records this
        // binding on the root view.
        this.clParent.setTag(null);
        // Ties the included binding to this one as its container, so it is handled through this
        // binding.
        setContainedBinding(this.list);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x8 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bits set anywhere are this one and 0x1 from onChangeList, so any
                // nonzero value means a pass is pending.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so the next pass also covers its views.
        list.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, because executeBindings runs
        // it.
        if (list.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 4 and 18 come from BR. Any other id returns false, telling the caller this
        // layout has no such variable. A value of the wrong type throws ClassCastException at the
        // cast.
        if (4 == variableId) {
            setFragment((com.syvodor.cabo.view.home.friendlist.ContactSelectionFragment) variable);
        }
        else if (18 == variableId) {
            setViewModel((com.syvodor.cabo.view.home.chat.ChatListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.syvodor.cabo.view.home.friendlist.ContactSelectionFragment Fragment) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
        this.mFragment = Fragment;
    }
    public void setViewModel(@Nullable com.syvodor.cabo.view.home.chat.ChatListViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeList((com.syvodor.cabo.databinding.FragmentFriendListContactBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeList(FragmentFriendListContactBinding List, int fieldId) {
        // Only a change reported for all fields of the included binding marks bit 0x1. Returning
        // true reports to the base class that this binding needs a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes the same lifecycle as this one.
        list.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work runs, so a bit set during the pass
            // stays set for the next one.
            mDirtyFlags = 0;
        }
        // The only binding work here is running the included list binding's own pending bindings.
        androidx.databinding.ViewDataBinding.executeBindingsOn(list);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
