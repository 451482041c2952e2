/*
 * Concrete binding for the group shared content layout. It maps the inflated hierarchy into an
 * array by view id, passes the toolbar and recycler view up to the parent, and keeps pending-work
 * state in one dirty-flag field, locking on the binding itself. invalidateAll sets the flag and
 * asks for a rebind, hasPendingBindings reports it, and executeBindings clears it. The stored
 * fragment and view model are not pushed into any view.
 */
package com.syvodor.cabo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;

public class FragmentGroupSharedContentBindingImpl extends FragmentGroupSharedContentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array: the toolbar goes to slot 1 and the recycler view
   * to slot 2. Slot 0 is filled by the root ConstraintLayout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.groupSharedRecyclerview, 2);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentGroupSharedContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the array length, one slot for each index from 0 to 2 used by the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentGroupSharedContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0, so no observable fields are tracked. The views are unpacked by
    // slot: bindings[2] is the recycler view and bindings[1] the toolbar, matching the
    // constructor's parameter order.
    super(bindingComponent, root, 0
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      , (android.view.View) bindings[1]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root layout's tag. setRootTag then records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules the first rebind as soon as the binding is built.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings return true until executeBindings resets the
        // field to 0.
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
    // Variables are matched by integer id: 4 stores the fragment and 18 the view model. Any other
    // id returns false, telling the caller this layout has no such variable.
    if (4 == variableId) {
      setFragment((com.syvodor.cabo.view.home.chat.group.GroupDetailsFragment) variable);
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
  public void setFragment(com.syvodor.cabo.view.home.chat.group.GroupDetailsFragment Fragment) {
    // Only the reference is stored. No dirty bit is set and no rebind is requested.
    this.mFragment = Fragment;
  }
  @Override
  public void setViewModel(com.syvodor.cabo.view.home.chat.ChatListViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields registered, no change is ever reported as handled.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resetting to 0 is all that binding does here, so hasPendingBindings reports false
      // afterwards.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
