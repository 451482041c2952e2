/*
 * Declares typed handles for the all_recogonisations_image layout: a title, four pairs of language
 * and recognized-text AppCompatTextViews, and four divider views. It also holds an
 * AllRecogTextFragment reference that a subclass sets through the abstract setFragment and that
 * getFragment returns. Every inflate and bind overload uses that one layout id, and the overloads
 * without a component parameter use DataBindingUtil's default component.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.view.home.translation.AllRecogTextFragment;

/**
 * The fields follow a numbered pattern: tvLangN and tvRecogTextN for N from 1 to 4, with dividerN
 * alongside each.
 */
public abstract class AllRecogonisationsImageBinding extends ViewDataBinding {
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final View divider4;
    @NonNull
    public final AppCompatTextView tvLang1;
    @NonNull
    public final AppCompatTextView tvLang2;
    @NonNull
    public final AppCompatTextView tvLang3;
    @NonNull
    public final AppCompatTextView tvLang4;
    @NonNull
    public final AppCompatTextView tvRecogText1;
    @NonNull
    public final AppCompatTextView tvRecogText2;
    @NonNull
    public final AppCompatTextView tvRecogText3;
    @NonNull
    public final AppCompatTextView tvRecogText4;
    @NonNull
    public final AppCompatTextView tvTitle;
    /**
     * Protected so that the subclass setter can assign it; it stays null until setFragment is
     * called.
     */
    protected AllRecogTextFragment mFragment;

    /**
     * The views are assigned to the fields of the same name, so a subclass must pass them in
     * exactly this parameter order.
     */
    public AllRecogonisationsImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             View divider1, View divider2, View divider3, View divider4, AppCompatTextView tvLang1,
                                             AppCompatTextView tvLang2, AppCompatTextView tvLang3, AppCompatTextView tvLang4,
                                             AppCompatTextView tvRecogText1, AppCompatTextView tvRecogText2, AppCompatTextView tvRecogText3,
                                             AppCompatTextView tvRecogText4, AppCompatTextView tvTitle) {
        // _localFieldCount is passed unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.tvLang1 = tvLang1;
        this.tvLang2 = tvLang2;
        this.tvLang3 = tvLang3;
        this.tvLang4 = tvLang4;
        this.tvRecogText1 = tvRecogText1;
        this.tvRecogText2 = tvRecogText2;
        this.tvRecogText3 = tvRecogText3;
        this.tvRecogText4 = tvRecogText4;
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract; the subclass decides whether setting the fragment schedules a rebind.
     */
    public abstract void setFragment(AllRecogTextFragment Fragment);

    public AllRecogTextFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static AllRecogonisationsImageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component to the overload that passes root and attachToRoot to
        // inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AllRecogonisationsImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AllRecogonisationsImageBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // The layout id R.layout.all_recogonisations_image must be the same in every inflate and bind overload of this
        // class.
        return ViewDataBinding.<AllRecogonisationsImageBinding>inflateInternal(inflater, R.layout.all_recogonisations_image, null, false, component);
    }
    @Deprecated
    @NonNull
    public static AllRecogonisationsImageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // root and attachToRoot go straight to LayoutInflater through inflateInternal.
        return ViewDataBinding.<AllRecogonisationsImageBinding>inflateInternal(inflater, R.layout.all_recogonisations_image, root, attachToRoot, component);
    }
    public static AllRecogonisationsImageBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AllRecogonisationsImageBinding bind(@NonNull View view, Object component) {
        // The cast expects a view inflated from all_recogonisations_image.
        return (AllRecogonisationsImageBinding)bind(component, view, R.layout.all_recogonisations_image);
    }
}
