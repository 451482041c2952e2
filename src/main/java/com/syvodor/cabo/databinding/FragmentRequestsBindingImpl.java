/*
 * Implements the requests binding. The constructor finds the views; a bit mask then records which
 * inputs changed; and executeBindings, run later by the library after requestRebind, copies the
 * view model's chatRequestsAdapter into the RecyclerView. setViewModel ORs in 0x2, and
 * invalidateAll replaces the mask with 0x4. The mask is read and cleared under the object's lock,
 * so a change that arrives during a pass is kept for the next pass. The fragment reference is
 * stored but sets no bit, so changing it alone schedules no view update.
 */
package com.syvodor.cabo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvodor.cabo.R;
import com.syvodor.cabo.view.home.chat.ChatListViewModel;
import com.syvodor.cabo.view.home.chat.requests.ChatRequestsAdapter;
import com.syvodor.cabo.view.home.chat.requests.RequestsFragment;

public class FragmentRequestsBindingImpl extends FragmentRequestsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // empty_state has no binding expression, so it is found by id and stored in slot 2 of the
    // bindings array, after the root (0) and the tagged RecyclerView (1).
    sViewsWithIds.put(R.id.empty_state, 2);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // 0x2L: viewModel changed, 0x4L: everything invalidated
  private long mDirtyFlags = -1L;

  public FragmentRequestsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree into a 3-slot array; the private constructor's casts read
    // slots 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentRequestsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[2]
        , (RecyclerView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.requestsRecyclerView.setTag(null);
    setRootTag(root);
    // Starting from the full-invalidate bit means the first pass sets the adapter even if no view
    // model is ever supplied, in which case it sets null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 4 is the fragment variable id, 18 the viewModel variable id
    if (4 == variableId) {
      setFragment((RequestsFragment) variable);
    }
    else if (18 == variableId) {
      setViewModel((ChatListViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setFragment(@Nullable RequestsFragment Fragment) {
    this.mFragment = Fragment;
  }

  @Override
  public void setViewModel(@Nullable ChatListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ChatListViewModel viewModel = mViewModel;
    ChatRequestsAdapter requestsAdapter = null;

    // 0x6 matches either bit. For example, a fresh binding given a view model before its first
    // pass holds 0x4|0x2 = 0x6, so one pass covers both changes. A null view model leaves
    // requestsAdapter null, which detaches any previous adapter.
    if ((dirtyFlags & 0x6L) != 0) {

        if (viewModel != null) {
          // read viewModel.chatRequestsAdapter
          requestsAdapter = viewModel.chatRequestsAdapter;
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      this.requestsRecyclerView.setAdapter(requestsAdapter);
    }
  }
}
