/*
 * Gives typed access to four views of the fragment_home layout: the fluid bottom navigation bar,
 * the llToolbar row, the first loading progress view and the toolbar. It also holds the
 * HomeFragment and HomeViewModel variables that the layout declares. The bind and inflate
 * overloads all reach ViewDataBinding's bind or inflateInternal with R.layout.fragment_home.
 * Setting the two variables is left to the abstract setters that a concrete subclass implements.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.view.home.HomeFragment;
import com.syvodor.cabo.view.home.HomeViewModel;
import com.tenclouds.fluidbottomnavigation.FluidBottomNavigation;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final FluidBottomNavigation fluidBottomNavigation;
    @NonNull
    public final LinearLayout llToolbar;
    @NonNull
    public final View loadingProgressLayoutFirst;
    @NonNull
    public final View toolbar;
    protected HomeFragment mHomeFragment;
    protected HomeViewModel mHomeViewModel;

    /**
     * The four views are found by the caller and only stored here. The parameter order must match
     * the order in which the subclass unpacks its bindings array.
     */
    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               FluidBottomNavigation fluidBottomNavigation, LinearLayout llToolbar,
                               View loadingProgressLayoutFirst, View toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fluidBottomNavigation = fluidBottomNavigation;
        this.llToolbar = llToolbar;
        this.loadingProgressLayoutFirst = loadingProgressLayoutFirst;
        this.toolbar = toolbar;
    }

    /**
     * Binds an already inflated view with a null component.
     */
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, Object component) {
        // Casting is correct only when the view was inflated from fragment_home, since the helper
        // picks the binding class from the layout id.
        return (FragmentHomeBinding) bind(component, view, R.layout.fragment_home);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
                                              boolean attachToRoot) {
        // Forwards with a null component, so the parent and attachToRoot reach inflateInternal
        // unchanged.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout is inflated detached, through the overload that passes null
        // and false.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return (FragmentHomeBinding) inflateInternal(inflater, R.layout.fragment_home, null, false,
                component);
    }

    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
                                              boolean attachToRoot, Object component) {
        // The one inflate path that passes a caller's parent and attach flag into inflateInternal.
        return (FragmentHomeBinding) inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot,
                component);
    }

    public HomeFragment getHomeFragment() {
        // Returns the fragment last stored by setHomeFragment, or null before any call.
        return mHomeFragment;
    }

    /**
     * Implemented by the subclass. Other code sees the value only through getHomeFragment.
     */
    public abstract void setHomeFragment(HomeFragment homeFragment);

    public HomeViewModel getHomeViewModel() {
        // Returns the view model last stored, or null until setHomeViewModel runs.
        return mHomeViewModel;
    }

    public abstract void setHomeViewModel(HomeViewModel homeViewModel);
}
