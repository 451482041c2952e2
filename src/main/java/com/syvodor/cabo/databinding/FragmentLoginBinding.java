/*
 * Exposes the login layout's title view and the static factories that create its binding. Every
 * inflate overload ends in inflateInternal with R.layout.fragment_login, and both bind overloads
 * end in ViewDataBinding.bind. The overloads without a component pass null.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;

/**
 * Abstract binding for the login layout: its title view. No variables are bound.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {

    @NonNull
    public final TextView loginTitle;

    /**
     * The subclass passes bindings[1] as loginTitle and a local field count of 0.
     */
    public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView loginTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginTitle = loginTitle;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and attachToRoot false, so the caller must attach getRoot() itself.
        return inflate(inflater, null);
    }
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // The cast assumes that inflating fragment_login yields a FragmentLoginBinding.
        return (FragmentLoginBinding)inflateInternal(inflater, R.layout.fragment_login, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (FragmentLoginBinding)inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, bindingComponent);
    }

    public static FragmentLoginBinding bind(@NonNull android.view.View view) {
        return bind(view, null);
    }
    @Deprecated
    public static FragmentLoginBinding bind(@NonNull android.view.View view,
        @Nullable Object bindingComponent) {
        // view must be the root of a fragment_login layout for the cast to hold.
        return (FragmentLoginBinding)bind(bindingComponent, view, R.layout.fragment_login);
    }
}
