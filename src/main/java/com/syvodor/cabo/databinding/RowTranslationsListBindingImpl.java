/*
 * Binds one row of the translations list by copying a Translation's target language and translated
 * text into two text views. The constructor maps the layout's views into an indexed array, clears
 * their marker tags and requests a first full pass. setTranslation marks bit 0x1 in mDirtyFlags
 * under the lock and requests a rebind. executeBindings takes and clears the mask and updates both
 * texts when bit 0x1 or 0x2 is set. The verified icon and divider are exposed as fields but never
 * written here.
 */
package com.syvodor.cabo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.data.entities.syvodor_api.translation.Translation;

public class RowTranslationsListBindingImpl extends RowTranslationsListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the views without binding expressions are located by id (slots 3 and 4). The root and
    // the two text views (slots 0 to 2) are found from their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.verifiedImageView, 3);
    sViewsWithIds.put(R.id.divider2, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public RowTranslationsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the bindings array size, indices 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private RowTranslationsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvLanguage.setTag(null);
    this.tvTranslationText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidate bit. Since 0x2 & 0x3 = 2 is nonzero, the first pass sets both
        // texts even before any Translation is supplied.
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
    // 16 is the binding id of translation. Any other id returns false so the caller knows this
    // layout has no such variable.
    if (16 == variableId) {
      setTranslation((com.syvodor.cabo.data.entities.syvodor_api.translation.Translation) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTranslation(@Nullable Translation Translation) {
    this.mTranslation = Translation;
    synchronized(this) {
      // Bit 0x1 is within the 0x3 mask tested in executeBindings, so each new Translation,
      // including null, rewrites both texts.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never cause a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // Snapshot and reset happen under the same lock the setters use, so a concurrent
    // setTranslation leaves its bit for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String translationTargetLanguage = null;
    java.lang.String translationTranslatedText = null;
    com.syvodor.cabo.data.entities.syvodor_api.translation.Translation translation = mTranslation;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null translation both strings stay null, and the text adapters below receive
        // null.
        if (translation != null) {
          // read translation.targetLanguage
          translationTargetLanguage = translation.getTargetLanguage();
          // read translation.translatedText
          translationTranslatedText = translation.getTranslatedText();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The adapter is called for both views in every qualifying pass. No comparison with the
      // previous text is done here.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLanguage, translationTargetLanguage);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTranslationText, translationTranslatedText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): translation
      flag 1 (0x2L): null
    flag mapping end*/
}
