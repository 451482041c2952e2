/*
 * Holds typed references to the group-chats layout's group-creation row, empty-state view, search
 * text view and group list. Callers obtain it through inflate, for a new view tree, or bind, for
 * an existing one. The overloads without a component pass null to the ones marked @Deprecated, and
 * those call into the library with this layout's id.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.syvodor.cabo.R;

/**
 * Declares no bindable variables, so the binding only serves to reach views.
 */
public abstract class FragmentGroupChatsBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout createGroup;
    @NonNull
    public final View emptyState;
    @NonNull
    public final TextView etSearchGroup;
    @NonNull
    public final RecyclerView groupList;
    /**
     * The four views are assigned in this fixed order; any caller that passes them by position
     * must keep the same order.
     */
    public FragmentGroupChatsBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            RelativeLayout createGroup,
            View emptyState,
            TextView etSearchGroup,
            RecyclerView groupList) {
        // Passes the binding component, root and observed-field count through to the base class
        // unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.createGroup = createGroup;
        this.emptyState = emptyState;
        this.etSearchGroup = etSearchGroup;
        this.groupList = groupList;
    }

    /**
     * Inflates with no binding component; attachToRoot decides whether the new tree joins root.
     */
    @NonNull
    public static FragmentGroupChatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static FragmentGroupChatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the group-chats layout through the library and returns its binding under this
        // type.
        return ViewDataBinding.<FragmentGroupChatsBinding>inflateInternal(inflater, R.layout.fragment_group_chats, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentGroupChatsBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is neither attached nor measured against a parent's layout
        // parameters.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FragmentGroupChatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parent is null and attachToRoot is false, so the caller places the returned root.
        return ViewDataBinding.<FragmentGroupChatsBinding>inflateInternal(inflater, R.layout.fragment_group_chats, null, false, component);
    }

    public static FragmentGroupChatsBinding bind(@NonNull View view) {
        // Wraps a view tree that was inflated elsewhere.
        return bind(view, null);
    }

    @Deprecated
    public static FragmentGroupChatsBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for this layout id on the given view, then casts it to
        // this type.
        return (FragmentGroupChatsBinding)bind(component, view, R.layout.fragment_group_chats);
    }
}
