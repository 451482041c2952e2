/*
 * Holds typed references to the two views of the fragment_group_shared_content layout, plus the
 * GroupDetailsFragment and ChatListViewModel variables the layout declares. Every static bind and
 * inflate overload ends in a ViewDataBinding helper called with
 * R.layout.fragment_group_shared_content. The result is cast to this type. Callers then hand in
 * the variables through the abstract setters, which a concrete subclass implements.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvodor.cabo.R;
import com.syvodor.cabo.view.home.chat.ChatListViewModel;
import com.syvodor.cabo.view.home.chat.group.GroupDetailsFragment;

public abstract class FragmentGroupSharedContentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView groupSharedRecyclerview;
    @NonNull
    public final View toolbar;
    protected GroupDetailsFragment mFragment;
    protected ChatListViewModel mViewModel;

    /**
     * The views arrive already located in the inflated hierarchy. The constructor only stores
     * them, so these final fields keep the same view objects for the life of the binding.
     */
    public FragmentGroupSharedContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             RecyclerView groupSharedRecyclerview, View toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupSharedRecyclerview = groupSharedRecyclerview;
        this.toolbar = toolbar;
    }

    /**
     * Binds a view that is already inflated, using no binding component, by delegating with a null
     * component.
     */
    public static FragmentGroupSharedContentBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static FragmentGroupSharedContentBinding bind(@NonNull View view, Object component) {
        // The cast relies on the view having been inflated from fragment_group_shared_content,
        // because the helper builds the binding that matches the given layout id.
        return (FragmentGroupSharedContentBinding) bind(component, view, R.layout.fragment_group_shared_content);
    }

    @NonNull
    public static FragmentGroupSharedContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
                                                            boolean attachToRoot) {
        // Delegates with a null component, so the parent and attach choice pass through unchanged.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentGroupSharedContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Called with no parent, so the layout is inflated detached: root is null and attachToRoot
        // is false in the component overload.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FragmentGroupSharedContentBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return (FragmentGroupSharedContentBinding) inflateInternal(inflater, R.layout.fragment_group_shared_content,
                null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentGroupSharedContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
                                                            boolean attachToRoot, Object component) {
        // The only overload that honours a caller-supplied parent; whether the root gets attached
        // is left to attachToRoot.
        return (FragmentGroupSharedContentBinding) inflateInternal(inflater, R.layout.fragment_group_shared_content,
                root, attachToRoot, component);
    }

    public GroupDetailsFragment getFragment() {
        // Returns whatever setFragment last stored, or null if it was never called.
        return mFragment;
    }

    /**
     * The concrete subclass decides what storing the fragment does beyond keeping the reference.
     */
    public abstract void setFragment(GroupDetailsFragment fragment);

    public ChatListViewModel getViewModel() {
        // Returns the view model last given to setViewModel, or null if none was set.
        return mViewModel;
    }

    public abstract void setViewModel(ChatListViewModel viewModel);
}
