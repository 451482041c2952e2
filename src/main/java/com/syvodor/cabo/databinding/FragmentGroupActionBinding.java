/*
 * Holds typed references to the five views of the group-action layout: a list, a divider, two
 * images and a text label. No variables are declared, so callers only inflate or bind it and then
 * reach the views through the final fields. The inflate overloads build a new view tree and the
 * bind overloads wrap an existing one; each path ends with the concrete subclass filling the
 * fields.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.syvodor.cabo.R;

/**
 * Declares no bindable variables, so the concrete subclass has nothing to set or rebind.
 */
public abstract class FragmentGroupActionBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView actionRecyclerView;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivCabo;
    @NonNull
    public final AppCompatTextView labelTranslate;
    /**
     * Parameters arrive in a fixed positional order from the subclass; a change here must be
     * mirrored there, or a cast fails or a view goes to the wrong field.
     */
    public FragmentGroupActionBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            RecyclerView actionRecyclerView,
            View divider,
            AppCompatImageView ivBack,
            AppCompatImageView ivCabo,
            AppCompatTextView labelTranslate) {
        // The subclass passes 0 observed local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionRecyclerView = actionRecyclerView;
        this.divider = divider;
        this.ivBack = ivBack;
        this.ivCabo = ivCabo;
        this.labelTranslate = labelTranslate;
    }

    /**
     * Inflates the layout under an optional parent with no binding component.
     */
    @NonNull
    public static FragmentGroupActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static FragmentGroupActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the group-action layout through the library and returns its binding typed to
        // this class.
        return ViewDataBinding.<FragmentGroupActionBinding>inflateInternal(inflater, R.layout.fragment_group_action, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentGroupActionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is not attached to anything.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FragmentGroupActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parent is null and attachToRoot is false; the caller must add the root view itself.
        return ViewDataBinding.<FragmentGroupActionBinding>inflateInternal(inflater, R.layout.fragment_group_action, null, false, component);
    }

    /**
     * Wraps an already inflated view instead of inflating a new one.
     */
    public static FragmentGroupActionBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static FragmentGroupActionBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for this layout id on the given view and narrows it to
        // this type.
        return (FragmentGroupActionBinding)bind(component, view, R.layout.fragment_group_action);
    }
}
