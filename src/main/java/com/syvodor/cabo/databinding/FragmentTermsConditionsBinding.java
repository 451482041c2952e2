/*
 * Gives typed access to the terms and conditions layout's WebView and toolbar view. Static inflate
 * and bind methods build or wrap R.layout.fragment_terms_conditions through ViewDataBinding. The
 * layout declares no bindable variables, so there are no setters or getters, and code works with
 * the two views only through the public fields.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.syvodor.cabo.R;

public abstract class FragmentTermsConditionsBinding extends ViewDataBinding {

    @NonNull
    public final WebView textViewContent;

    /**
     * Typed as a plain View, so code that needs methods of a more specific class has to cast it.
     */
    @NonNull
    public final View toolbar;

    /**
     * With no variables to track, the local field count is only forwarded to ViewDataBinding.
     */
    public FragmentTermsConditionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             WebView textViewContent, View toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textViewContent = textViewContent;
        this.toolbar = toolbar;
    }

    /**
     * Delegates with a null component. attachToRoot decides whether the tree is added to root or
     * root only lends layout parameters.
     */
    @NonNull
    public static FragmentTermsConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static FragmentTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terms_conditions, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTermsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static FragmentTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentTermsConditionsBinding>inflateInternal(inflater, R.layout.fragment_terms_conditions, null, false, component);
    }

    /**
     * Wraps an existing fragment_terms_conditions tree using the default component.
     */
    public static FragmentTermsConditionsBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static FragmentTermsConditionsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTermsConditionsBinding)bind(component, view, R.layout.fragment_terms_conditions);
    }
}
