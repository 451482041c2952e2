/*
 * Concrete binding for the invite additional note layout. It maps 22 view ids into array slots 1
 * to 22, with the RelativeLayout root in slot 0, and unpacks all 23 into the parent's fields. It
 * tracks pending work in one dirty-flag field, locking on the binding. invalidateAll sets that
 * flag and requests a rebind, and executeBindings only clears it; setVariable routes ids to the
 * two setters, which just store references.
 */
package com.syvodor.cabo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.syvodor.cabo.R;

public class FragmentInviteAdditionalNoteBindingImpl extends FragmentInviteAdditionalNoteBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each id gets a fixed slot: for example, R.id.btnSend maps to 22, and the private constructor
   * passes bindings[22] first, as the btnSend argument. No id maps to slot 0, which holds the
   * root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.topContainer, 1);
    sViewsWithIds.put(R.id.clTopsection, 2);
    sViewsWithIds.put(R.id.ivBack, 3);
    sViewsWithIds.put(R.id.tvAddConnection, 4);
    sViewsWithIds.put(R.id.toolbarLogo, 5);
    sViewsWithIds.put(R.id.divider1, 6);
    sViewsWithIds.put(R.id.nestedScrollView, 7);
    sViewsWithIds.put(R.id.clRoot, 8);
    sViewsWithIds.put(R.id.ivFlag, 9);
    sViewsWithIds.put(R.id.txtViewCountryName, 10);
    sViewsWithIds.put(R.id.ivSelected, 11);
    sViewsWithIds.put(R.id.tvShareText, 12);
    sViewsWithIds.put(R.id.tvAdditionalText, 13);
    sViewsWithIds.put(R.id.etTranslate, 14);
    sViewsWithIds.put(R.id.selectLanguage, 15);
    sViewsWithIds.put(R.id.tvTranslatedText, 16);
    sViewsWithIds.put(R.id.scrollView2, 17);
    sViewsWithIds.put(R.id.etTranslatedTextView, 18);
    sViewsWithIds.put(R.id.linearSend, 19);
    sViewsWithIds.put(R.id.btnSendSms, 20);
    sViewsWithIds.put(R.id.btnSendToOtherApps, 21);
    sViewsWithIds.put(R.id.btnSend, 22);
  }

  public FragmentInviteAdditionalNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 23 is the array length: the 22 id-mapped slots plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private FragmentInviteAdditionalNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's alphabetical parameter order, not slot order. For example,
    // bindings[20] becomes btnSendSms and bindings[0], the root, becomes topContainerRelative. Any
    // new view needs a matching slot, cast and parameter position.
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
    // Only the root view in slot 0 gets its tag cleared, because every other view was found
    // through the id map.
    this.topContainerRelative.setTag(null);
    setRootTag(root);
    // Runs last, after all fields are set, so the first scheduled rebind sees a fully built
    // binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value marks the binding as pending. Only executeBindings sets it back to 0.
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
    // Uses the same ids as the group shared content binding: 4 stores the fragment and 18 the view
    // model. Any other id returns false.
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
    // Stores the reference only, with no dirty bit and no rebind request.
    this.mFragment = Fragment;
  }
  @Override
  public void setViewModel(com.syvodor.cabo.view.home.chat.ChatListViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count is 0), so nothing is ever handled
    // here.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole bind step. No view is updated from the fragment or the view
      // model.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
