/*
 * Binds one language row to a LanguageMap. The selected state picks the row background and shows
 * or hides the check mark, and the display name fills both the text and the flag's content
 * description. setLanguage stores the value, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings applies every view whenever either bit is present. A
 * null language is shown as unselected, with a null name.
 */
package com.syvodor.cabo.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syvodor.cabo.R;
import com.syvodor.cabo.data.entities.LanguageMap;
import com.syvodor.cabo.utils.BindingAdapterKt;

public class RowLanguagesWithFlagBindingImpl extends RowLanguagesWithFlagBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // With no id-only views, mapBindings fills all four slots from the layout's binding tags.
    sViewsWithIds = null;
  }

  public RowLanguagesWithFlagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private RowLanguagesWithFlagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order is 0 root, 1 flag, 2 name and 3 check mark, while the constructor takes root,
    // flag, check mark and name, hence the 3 before the 2.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      );
    this.clRoot.setTag(null);
    this.ivFlag.setTag(null);
    this.ivSelected.setTag(null);
    this.txtViewCountryName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 lies inside mask 0x3, so a full invalidate redraws every view even when no language
        // is set.
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 10 is accepted; any other id returns false and changes nothing.
    if (10 == variableId) {
      setLanguage((com.syvodor.cabo.data.entities.LanguageMap) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setLanguage(@Nullable LanguageMap Language) {
    this.mLanguage = Language;
    synchronized(this) {
      // Bit 0x1 is inside mask 0x3, so the next pass reapplies all four views.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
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
      // Copied and cleared under the lock, so a setLanguage call made during this pass is kept for
      // the next one.
      mDirtyFlags = 0;
    }
    LanguageMap language = mLanguage;
    int selectedVisibility = 0;
    String displayName = null;
    Drawable background = null;

    if ((dirtyFlags & 0x3L) != 0) {
        boolean selected = false;
        // A null language leaves selected false and displayName null.
        if (language != null) {
          // read language.selected
          selected = language.isSelected();
          // read language.displayName
          displayName = language.getDisplayName();
        }

        if ((dirtyFlags & 0x3L) != 0) {
          if (selected) {
                  dirtyFlags |= 0x8L;
                  dirtyFlags |= 0x20L;
          }
          else {
                  dirtyFlags |= 0x4L;
                  dirtyFlags |= 0x10L;
          }
        }
        // The drawable is looked up through clRoot's context on every pass. Example: selected true
        // gives bg_language_row_selected and a VISIBLE check mark, while false gives
        // bg_language_row_unselected and GONE.
        background = AppCompatResources.getDrawable(clRoot.getContext(), selected ? R.drawable.bg_language_row_selected : R.drawable.bg_language_row_unselected);
        selectedVisibility = selected ? View.VISIBLE : View.GONE;
    }

    if ((dirtyFlags & 0x3L) != 0) {
      this.clRoot.setBackground(background);
      // bindFlagImage receives the language even when it is null.
      BindingAdapterKt.bindFlagImage(this.ivFlag, language);
      this.ivSelected.setVisibility(selectedVisibility);
      // A null displayName is passed to the adapter as null text.
      TextViewBindingAdapter.setText(this.txtViewCountryName, displayName);
      // The content description is set only when the build SDK level is 4 or higher.
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        this.ivFlag.setContentDescription(displayName);
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): language
      flag 1 (0x2L): null
      flag 2 (0x4L): language.selected ? VISIBLE : GONE
      flag 3 (0x8L): language.selected ? VISIBLE : GONE
      flag 4 (0x10L): language.selected ? selected background : unselected background
      flag 5 (0x20L): language.selected ? selected background : unselected background
    flag mapping end*/
}
