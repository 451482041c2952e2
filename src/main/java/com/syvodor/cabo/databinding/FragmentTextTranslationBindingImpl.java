/*
 * Builds the text-translation binding from an inflated view tree. mapBindings fills a 31-slot
 * array, with slot 0 the root and slots 1 to 30 the views listed in sViewsWithIds. The private
 * constructor casts each slot and passes it to FragmentTextTranslationBinding in that class's
 * parameter order. The layout has no variables, so binding work reduces to one dirty bit:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reads it, all while holding the object's lock.
 */
package com.syvodor.cabo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvodor.cabo.R;

public class FragmentTextTranslationBindingImpl extends FragmentTextTranslationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are indexes into the bindings array. For example, R.id.btnSend maps to 30,
        // so bindings[30] is cast to AppCompatTextView and passed first, as btnSend. A new id
        // needs a fresh slot, and the count passed to mapBindings must grow with it.
        sViewsWithIds.put(R.id.buttonBacktranslation, 1);
        sViewsWithIds.put(R.id.textView16, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.labelTranslate, 4);
        sViewsWithIds.put(R.id.ivCabo, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.ivTranslatedImage, 7);
        sViewsWithIds.put(R.id.linearLayout, 8);
        sViewsWithIds.put(R.id.clSourceLanguage, 9);
        sViewsWithIds.put(R.id.sourceContainer, 10);
        sViewsWithIds.put(R.id.tvSourceLanguage, 11);
        sViewsWithIds.put(R.id.sourcetDropDown, 12);
        sViewsWithIds.put(R.id.ivClear, 13);
        sViewsWithIds.put(R.id.etTranslate, 14);
        sViewsWithIds.put(R.id.divider2, 15);
        sViewsWithIds.put(R.id.imageView17, 16);
        sViewsWithIds.put(R.id.clTargetLanguage, 17);
        sViewsWithIds.put(R.id.targetContainer, 18);
        sViewsWithIds.put(R.id.tvTargetLanguage, 19);
        sViewsWithIds.put(R.id.targetDropDown, 20);
        sViewsWithIds.put(R.id.scrollView2, 21);
        sViewsWithIds.put(R.id.tvTranslatedResult, 22);
        sViewsWithIds.put(R.id.buttonTTS, 23);
        sViewsWithIds.put(R.id.ttsTextLoading, 24);
        sViewsWithIds.put(R.id.ivCopyToClipboard, 25);
        sViewsWithIds.put(R.id.voiceTransLayout, 26);
        sViewsWithIds.put(R.id.rippleLayout, 27);
        sViewsWithIds.put(R.id.ivListenToAudio, 28);
        sViewsWithIds.put(R.id.btnTranslate, 29);
        sViewsWithIds.put(R.id.btnSend, 30);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentTextTranslationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array size: slot 0 for the root plus slots 1 to 30 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentTextTranslationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The casts follow the superclass parameter
        // order, not slot order, so bindings[0], the root, lands in clRoot as the fifth view.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (com.syvodor.cabo.utils.customviews.RippleBackground) bindings[27]
            , (android.widget.ScrollView) bindings[21]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            );
        // clRoot is the root view, and its tag is cleared before setRootTag stores this binding on
        // root.
        this.clRoot.setTag(null);
        setRootTag(root);
        // Starts with the dirty bit set so the first rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, and the initial -1L also counts as dirty until the first
                // executeBindings.
                mDirtyFlags = 0x1L;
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
        // Accepts any variableId as set even though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to write to views, so clearing the bit is all a pass does. After it,
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
