/*
 * Binds the phone-verification bottom-sheet layout to a fragment. A static table assigns each view
 * id a slot in the bindings array, and the constructor fills that array with mapBindings and
 * passes the views to the base class in a fixed order. A dirty-flag field tracks whether a rebind
 * is pending. invalidateAll sets the flag and requests a rebind, and executeBindings clears it
 * without writing to any view.
 */
package com.syvodor.cabo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvodor.cabo.R;

public class PhoneNumberBottomsheetLayoutBindingImpl extends PhoneNumberBottomsheetLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the bindings array, and slot 0 is kept for the root
        // CardView, so the ids take slots 1 through 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout2, 1);
        sViewsWithIds.put(R.id.closeButton, 2);
        sViewsWithIds.put(R.id.verifiedImageView, 3);
        sViewsWithIds.put(R.id.txtPhVerificationTitle, 4);
        sViewsWithIds.put(R.id.textViewPhoneNumber, 5);
        sViewsWithIds.put(R.id.otpDescription, 6);
        sViewsWithIds.put(R.id.otpLinear, 7);
        sViewsWithIds.put(R.id.otpTextView, 8);
        sViewsWithIds.put(R.id.secDescription, 9);
        sViewsWithIds.put(R.id.buttonSendCode, 10);
        sViewsWithIds.put(R.id.buttonEdit, 11);
        sViewsWithIds.put(R.id.resendOtpTextView, 12);
        sViewsWithIds.put(R.id.keyboardView, 13);
        sViewsWithIds.put(R.id.handle, 14);
        sViewsWithIds.put(R.id.progressbar, 15);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public PhoneNumberBottomsheetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 16 is the root slot plus the fifteen mapped ids; adding a view id means
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PhoneNumberBottomsheetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, and the casts must follow the base
        // constructor's parameter order, for example slot 11 (buttonEdit) first.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.syvodor.cabo.utils.customviews.otp.OtpTextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag attaches this binding to the root view so later bind calls on that view can
        // find it.
        setRootTag(root);
        // Marks everything dirty so the first binding pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true.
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
        // Only variable id 4 is accepted; any other id returns false so the caller knows this
        // layout lacks that variable.
        if (4 == variableId) {
            setFragment((com.syvodor.cabo.view.registration.PhoneVerifyBottomSheet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.syvodor.cabo.view.registration.PhoneVerifyBottomSheet Fragment) {
        // Only stores the fragment; no dirty bit is set, so no rebind follows.
        this.mFragment = Fragment;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view property is set from the fragment.
            mDirtyFlags = 0;
        }
    }
}
