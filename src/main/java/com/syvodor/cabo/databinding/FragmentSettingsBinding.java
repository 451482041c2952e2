/*
 * Holds typed references to the settings layout's views and its two bindable variables, a
 * SettingsFragment and a SettingsViewModel. The static inflate overloads build the tree from
 * R.layout.fragment_settings, and bind wraps an existing tree. Both go through ViewDataBinding,
 * which creates the concrete subclass that passes each view to the constructor. The setters are
 * abstract, so whether setting the fragment or view model causes a rebind depends on that
 * subclass, while the getters just return the stored values.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.view.home.settings.SettingsFragment;
import com.syvodor.cabo.view.home.settings.SettingsViewModel;

/**
 * Abstract so that a subclass provides the variable setters and the bind logic.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once in the constructor, so code uses these references
     * directly instead of looking views up by id.
     */
    @NonNull
    public final RelativeLayout backUpUser;

    @NonNull
    public final RelativeLayout blockedUsers;

    @NonNull
    public final RelativeLayout communityGuidelines;

    @NonNull
    public final RelativeLayout deleteUser;

    @NonNull
    public final RelativeLayout feedback;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final ImageView imageView8;

    @NonNull
    public final RelativeLayout logout;

    @NonNull
    public final RelativeLayout privacyPolicy;

    @NonNull
    public final RelativeLayout profile;

    @NonNull
    public final RelativeLayout resetPW;

    @NonNull
    public final RelativeLayout rlBiometric;

    @NonNull
    public final RelativeLayout rlCheckForUpdate;

    @NonNull
    public final RelativeLayout rlLocation;

    @NonNull
    public final RelativeLayout rlRememberMe;

    @NonNull
    public final NestedScrollView settingsParentView;

    @NonNull
    public final SwitchCompat swBiometric;

    @NonNull
    public final SwitchCompat swLocation;

    @NonNull
    public final SwitchCompat swRememberMe;

    @NonNull
    public final RelativeLayout termsAndConditions;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView12;

    /**
     * Protected so the subclass setter can write it; getFragment returns the last stored value, or
     * null.
     */
    @Bindable
    protected SettingsFragment mFragment;

    /**
     * Null until setViewModel runs; getViewModel only reads the field.
     */
    @Bindable
    protected SettingsViewModel mViewModel;

    /**
     * Parameters run in the same order as the fields, alphabetically by name. Many share a type,
     * fourteen are RelativeLayout, so a subclass that swapped two of them would still compile but
     * would point the fields at the wrong views.
     */
    public FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      RelativeLayout backUpUser, RelativeLayout blockedUsers,
                                      RelativeLayout communityGuidelines, RelativeLayout deleteUser,
                                      RelativeLayout feedback, ImageView imageView6, ImageView imageView7,
                                      ImageView imageView8, RelativeLayout logout, RelativeLayout privacyPolicy,
                                      RelativeLayout profile, RelativeLayout resetPW, RelativeLayout rlBiometric,
                                      RelativeLayout rlCheckForUpdate, RelativeLayout rlLocation,
                                      RelativeLayout rlRememberMe, NestedScrollView settingsParentView,
                                      SwitchCompat swBiometric, SwitchCompat swLocation, SwitchCompat swRememberMe,
                                      RelativeLayout termsAndConditions, TextView textView10, TextView textView11,
                                      TextView textView12) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backUpUser = backUpUser;
        this.blockedUsers = blockedUsers;
        this.communityGuidelines = communityGuidelines;
        this.deleteUser = deleteUser;
        this.feedback = feedback;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.logout = logout;
        this.privacyPolicy = privacyPolicy;
        this.profile = profile;
        this.resetPW = resetPW;
        this.rlBiometric = rlBiometric;
        this.rlCheckForUpdate = rlCheckForUpdate;
        this.rlLocation = rlLocation;
        this.rlRememberMe = rlRememberMe;
        this.settingsParentView = settingsParentView;
        this.swBiometric = swBiometric;
        this.swLocation = swLocation;
        this.swRememberMe = swRememberMe;
        this.termsAndConditions = termsAndConditions;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
    }

    /**
     * Left abstract, so the subclass decides whether storing a new fragment also marks bindings
     * dirty.
     */
    public abstract void setFragment(@Nullable SettingsFragment Fragment);

    @Nullable
    public SettingsFragment getFragment() {
        return mFragment;
    }

    /**
     * Same contract as setFragment: the subclass stores the value and chooses whether to request a
     * rebind.
     */
    public abstract void setViewModel(@Nullable SettingsViewModel ViewModel);

    @Nullable
    public SettingsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses a null component, so the default DataBindingComponent applies. With attachToRoot false,
     * root only supplies layout parameters and the caller adds the view itself.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // All inflate paths end here or in the two-argument component overload, both naming the
        // settings layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
    }

    /**
     * No parent and no attachment, so the root view has no parent layout parameters until it is
     * added somewhere.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
    }

    /**
     * Wraps an already inflated tree; the view should be the root of a fragment_settings layout.
     */
    public static FragmentSettingsBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the general binding returned by ViewDataBinding.bind.
        return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
    }
}
