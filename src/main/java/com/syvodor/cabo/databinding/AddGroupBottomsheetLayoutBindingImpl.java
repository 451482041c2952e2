/*
 * Maps the inflated add-group bottom sheet into the view fields of its abstract binding and stores
 * a fragment and a view model, but binds no expression. The constructor builds a 19-slot array
 * from sViewsWithIds, passes the typed views to the superclass and calls invalidateAll. That sets
 * bit 0x4 and requests a rebind, and executeBindings then only clears the flags. The setters store
 * references without marking anything dirty.
 */
package com.syvodor.cabo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import com.syvodor.cabo.R;

public class AddGroupBottomsheetLayoutBindingImpl extends AddGroupBottomsheetLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds indexes 1 to 18 for the views with ids; index 0 is the root ConstraintLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.handle, 2);
        sViewsWithIds.put(R.id.llSendToCabo, 3);
        sViewsWithIds.put(R.id.sendToCabo, 4);
        sViewsWithIds.put(R.id.ivSend, 5);
        sViewsWithIds.put(R.id.tvSend, 6);
        sViewsWithIds.put(R.id.llSendToNonCabo, 7);
        sViewsWithIds.put(R.id.sendToNonCabo, 8);
        sViewsWithIds.put(R.id.ivSendNonCabo, 9);
        sViewsWithIds.put(R.id.tvSendNonCabo, 10);
        sViewsWithIds.put(R.id.llInviteToCabo, 11);
        sViewsWithIds.put(R.id.inviteToCabo, 12);
        sViewsWithIds.put(R.id.ivInvite, 13);
        sViewsWithIds.put(R.id.tvInvite, 14);
        sViewsWithIds.put(R.id.createGroupLinear, 15);
        sViewsWithIds.put(R.id.createGroup, 16);
        sViewsWithIds.put(R.id.img, 17);
        sViewsWithIds.put(R.id.userNameTextView, 18);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AddGroupBottomsheetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the root at index 0 plus indexes 1 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private AddGroupBottomsheetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match sViewsWithIds; for example bindings[16] is createGroup and
        // must be a RelativeLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones; this replaces it with 0x4
        // and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings true until executeBindings runs.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Uses the same ids as the add-contact binding: 4 for the fragment and 18 for the view
        // model; other ids return false.
        if (4 == variableId) {
            setFragment((com.syvodor.cabo.view.home.chat.group.AddGroupBottomSheet) variable);
        }
        else if (18 == variableId) {
            setViewModel((com.syvodor.cabo.view.home.chat.ChatListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(com.syvodor.cabo.view.home.chat.group.AddGroupBottomSheet Fragment) {
        // Nothing in executeBindings reads the fragment, so storing it triggers no rebind.
        this.mFragment = Fragment;
    }

    public void setViewModel(com.syvodor.cabo.view.home.chat.ChatListViewModel ViewModel) {
        // Unlike the add-contact binding, this sets no dirty bit and does not call
        // notifyPropertyChanged or requestRebind, and no expression here reads the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads no variable and sets no view; it only clears the flags so that hasPendingBindings
     * returns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
