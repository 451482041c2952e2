/*
 * Concrete binding for the translation screen. The public constructor has mapBindings place the
 * root and the 31 id-bearing views into an array, and the private constructor passes those views
 * to FragmentTranslationBinding in its argument order, records this binding on the root and calls
 * invalidateAll. The fragment and view model arrive through setVariable or the setters and are
 * only stored in mFragment and mViewModel. mDirtyFlags is the one mutable state: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings tests it, each under the lock on this.
 */
package com.syvodor.cabo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;

/**
 * Binding of fragment_translation. It keeps the view references, the fragment and the view model,
 * but the layout has no binding expressions, so a rebind only clears the dirty flags.
 */
public class FragmentTranslationBindingImpl extends FragmentTranslationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts, so mapBindings has no included
        // bindings to create.
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is the root, so the
        // 31 entries use slots 1 to 31.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addButton, 1);
        sViewsWithIds.put(R.id.buttonBacktranslation, 2);
        sViewsWithIds.put(R.id.clResultSourceLanguage, 3);
        sViewsWithIds.put(R.id.clResultTargetLanguage, 4);
        sViewsWithIds.put(R.id.clSourceLanguage, 5);
        sViewsWithIds.put(R.id.clTargetLanguage, 6);
        sViewsWithIds.put(R.id.dividerHorizontal, 7);
        sViewsWithIds.put(R.id.dividerVertical, 8);
        sViewsWithIds.put(R.id.imageViewLanguageSwitch, 9);
        sViewsWithIds.put(R.id.ivCopyToClipboard, 10);
        sViewsWithIds.put(R.id.ivGlobe, 11);
        sViewsWithIds.put(R.id.ivListenToAudio, 12);
        sViewsWithIds.put(R.id.ivSTT, 13);
        sViewsWithIds.put(R.id.ivTranslateImage, 14);
        sViewsWithIds.put(R.id.labelTranslateImage, 15);
        sViewsWithIds.put(R.id.labelTranslateText, 16);
        sViewsWithIds.put(R.id.llLanguageSelect, 17);
        sViewsWithIds.put(R.id.llTranslateImage, 18);
        sViewsWithIds.put(R.id.llTranslateText, 19);
        sViewsWithIds.put(R.id.llTranslationResult, 20);
        sViewsWithIds.put(R.id.rippleLayout, 21);
        sViewsWithIds.put(R.id.textView16, 22);
        sViewsWithIds.put(R.id.textView17, 23);
        sViewsWithIds.put(R.id.ttsLoading, 24);
        sViewsWithIds.put(R.id.tvListening, 25);
        sViewsWithIds.put(R.id.tvResultSource, 26);
        sViewsWithIds.put(R.id.tvResultSourceLanguage, 27);
        sViewsWithIds.put(R.id.tvResultTarget, 28);
        sViewsWithIds.put(R.id.tvResultTargetLanguage, 29);
        sViewsWithIds.put(R.id.tvSourceLanguage, 30);
        sViewsWithIds.put(R.id.tvTargetLanguage, 31);
    }
    /**
     * The root ConstraintLayout from slot 0. It has no entry in sViewsWithIds, so it is not among
     * the superclass's view fields and is kept here instead.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentTranslationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the array size: the root in slot 0 plus the 31 id entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the class of the view actually found at that slot. A layout view of
     * another class makes the cast throw ClassCastException while the binding is being built.
     */
    private FragmentTranslationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is the superclass constructor's; each index is the slot given to that
        // view's id above.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (com.syvodor.cabo.utils.customviews.RippleBackground) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ProgressBar) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            );
        // The root is read from slot 0 only after super returns, because this field belongs to the
        // subclass and cannot be set earlier.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag only marked it for mapBindings. Clearing it leaves the ordinary view tag
        // free, and setRootTag then records this binding on root so a later bind of the same view
        // returns this binding rather than building a new one.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so every field, mboundView0 included, is assigned before a rebind can be
        // requested.
        invalidateAll();
    }

    /**
     * The flag write sits under the lock because a long is not written atomically without it. A
     * concurrent hasPendingBindings or executeBindings therefore sees either the old value or 0x4,
     * never a torn one.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * A non-zero flag word means a pass is still pending. For example, right after construction
     * the flags are 0x4, so this returns true until executeBindings resets them to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The result tells a generic caller whether this binding accepted the id. A non-null value of
     * the wrong class throws ClassCastException in the cast below, while null passes through and
     * clears the stored reference.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the fragment and id 18 the view model; any other id stores nothing.
        if (com.syvodor.cabo.BR.fragment == variableId) {
            setFragment((com.syvodor.cabo.view.home.translation.TranslationFragment) variable);
        }
        else if (com.syvodor.cabo.BR.viewModel == variableId) {
            setViewModel((com.syvodor.cabo.view.home.translation.TranslationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. No dirty flag is set and no rebind is requested, because nothing
     * in this layout reads the fragment. setViewModel below behaves the same way.
     */
    @Override
    public void setFragment(@Nullable com.syvodor.cabo.view.home.translation.TranslationFragment Fragment) {
        this.mFragment = Fragment;
    }

    @Override
    public void setViewModel(@Nullable com.syvodor.cabo.view.home.translation.TranslationViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * With a local field count of 0, no observable field is ever registered, so no change can
     * arrive here and false is always returned.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs when a requested rebind executes. Once it has cleared the flags, hasPendingBindings
     * returns false until the next invalidateAll.
     */
    @Override
    public void executeBindings() {
        // no binding expressions in this layout; only clear the dirty state
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
