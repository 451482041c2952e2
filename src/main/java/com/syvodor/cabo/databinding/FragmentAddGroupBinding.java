/*
 * Gives typed access to the add-users-to-group screen: an invite text, a next button with its
 * image, a loading container holding a Lottie animation, a selected-contacts LinearLayout with its
 * RecyclerView, a toolbar, and listInclude. listInclude is not a view but the
 * FragmentFriendListBinding of an included layout. Variables for an AddUserToGroupFragment and a
 * ChatListViewModel sit in protected fields that a subclass's setters write and the getters read,
 * null until set. The inflate and bind overloads route through inflateInternal or the base bind
 * with R.layout.fragment_add_group and cast the result.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.syvodor.cabo.R;
import com.syvodor.cabo.view.home.chat.ChatListViewModel;
import com.syvodor.cabo.view.home.chat.group.AddUserToGroupFragment;

@SuppressWarnings("unchecked")
public abstract class FragmentAddGroupBinding extends ViewDataBinding {

    /**
     * Assigned only by a subclass's setFragment; null before that.
     */
    protected AddUserToGroupFragment mFragment;
    protected ChatListViewModel mViewModel;

    @NonNull
    public final AppCompatTextView btnInvite;
    @NonNull
    public final RelativeLayout btnNext;
    @NonNull
    public final RelativeLayout chatLoadingAnimation;
    /**
     * Holds the included layout's own binding, so its views are reached through this object, and
     * its root through getRoot().
     */
    @NonNull
    public final FragmentFriendListBinding listInclude;
    @NonNull
    public final LottieAnimationView lottieLayer;
    @NonNull
    public final ImageView nextImage;
    @NonNull
    public final LinearLayout selectedContact;
    @NonNull
    public final RecyclerView selectedContactRecyclerview;
    @NonNull
    public final View toolbar;

    /**
     * Arguments are positional and ordered by name, so listInclude sits between
     * chatLoadingAnimation and lottieLayer. A subclass must follow this order exactly, because
     * swapping two RelativeLayouts, such as btnNext and chatLoadingAnimation, still compiles.
     */
    public FragmentAddGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView btnInvite, RelativeLayout btnNext
        , RelativeLayout chatLoadingAnimation, FragmentFriendListBinding listInclude
        , LottieAnimationView lottieLayer, ImageView nextImage, LinearLayout selectedContact
        , RecyclerView selectedContactRecyclerview, View toolbar
    ) {
        // The base receives the observable-field count before any field here is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnInvite = btnInvite;
        this.btnNext = btnNext;
        this.chatLoadingAnimation = chatLoadingAnimation;
        this.listInclude = listInclude;
        this.lottieLayer = lottieLayer;
        this.nextImage = nextImage;
        this.selectedContact = selectedContact;
        this.selectedContactRecyclerview = selectedContactRecyclerview;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // The null resolves to the overload with a binding component: no parent, no component.
        return inflate(inflater, null);
    }
    @SuppressWarnings("unchecked")
    @NonNull
    public static FragmentAddGroupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Adds a null binding component and goes on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @NonNull
    public static FragmentAddGroupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false leaves the inflated tree detached.
        return (FragmentAddGroupBinding)inflateInternal(inflater, R.layout.fragment_add_group, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentAddGroupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // With attachToRoot true and a non-null root, the new tree is added to root.
        return (FragmentAddGroupBinding)inflateInternal(inflater, R.layout.fragment_add_group, root, attachToRoot, bindingComponent);
    }

    public static FragmentAddGroupBinding bind(@NonNull android.view.View view) {
        // The null picks the overload with a binding component, passing none.
        return bind(view, null);
    }
    @Deprecated
    public static FragmentAddGroupBinding bind(@NonNull android.view.View view,
        @Nullable Object bindingComponent) {
        // The layout id selects which binding the base builds for the view, and the result is cast
        // to this type.
        return (FragmentAddGroupBinding)bind(bindingComponent, view, R.layout.fragment_add_group);
    }

    /**
     * Get the fragment
     * @return the fragment
     */
        @Nullable
    public AddUserToGroupFragment getFragment() {
        return mFragment;
    } 

    /**
     * Get the viewModel
     * @return the viewModel
     */
        @Nullable
    public ChatListViewModel getViewModel() {
        return mViewModel;
    } 

    /**
     * Sets the Fragment
     * @param Fragment The Fragment to set
     */
    public abstract void setFragment(@Nullable AddUserToGroupFragment Fragment);
    /**
     * Sets the ViewModel
     * @param ViewModel The ViewModel to set
     */
    public abstract void setViewModel(@Nullable ChatListViewModel ViewModel);
}
