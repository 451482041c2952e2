/*
 * Maps the views of fragment_group_participants into the base class fields and keeps the fragment
 * and view model without binding them to any view. The constructor maps five slots, passes slots 1
 * to 4 up, tags the root and ends with invalidateAll. The scheduled rebind reaches
 * executeBindings, which just clears mDirtyFlags. setVariable dispatches on raw ids, and the
 * setters only assign fields.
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
public class FragmentGroupParticipantsBindingImpl extends FragmentGroupParticipantsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.groupParticipantsRecyclerview, 2);
    sViewsWithIds.put(R.id.chatLoadingAnimation, 3);
    sViewsWithIds.put(R.id.lottieLayer, 4);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentGroupParticipantsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 5 slots: the root at 0 and the four ids of sViewsWithIds at 1 to 4. An id
    // missing from the inflated view leaves its slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentGroupParticipantsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.RelativeLayout) bindings[3]
        , (com.airbnb.lottie.LottieAnimationView) bindings[4]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any non-zero value makes hasPendingBindings true until executeBindings resets the flags to
      // 0.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 4 goes to setFragment and id 18 to setViewModel. Any other id returns false and changes
    // nothing, and passing null for a matched id stores null.
    if (4 == variableId) {
      setFragment((com.syvodor.cabo.view.home.chat.group.ViewAllParticipants) variable);
    }
    else if (18 == variableId) {
      setViewModel((com.syvodor.cabo.view.home.chat.ChatListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFragment(@Nullable com.syvodor.cabo.view.home.chat.group.ViewAllParticipants fragment) {
    // Only stores the fragment; no dirty bit is set and no rebind is requested.
    this.mFragment = fragment;
  }

  public void setViewModel(@Nullable com.syvodor.cabo.view.home.chat.ChatListViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable field is registered (the local field count is 0).
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
