/*
 * Finishes the friend-profile binding by locating its views, wiring a single click handler and
 * tracking which parts of the layout need rebinding. The constructor maps the inflated tree into a
 * 43-slot array, hands the slots to the base constructor and calls invalidateAll. That call sets
 * the full-refresh bit, and the executeBindings pass that follows attaches the click listener to
 * the language row. A click on that row reaches _internalCallbackOnClick, which posts a
 * change-language state to the current view model if one is set. mDirtyFlags is the state shared
 * between the setters and executeBindings, and each read or write of it is done under the object's
 * lock.
 */
package com.syvodor.cabo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvodor.cabo.R;

/**
 * Implements the callback Listener so the click wrapper built in the constructor can call back
 * into _internalCallbackOnClick.
 */
public class FragmentFriendProfileBindingImpl extends FragmentFriendProfileBinding implements com.syvodor.cabo.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other bound layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1, the root
     * ConstraintLayout and the language row, are not listed here; the constructor clears their
     * tags, so they are located by tag instead of by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rootLayout, 2);
        sViewsWithIds.put(R.id.ivProfileBg, 3);
        sViewsWithIds.put(R.id.ivProfile, 4);
        sViewsWithIds.put(R.id.conncetionLayout, 5);
        sViewsWithIds.put(R.id.profileOptions, 6);
        sViewsWithIds.put(R.id.connectedLinear, 7);
        sViewsWithIds.put(R.id.chatButton, 8);
        sViewsWithIds.put(R.id.blockButton, 9);
        sViewsWithIds.put(R.id.connectLinear, 10);
        sViewsWithIds.put(R.id.connectButton, 11);
        sViewsWithIds.put(R.id.guidelineCenter, 12);
        sViewsWithIds.put(R.id.tvProfileName, 13);
        sViewsWithIds.put(R.id.tvEmail, 14);
        sViewsWithIds.put(R.id.tvScreenName, 15);
        sViewsWithIds.put(R.id.tvEmail2, 16);
        sViewsWithIds.put(R.id.tvEmail3, 17);
        sViewsWithIds.put(R.id.tvEmail4, 18);
        sViewsWithIds.put(R.id.tvEmail5, 19);
        sViewsWithIds.put(R.id.languageLayout, 20);
        sViewsWithIds.put(R.id.ivFlag, 21);
        sViewsWithIds.put(R.id.txtViewCountryName, 22);
        sViewsWithIds.put(R.id.dobLayout, 23);
        sViewsWithIds.put(R.id.imageView10, 24);
        sViewsWithIds.put(R.id.dobTextView, 25);
        sViewsWithIds.put(R.id.layoutGender, 26);
        sViewsWithIds.put(R.id.imageView11, 27);
        sViewsWithIds.put(R.id.genderTextView, 28);
        sViewsWithIds.put(R.id.layoutPhone, 29);
        sViewsWithIds.put(R.id.imageView12, 30);
        sViewsWithIds.put(R.id.phoneTextView, 31);
        sViewsWithIds.put(R.id.divider3, 32);
        sViewsWithIds.put(R.id.divider4, 33);
        sViewsWithIds.put(R.id.divider5, 34);
        sViewsWithIds.put(R.id.dobGroup, 35);
        sViewsWithIds.put(R.id.genderGroup, 36);
        sViewsWithIds.put(R.id.phoneGroup, 37);
        sViewsWithIds.put(R.id.toolbarLayout, 38);
        sViewsWithIds.put(R.id.ivBack, 39);
        sViewsWithIds.put(R.id.labelTranslate, 40);
        sViewsWithIds.put(R.id.ivCabo, 41);
        sViewsWithIds.put(R.id.divider, 42);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback6;

    public FragmentFriendProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 is the size of the bindings array, covering slots 0 through 42; it must exceed the
        // highest slot used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and passes them in the base constructor's parameter order;
     * for example, slot 9 becomes blockButton and slot 1 becomes clLanguage. The local field count
     * is 0 because no observable fields are watched.
     */
    private FragmentFriendProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[34]
            , (androidx.constraintlayout.widget.Group) bindings[35]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.constraintlayout.widget.Group) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            );
        // Clears the tags on the views that were located by tag, so they no longer carry the
        // marker used for that lookup.
        this.clLanguage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root view with this binding, which lets a later bind call on the same view find
        // it.
        setRootTag(root);
        // listeners
        mCallback6 = new com.syvodor.cabo.generated.callback.OnClickListener(this, 1);
        // Schedules the first executeBindings pass; without it the language row would never get
        // its click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a full refresh (0x4) replaces any pending view-model
                // bit (0x2). The field starts as all ones, so before this runs every bit reads as
                // dirty.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 selects the fragment variable and 18 the view model; any other id returns false so the
        // caller knows this layout has no such variable.
        if (4 == variableId) {
            setFragment((com.syvodor.cabo.view.home.settings.profile.FriendsProfileFragment) variable);
        }
        else if (18 == variableId) {
            setViewModel((com.syvodor.cabo.view.home.settings.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. Nothing in executeBindings reads it, so no dirty bit or rebind is
     * requested.
     */
    public void setFragment(@Nullable com.syvodor.cabo.view.home.settings.profile.FriendsProfileFragment Fragment) {
        this.mFragment = Fragment;
    }
    public void setViewModel(@Nullable com.syvodor.cabo.view.home.settings.profile.ProfileViewModel ViewModel) {
        // Marks bit 0x2, notifies listeners of property 18 and requests a rebind. executeBindings
        // does not act on 0x2 because the click handler reads mViewModel when the click happens.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding observes no fields, so no change can make it dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies the flags and resets them under the lock, so any bit a setter sets after this
        // point survives for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached only on a full refresh, such as after construction or another
        // invalidateAll call, and not when only the view model changed.
        if ((dirtyFlags & 0x4L) != 0) {
            this.clLanguage.setOnClickListener(mCallback6);
        }
    }

    /**
     * sourceId is not checked because this binding registers only one callback, with id 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.syvodor.cabo.view.home.settings.profile.ProfileViewModel mViewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // The view model is copied into a local once, so a setViewModel call running at the same
        // time cannot turn it null between the check and the call.
        com.syvodor.cabo.view.home.settings.profile.ProfileViewModel viewModel = null;

        viewModelJavaLangObjectNull = (mViewModel) != (null);
        // If no view model has been set, the click is ignored.
        if (viewModelJavaLangObjectNull) {
            viewModel = mViewModel;

            // Hands the change-language request to the view model's view state instead of acting
            // on it here, so whoever observes that state decides what happens next.
            viewModel.getViewState().postValue(com.syvodor.cabo.view.home.settings.profile.ProfileViewState.ChangeLanguage.INSTANCE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
