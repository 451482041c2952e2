/*
 * Holds the fourteen views of the own-profile layout and the ProfileFragment and ProfileViewModel
 * variables, and provides the factories that create a binding for fragment_profile. The
 * constructor stores each view once. The setters are left to a subclass, which writes mFragment
 * and mViewModel for the getters to return. The non-deprecated inflate and bind overloads forward
 * to deprecated ones with a null component, and those reach inflateInternal or
 * ViewDataBinding.bind.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.view.home.settings.profile.ProfileFragment;
import com.syvodor.cabo.view.home.settings.profile.ProfileViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of the own-profile layout as final fields, in the order FragmentProfileBindingImpl passes
 * them, plus the fragment and view model variables.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView btnEditProfile;
    @NonNull
    public final ConstraintLayout clLanguage;
    /**
     * Typed as a plain View, so any view class carrying this id fits the field.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivCabo;
    @NonNull
    public final AppCompatImageView ivFlag;
    @NonNull
    public final CircleImageView ivProfile;
    @NonNull
    public final AppCompatImageView ivProfileBg;
    @NonNull
    public final AppCompatImageView ivRightArrow;
    @NonNull
    public final AppCompatTextView labelPrimaryLanguage;
    @NonNull
    public final AppCompatTextView labelTranslate;
    @NonNull
    public final AppCompatTextView tvEmail;
    @NonNull
    public final AppCompatTextView tvProfileName;
    @NonNull
    public final AppCompatTextView txtViewCountryName;

    /**
     * Both are null until the subclass setters store a value. They are read back through
     * getFragment and getViewModel.
     */
    protected ProfileFragment mFragment;
    protected ProfileViewModel mViewModel;

    /**
     * Takes the fourteen views after the three ViewDataBinding arguments, in field order. A caller
     * that casts its slots in another order puts the wrong view in a field, or throws
     * ClassCastException where the types differ.
     */
    public FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView btnEditProfile, ConstraintLayout clLanguage, View divider,
            AppCompatImageView ivBack, AppCompatImageView ivCabo, AppCompatImageView ivFlag,
            CircleImageView ivProfile, AppCompatImageView ivProfileBg, AppCompatImageView ivRightArrow,
            AppCompatTextView labelPrimaryLanguage, AppCompatTextView labelTranslate,
            AppCompatTextView tvEmail, AppCompatTextView tvProfileName, AppCompatTextView txtViewCountryName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEditProfile = btnEditProfile;
        this.clLanguage = clLanguage;
        this.divider = divider;
        this.ivBack = ivBack;
        this.ivCabo = ivCabo;
        this.ivFlag = ivFlag;
        this.ivProfile = ivProfile;
        this.ivProfileBg = ivProfileBg;
        this.ivRightArrow = ivRightArrow;
        this.labelPrimaryLanguage = labelPrimaryLanguage;
        this.labelTranslate = labelTranslate;
        this.tvEmail = tvEmail;
        this.tvProfileName = tvProfileName;
        this.txtViewCountryName = txtViewCountryName;
    }

    public abstract void setFragment(@Nullable ProfileFragment Fragment);

    @Nullable
    public ProfileFragment getFragment() {
        // Returns the last stored fragment, or null if setFragment was never called.
        return mFragment;
    }

    public abstract void setViewModel(@Nullable ProfileViewModel ViewModel);

    @Nullable
    public ProfileViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes a null component, so no binding component is used.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_profile and adds it to root only when attachToRoot is true.
        return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and attachToRoot false, so the caller must add getRoot() to a hierarchy.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
    }

    public static FragmentProfileBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires view to be the root of an inflated fragment_profile.
        return (FragmentProfileBinding) bind(component, view, R.layout.fragment_profile);
    }
}
