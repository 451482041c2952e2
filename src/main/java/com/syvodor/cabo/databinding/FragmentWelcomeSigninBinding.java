/*
 * Abstract binding for the welcome sign-in layout, with no view fields of its own. The two inflate
 * overloads without a component pass null to the deprecated ones, which call inflateInternal with
 * R.layout.fragment_welcome_signin, and the bind overloads reach ViewDataBinding.bind with that
 * same layout id. Either way ViewDataBinding constructs the concrete subclass, so callers only
 * ever hold this abstract type.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;

/**
 * Abstract binding for the welcome sign-in layout, which has no views with ids and binds no variables.
 */
public abstract class FragmentWelcomeSigninBinding extends ViewDataBinding {

    /**
     * _localFieldCount is passed on unchanged, and the generated subclass gives 0 because nothing
     * observable is watched.
     */
    public FragmentWelcomeSigninBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentWelcomeSigninBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    @NonNull
    public static FragmentWelcomeSigninBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @NonNull
    public static FragmentWelcomeSigninBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (FragmentWelcomeSigninBinding)inflateInternal(inflater, R.layout.fragment_welcome_signin, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentWelcomeSigninBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (FragmentWelcomeSigninBinding)inflateInternal(inflater, R.layout.fragment_welcome_signin, root, attachToRoot, bindingComponent);
    }

    /**
     * The lookup is keyed by the layout id, so the view passed should be the root inflated from
     * fragment_welcome_signin.
     */
    public static FragmentWelcomeSigninBinding bind(@NonNull android.view.View view) {
        return bind(view, null);
    }
    @Deprecated
    public static FragmentWelcomeSigninBinding bind(@NonNull android.view.View view,
        @Nullable Object bindingComponent) {
        return (FragmentWelcomeSigninBinding)bind(bindingComponent, view, R.layout.fragment_welcome_signin);
    }
}
