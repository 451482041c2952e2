/*
 * Gives typed access to the about-list layout: three RelativeLayout rows (aboutCabo, feedback,
 * inviteAFriend), four ImageViews, four TextViews and a toolbar view, plus variables for an
 * AboutListFragment and a SettingsViewModel. A subclass passes the twelve views by position, and
 * each lands in a final field. The inflate and bind overloads route through inflateInternal or the
 * base bind with R.layout.fragment_about_list and cast the result. The variables are written only
 * through abstract setters in a subclass and read through the getters, which return null until a
 * setter runs.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.view.home.settings.SettingsViewModel;
import com.syvodor.cabo.view.settings.AboutListFragment;

@SuppressWarnings("unchecked")
public abstract class FragmentAboutListBinding extends ViewDataBinding {

    /**
     * Protected so that the subclass's setFragment can assign it. It stays null until that call.
     */
    protected AboutListFragment mFragment;
    protected SettingsViewModel mViewModel;

    @NonNull
    public final RelativeLayout aboutCabo;
    @NonNull
    public final RelativeLayout feedback;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView6;
    @NonNull
    public final ImageView imageView7;
    @NonNull
    public final ImageView imageView8;
    @NonNull
    public final RelativeLayout inviteAFriend;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView textView11;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView textView9;
    @NonNull
    public final View toolbar;

    /**
     * Parameters are ordered by name as text, not by number, so textView10, textView11 and
     * textView12 come before textView9, and imageView3 before imageView6. A subclass must pass its
     * views in exactly this order, since swapping two of the same type still compiles.
     */
    public FragmentAboutListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout aboutCabo, RelativeLayout feedback, ImageView imageView3
        , ImageView imageView6, ImageView imageView7, ImageView imageView8
        , RelativeLayout inviteAFriend, TextView textView10, TextView textView11
        , TextView textView12, TextView textView9, View toolbar
    ) {
        // Passes the observable-field count to the base before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutCabo = aboutCabo;
        this.feedback = feedback;
        this.imageView3 = imageView3;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.inviteAFriend = inviteAFriend;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView9 = textView9;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentAboutListBinding inflate(@NonNull LayoutInflater inflater) {
        // The null resolves to the overload with a binding component, so this inflates with no
        // parent and no component.
        return inflate(inflater, null);
    }
    @SuppressWarnings("unchecked")
    @NonNull
    public static FragmentAboutListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Adds a null binding component and goes on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @NonNull
    public static FragmentAboutListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns the tree unattached.
        return (FragmentAboutListBinding)inflateInternal(inflater, R.layout.fragment_about_list, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentAboutListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // When attachToRoot is true and root is non-null, the new tree is added to root.
        return (FragmentAboutListBinding)inflateInternal(inflater, R.layout.fragment_about_list, root, attachToRoot, bindingComponent);
    }

    public static FragmentAboutListBinding bind(@NonNull android.view.View view) {
        // The null picks the overload with a binding component, passing none.
        return bind(view, null);
    }
    @Deprecated
    public static FragmentAboutListBinding bind(@NonNull android.view.View view,
        @Nullable Object bindingComponent) {
        // The layout id tells the base which binding to create for the view, and the result is
        // cast to this type.
        return (FragmentAboutListBinding)bind(bindingComponent, view, R.layout.fragment_about_list);
    }

    /**
     * Get the fragment
     * @return the fragment
     */
        @Nullable
    public AboutListFragment getFragment() {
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
    public abstract void setFragment(@Nullable AboutListFragment Fragment);
    /**
     * Sets the ViewModel
     * @param ViewModel The ViewModel to set
     */
    public abstract void setViewModel(@Nullable SettingsViewModel ViewModel);
}
