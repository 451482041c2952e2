/*
 * Connects the views of fragment_group_details to the fields of FragmentGroupDetailsBinding and
 * stores the fragment and view model. Construction walks the view tree once through mapBindings,
 * passes slots 1 to 13 to the superclass, tags the root, then calls invalidateAll so a rebind is
 * scheduled. setVariable routes the two BR ids to setters that write the fields directly and never
 * touch mDirtyFlags. So only invalidateAll makes hasPendingBindings true, and only executeBindings
 * clears it.
 */
package com.syvodor.cabo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;

/**
 * The layout has no binding expressions: the views are found by id, and the variables are only
 * stored.
 */
public class FragmentGroupDetailsBindingImpl extends FragmentGroupDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each slot number must match the bindings index cast in the private constructor: toolbar at 1
    // through lottieLayer at 13, with 0 left for the root.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.groupDetailsImage, 2);
    sViewsWithIds.put(R.id.groupDetailsName, 3);
    sViewsWithIds.put(R.id.groupDetailsType, 4);
    sViewsWithIds.put(R.id.editGroupDetails, 5);
    sViewsWithIds.put(R.id.groupParticipantsLinear, 6);
    sViewsWithIds.put(R.id.inviteMembersLinear, 7);
    sViewsWithIds.put(R.id.shareInviteLink, 8);
    sViewsWithIds.put(R.id.sharedContentLinear, 9);
    sViewsWithIds.put(R.id.groupActionLog, 10);
    sViewsWithIds.put(R.id.leaveGroup, 11);
    sViewsWithIds.put(R.id.chatLoadingAnimation, 12);
    sViewsWithIds.put(R.id.lottieLayer, 13);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts with all bits set. Field initializers run after the super constructor and before the
   * constructor body, so the invalidateAll at the end of construction replaces this value.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentGroupDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 14 slots: the root at index 0 plus the 13 ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private FragmentGroupDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.RelativeLayout) bindings[12]
        , (com.airbnb.lottie.LottieAnimationView) bindings[13]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Removes the root's layout tag once mapping is done; setRootTag then records this binding on
    // the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any non-zero value counts as pending. The setters never set bits, so this is the only
      // source of a pending rebind.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Reads under the same lock as the writes in invalidateAll and executeBindings.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // An unknown id leaves both fields untouched and returns false. A value of the wrong type
    // throws ClassCastException at the cast, while null is stored as is.
    if (com.syvodor.cabo.BR.fragment == variableId) {
      setFragment((com.syvodor.cabo.view.home.chat.group.GroupDetailsFragment) variable);
    }
    else if (com.syvodor.cabo.BR.viewModel == variableId) {
      setViewModel((com.syvodor.cabo.view.home.chat.ChatListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFragment(@Nullable com.syvodor.cabo.view.home.chat.group.GroupDetailsFragment fragment) {
    // Sets no dirty bit and requests no rebind; the fragment is only kept for getFragment.
    this.mFragment = fragment;
  }

  public void setViewModel(@Nullable com.syvodor.cabo.view.home.chat.ChatListViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is registered (the local field count is 0), so there is nothing to react
    // to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There is nothing to apply, so only the pending state is cleared.
      mDirtyFlags = 0;
    }
  }
}
