/*
 * Holds typed references to the views of the friend-profile layout and the two variables that
 * layout binds to: the profile fragment and the profile view model. Callers get an instance from
 * inflate, which builds a new view tree, or from bind, which wraps a view tree that already
 * exists; both paths end in the concrete binding, whose constructor fills every final view field.
 * After that, callers supply the variables through setFragment and setViewModel and read them back
 * through the getters. The no-component overloads pass a null component to the overloads marked
 * @Deprecated.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.view.home.settings.profile.FriendsProfileFragment;
import com.syvodor.cabo.view.home.settings.profile.ProfileViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentFriendProfileBinding extends ViewDataBinding {

    /**
     * Fragment variable of the layout, written by the subclass's setFragment and returned by
     * getFragment; it is null until a caller sets it.
     */
    @Bindable
    protected FriendsProfileFragment mFragment;

    /**
     * View-model variable of the layout. The concrete binding reads it when the language row is
     * clicked, so it must be set before that click has any effect.
     */
    @Bindable
    protected ProfileViewModel mViewModel;
    @NonNull
    public final Button blockButton;
    @NonNull
    public final Button chatButton;
    @NonNull
    public final ConstraintLayout clLanguage;
    @NonNull
    public final ConstraintLayout conncetionLayout;
    @NonNull
    public final Button connectButton;
    @NonNull
    public final LinearLayout connectLinear;
    @NonNull
    public final LinearLayout connectedLinear;
    @NonNull
    public final View divider;
    @NonNull
    public final View divider3;
    @NonNull
    public final View divider4;
    @NonNull
    public final View divider5;
    @NonNull
    public final Group dobGroup;
    @NonNull
    public final LinearLayout dobLayout;
    @NonNull
    public final AppCompatTextView dobTextView;
    @NonNull
    public final Group genderGroup;
    @NonNull
    public final AppCompatTextView genderTextView;
    @NonNull
    public final Guideline guidelineCenter;
    @NonNull
    public final ImageView imageView10;
    @NonNull
    public final ImageView imageView11;
    @NonNull
    public final ImageView imageView12;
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
    public final AppCompatTextView labelTranslate;
    @NonNull
    public final LinearLayout languageLayout;
    @NonNull
    public final LinearLayout layoutGender;
    @NonNull
    public final LinearLayout layoutPhone;
    @NonNull
    public final Group phoneGroup;
    @NonNull
    public final AppCompatTextView phoneTextView;
    @NonNull
    public final LinearLayout profileOptions;
    @NonNull
    public final NestedScrollView rootLayout;
    @NonNull
    public final ConstraintLayout toolbarLayout;
    @NonNull
    public final AppCompatTextView tvEmail;
    @NonNull
    public final AppCompatTextView tvEmail2;
    @NonNull
    public final AppCompatTextView tvEmail3;
    @NonNull
    public final AppCompatTextView tvEmail4;
    @NonNull
    public final AppCompatTextView tvEmail5;
    @NonNull
    public final AppCompatTextView tvProfileName;
    @NonNull
    public final AppCompatTextView tvScreenName;
    @NonNull
    public final AppCompatTextView txtViewCountryName;

    /**
     * Implemented by the concrete binding, which only stores the value and schedules no rebind.
     */
    public abstract void setFragment(@Nullable FriendsProfileFragment fragment);

    /**
     * Implemented by the concrete binding, which stores the value, marks it dirty and requests a
     * rebind.
     */
    public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

    /**
     * Receives every view already located and cast by the subclass, in exactly this parameter
     * order. The subclass passes its arguments by position, so adding, removing or reordering a
     * parameter here must be matched there, or a view lands in the wrong field or fails its cast.
     */
    public FragmentFriendProfileBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            Button blockButton,
            Button chatButton,
            ConstraintLayout clLanguage,
            ConstraintLayout conncetionLayout,
            Button connectButton,
            LinearLayout connectLinear,
            LinearLayout connectedLinear,
            View divider,
            View divider3,
            View divider4,
            View divider5,
            Group dobGroup,
            LinearLayout dobLayout,
            AppCompatTextView dobTextView,
            Group genderGroup,
            AppCompatTextView genderTextView,
            Guideline guidelineCenter,
            ImageView imageView10,
            ImageView imageView11,
            ImageView imageView12,
            AppCompatImageView ivBack,
            AppCompatImageView ivCabo,
            AppCompatImageView ivFlag,
            CircleImageView ivProfile,
            AppCompatImageView ivProfileBg,
            AppCompatTextView labelTranslate,
            LinearLayout languageLayout,
            LinearLayout layoutGender,
            LinearLayout layoutPhone,
            Group phoneGroup,
            AppCompatTextView phoneTextView,
            LinearLayout profileOptions,
            NestedScrollView rootLayout,
            ConstraintLayout toolbarLayout,
            AppCompatTextView tvEmail,
            AppCompatTextView tvEmail2,
            AppCompatTextView tvEmail3,
            AppCompatTextView tvEmail4,
            AppCompatTextView tvEmail5,
            AppCompatTextView tvProfileName,
            AppCompatTextView tvScreenName,
            AppCompatTextView txtViewCountryName) {
        // The superclass takes the binding component, the root view and the count of observed
        // local fields; the subclass passes 0 for that count.
        super(_bindingComponent, _root, _localFieldCount);
        this.blockButton = blockButton;
        this.chatButton = chatButton;
        this.clLanguage = clLanguage;
        this.conncetionLayout = conncetionLayout;
        this.connectButton = connectButton;
        this.connectLinear = connectLinear;
        this.connectedLinear = connectedLinear;
        this.divider = divider;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.dobGroup = dobGroup;
        this.dobLayout = dobLayout;
        this.dobTextView = dobTextView;
        this.genderGroup = genderGroup;
        this.genderTextView = genderTextView;
        this.guidelineCenter = guidelineCenter;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.ivBack = ivBack;
        this.ivCabo = ivCabo;
        this.ivFlag = ivFlag;
        this.ivProfile = ivProfile;
        this.ivProfileBg = ivProfileBg;
        this.labelTranslate = labelTranslate;
        this.languageLayout = languageLayout;
        this.layoutGender = layoutGender;
        this.layoutPhone = layoutPhone;
        this.phoneGroup = phoneGroup;
        this.phoneTextView = phoneTextView;
        this.profileOptions = profileOptions;
        this.rootLayout = rootLayout;
        this.toolbarLayout = toolbarLayout;
        this.tvEmail = tvEmail;
        this.tvEmail2 = tvEmail2;
        this.tvEmail3 = tvEmail3;
        this.tvEmail4 = tvEmail4;
        this.tvEmail5 = tvEmail5;
        this.tvProfileName = tvProfileName;
        this.tvScreenName = tvScreenName;
        this.txtViewCountryName = txtViewCountryName;
    }

    /**
     * Inflates a new view tree with no binding component; attachToRoot decides whether the result
     * is added to root.
     */
    @NonNull
    public static FragmentFriendProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static FragmentFriendProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the friend-profile layout through the library and returns the binding created
        // for it, typed to this class.
        return ViewDataBinding.<FragmentFriendProfileBinding>inflateInternal(inflater, R.layout.fragment_friend_profile, root, attachToRoot, component);
    }

    /**
     * Convenience form with no parent, so the layout is not attached anywhere and its root layout
     * parameters are not resolved against a parent.
     */
    @NonNull
    public static FragmentFriendProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FragmentFriendProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument inflate but with a null parent and attachToRoot false, so the
        // caller adds the root view itself.
        return ViewDataBinding.<FragmentFriendProfileBinding>inflateInternal(inflater, R.layout.fragment_friend_profile, null, false, component);
    }

    /**
     * Wraps a view tree that is already inflated instead of inflating a new one.
     */
    public static FragmentFriendProfileBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static FragmentFriendProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // The library looks up or creates the binding for the view under this layout id, and the
        // cast narrows it to this type; a view from another layout does not give a usable
        // friend-profile binding.
        return (FragmentFriendProfileBinding)bind(component, view, R.layout.fragment_friend_profile);
    }

    /**
     * Returns whatever setFragment last stored, or null if it was never called.
     */
    @Nullable
    public FriendsProfileFragment getFragment() {
        return mFragment;
    }

    /**
     * Returns the view model last passed to setViewModel, or null.
     */
    @Nullable
    public ProfileViewModel getViewModel() {
        return mViewModel;
    }
}
