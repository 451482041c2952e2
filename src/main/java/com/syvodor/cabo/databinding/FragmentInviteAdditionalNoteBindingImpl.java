package com.syvodor.cabo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class FragmentInviteAdditionalNoteBindingImpl extends FragmentInviteAdditionalNoteBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each id maps to one slot from 1 to 22. Slot 0 is the root, which has no entry here.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131363172, 1);
    sViewsWithIds.put(2131362126, 2);
    sViewsWithIds.put(2131362520, 3);
    sViewsWithIds.put(2131363197, 4);
    sViewsWithIds.put(2131363166, 5);
    sViewsWithIds.put(2131362226, 6);
    sViewsWithIds.put(2131362747, 7);
    sViewsWithIds.put(2131362123, 8);
    sViewsWithIds.put(2131362533, 9);
    sViewsWithIds.put(2131363269, 10);
    sViewsWithIds.put(2131362551, 11);
    sViewsWithIds.put(2131363247, 12);
    sViewsWithIds.put(2131363198, 13);
    sViewsWithIds.put(2131362299, 14);
    sViewsWithIds.put(2131362969, 15);
    sViewsWithIds.put(2131363260, 16);
    sViewsWithIds.put(2131362936, 17);
    sViewsWithIds.put(2131362300, 18);
    sViewsWithIds.put(2131362613, 19);
    sViewsWithIds.put(2131362042, 20);
    sViewsWithIds.put(2131362043, 21);
    sViewsWithIds.put(2131362041, 22);
  }

  public FragmentInviteAdditionalNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 23 slots: the root plus the 22 ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private FragmentInviteAdditionalNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order, for example btnSend is slot 22 and clRoot slot 8.
    // Each cast must name the slot its id was given above.
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatButton) bindings[22]
      , (androidx.appcompat.widget.AppCompatButton) bindings[20]
      , (androidx.appcompat.widget.AppCompatButton) bindings[21]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (android.view.View) bindings[6]
      , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
      , (android.widget.ImageView) bindings[3]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
      , (android.widget.LinearLayout) bindings[19]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.ScrollView) bindings[17]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
      , (android.widget.ImageView) bindings[5]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (android.widget.RelativeLayout) bindings[0]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[13]
      , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
      , (android.widget.TextView) bindings[16]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
      );
    // topContainerRelative is slot 0, the root. Its tag is cleared once mapBindings has located
    // it.
    this.topContainerRelative.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value keeps hasPendingBindings true until executeBindings resets it to 0.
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
    // Ids 4 and 18 are the same ids the group shared-content binding accepts for its fragment and
    // view model. Other ids return false.
    if (4 == variableId) {
      setFragment((com.syvodor.cabo.view.home.friendlist.InviteAdditionalNoteFragment) variable);
    }
    else if (18 == variableId) {
      setViewModel((com.syvodor.cabo.view.home.chat.ChatListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(com.syvodor.cabo.view.home.friendlist.InviteAdditionalNoteFragment Fragment) {
    this.mFragment = Fragment;
  }
  @Override
  public void setViewModel(com.syvodor.cabo.view.home.chat.ChatListViewModel ViewModel) {
    // Only stores the reference; no dirty bit is set and no rebind is requested.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since the constructor registers 0 observed fields.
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
}
