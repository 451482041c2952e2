/*
 * Binds the add-group screen layout, which embeds the friend list layout, to a fragment and a chat
 * list view model. The static tables tell mapBindings which of ten slots each view fills, and the
 * constructor hands those slots to the superclass. Invalidation, pending-change checks, the
 * lifecycle owner and binding execution are all passed on to the included binding. No expression
 * here reads the fragment or the view model, so a rebind only clears this binding's flags and then
 * runs the included binding.
 */
package com.syvodor.cabo.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.syvodor.cabo.R;

public class FragmentAddGroupBindingImpl extends FragmentAddGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 2 of the bindings array receives the binding of the included friend list layout
        // rather than a plain view.
        String[] includedLayouts = {"fragment_friend_list"};
        int[] includedIndexes = {2};
        int[] includedLayoutIds = new int[]{R.layout.fragment_friend_list};
        // Sized 10 to match the slot count given to mapBindings; index 0 in setIncludes means the
        // include sits directly inside the root view in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, includedLayouts, includedIndexes, includedLayoutIds);
        // Each id maps to its slot. Slot 0 is the root and slot 2 is the include, so the ids fill
        // slots 1 and 3 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.selectedContact, 3);
        sViewsWithIds.put(R.id.selectedContactRecyclerview, 4);
        sViewsWithIds.put(R.id.btnInvite, 5);
        sViewsWithIds.put(R.id.btnNext, 6);
        sViewsWithIds.put(R.id.nextImage, 7);
        sViewsWithIds.put(R.id.chatLoadingAnimation, 8);
        sViewsWithIds.put(R.id.lottieLayer, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAddGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once into a 10-slot array, so the count must equal the
        // highest slot used plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private FragmentAddGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for watching the included binding, which later
        // arrives in onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.syvodor.cabo.databinding.FragmentFriendListBinding) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[1]
            );
        // Makes this binding the container of listInclude, so the included binding's rebinds are
        // driven from here.
        setContainedBinding(this.listInclude);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, so a later bind call on the same view
        // can find it.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x8 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full invalidation; it is kept apart from the 0x1 bit that
                // onChangeListInclude sets.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated as well, or its own views would keep stale values.
        listInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included one has changes not yet
        // applied.
        if (listInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 4 and 18 are accepted. Any other id returns false, so the caller can tell the
        // variable does not belong to this layout.
        if (4 == variableId) {
            setFragment((com.syvodor.cabo.view.home.chat.group.AddUserToGroupFragment) variable);
        }
        else if (18 == variableId) {
            setViewModel((com.syvodor.cabo.view.home.chat.ChatListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The fragment and view model setters only store the reference; they set no dirty bit and
     * request no rebind.
     */
    public void setFragment(@Nullable com.syvodor.cabo.view.home.chat.group.AddUserToGroupFragment Fragment) {
        this.mFragment = Fragment;
    }
    public void setViewModel(@Nullable com.syvodor.cabo.view.home.chat.ChatListViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout observes with the same lifecycle owner as this one.
        listInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListInclude((com.syvodor.cabo.databinding.FragmentFriendListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListInclude(com.syvodor.cabo.databinding.FragmentFriendListBinding ListInclude, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; any other field id leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This is the only work of a rebind here: the included binding applies its own pending
        // expressions.
        ViewDataBinding.executeBindingsOn(listInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
