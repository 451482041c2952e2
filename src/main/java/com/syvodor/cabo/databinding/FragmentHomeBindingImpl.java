/*
 * Concrete binding for the home layout. It collects the inflated views into a six-slot array,
 * passes four of them to the parent, and keeps the root and an inner ConstraintLayout privately.
 * Pending work is tracked by a single dirty-flag field, updated while holding the binding's own
 * lock. invalidateAll raises the flag and requests a rebind, and executeBindings only clears it,
 * so the two stored variables never reach a view.
 */
package com.syvodor.cabo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only three views are located through this id map: the toolbar at slot 3, the loading view at 4
   * and the bottom navigation at 5. Slots 0, 1 and 2 are not listed here.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.loadingProgressLayoutFirst, 4);
    sViewsWithIds.put(R.id.fluidBottomNavigation, 5);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

  public FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the array length, covering slots 0 through 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: bindings[5] is the bottom navigation, [1]
    // llToolbar, [4] the loading view and [3] the toolbar. Reordering either side would hand views
    // to the wrong fields, even where the casts still succeed.
    super(bindingComponent, root, 0
      , (com.tenclouds.fluidbottomnavigation.FluidBottomNavigation) bindings[5]
      , (android.widget.LinearLayout) bindings[1]
      , (android.view.View) bindings[4]
      , (android.view.View) bindings[3]
      );
    // Tags are cleared on the views in slots 0, 1 and 2, the ones without an id entry. The
    // id-mapped views keep their tags.
    this.llToolbar.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
    this.mboundView2.setTag(null);
    // Records this binding on the root view after its tag has been cleared.
    setRootTag(root);
    // Makes the new binding report pending work and queue its first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The value only needs to be nonzero. hasPendingBindings tests for != 0, and
        // executeBindings resets it to 0.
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
    // Id 7 routes to the view model and id 6 to the fragment. Any other id is rejected by
    // returning false.
    if (7 == variableId) {
      setHomeViewModel((com.syvodor.cabo.view.home.HomeViewModel) variable);
    }
    else if (6 == variableId) {
      setHomeFragment((com.syvodor.cabo.view.home.HomeFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHomeFragment(com.syvodor.cabo.view.home.HomeFragment HomeFragment) {
    // Only keeps the reference. Nothing is marked dirty, so no rebind follows.
    this.mHomeFragment = HomeFragment;
  }
  @Override
  public void setHomeViewModel(com.syvodor.cabo.view.home.HomeViewModel HomeViewModel) {
    this.mHomeViewModel = HomeViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so every change notification is declined.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole bind step, after which hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
