/*
 * Gives typed access to the about screen: a TextView and a toolbar view, plus two layout
 * variables, an AboutCaboFragment and a SettingsViewModel. The inflate and bind overloads route
 * through inflateInternal or the base bind with R.layout.fragment_about_cabo and cast the result.
 * The variables sit in protected fields that only a subclass's setters write, so the getters
 * return null until a setter has run.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.view.home.settings.SettingsViewModel;
import com.syvodor.cabo.view.settings.AboutCaboFragment;

@SuppressWarnings("unchecked")
public abstract class FragmentAboutCaboBinding extends ViewDataBinding {

    /**
     * Written only by a subclass's setFragment, and null until then.
     */
    protected AboutCaboFragment mFragment;
    protected SettingsViewModel mViewModel;

    @NonNull
    public final TextView textView13;
    @NonNull
    public final View toolbar;

    public FragmentAboutCaboBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView13, View toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView13 = textView13;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentAboutCaboBinding inflate(@NonNull LayoutInflater inflater) {
        // The null selects the overload with a binding component: no parent, no component.
        return inflate(inflater, null);
    }
    @SuppressWarnings("unchecked")
    @NonNull
    public static FragmentAboutCaboBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @NonNull
    public static FragmentAboutCaboBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false leaves the inflated tree detached.
        return (FragmentAboutCaboBinding)inflateInternal(inflater, R.layout.fragment_about_cabo, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentAboutCaboBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (FragmentAboutCaboBinding)inflateInternal(inflater, R.layout.fragment_about_cabo, root, attachToRoot, bindingComponent);
    }

    public static FragmentAboutCaboBinding bind(@NonNull android.view.View view) {
        // The null selects the overload with a binding component, passing none.
        return bind(view, null);
    }
    @Deprecated
    public static FragmentAboutCaboBinding bind(@NonNull android.view.View view,
        @Nullable Object bindingComponent) {
        return (FragmentAboutCaboBinding)bind(bindingComponent, view, R.layout.fragment_about_cabo);
    }

    /**
     * Get the fragment
     * @return the fragment
     */
        @Nullable
    public AboutCaboFragment getFragment() {
        return mFragment;
    } 

    /**
     * Get the viewModel
     * @return the viewModel
     */
        @Nullable
    public SettingsViewModel getViewModel() {
        return mViewModel;
    } 

    /**
     * Sets the Fragment
     * @param Fragment The Fragment to set
     */
    public abstract void setFragment(@Nullable AboutCaboFragment Fragment);
    /**
     * Sets the ViewModel
     * @param ViewModel The ViewModel to set
     */
    public abstract void setViewModel(@Nullable SettingsViewModel ViewModel);
}
