/*
 * Declares typed handles for each view of the add-group bottom sheet, and static factories that
 * inflate or bind that layout. A subclass receives the views through the constructor and
 * implements the abstract fragment and view model setters; the getters here return the protected
 * fields that the subclass assigns. Every inflate overload ends in inflateInternal, and both bind
 * overloads use the same layout id.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.view.home.chat.ChatListViewModel;
import com.syvodor.cabo.view.home.chat.group.AddGroupBottomSheet;

/**
 * Each view field is public and final and is assigned once, in the constructor.
 */
public abstract class AddGroupBottomsheetLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final RelativeLayout createGroup;
    @NonNull
    public final LinearLayout createGroupLinear;
    @NonNull
    public final View handle;
    @NonNull
    public final ImageView img;
    @NonNull
    public final RelativeLayout inviteToCabo;
    @NonNull
    public final ImageView ivInvite;
    @NonNull
    public final ImageView ivSend;
    @NonNull
    public final ImageView ivSendNonCabo;
    @NonNull
    public final LinearLayout llInviteToCabo;
    @NonNull
    public final LinearLayout llSendToCabo;
    @NonNull
    public final LinearLayout llSendToNonCabo;
    @NonNull
    public final RelativeLayout sendToCabo;
    @NonNull
    public final RelativeLayout sendToNonCabo;
    @NonNull
    public final TextView tvInvite;
    @NonNull
    public final TextView tvSend;
    @NonNull
    public final TextView tvSendNonCabo;
    @NonNull
    public final TextView userNameTextView;
    /**
     * Protected so that the implementing setters can assign them; both are null until set, and
     * getFragment and getViewModel return them as they are.
     */
    protected AddGroupBottomSheet mFragment;
    protected ChatListViewModel mViewModel;
    /**
     * Each argument is assigned to the field of the same name, so callers must pass the views in
     * this parameter order.
     */
    public AddGroupBottomsheetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               ImageView closeButton, RelativeLayout createGroup, LinearLayout createGroupLinear,
                                               View handle, ImageView img, RelativeLayout inviteToCabo, ImageView ivInvite, ImageView ivSend,
                                               ImageView ivSendNonCabo, LinearLayout llInviteToCabo, LinearLayout llSendToCabo, LinearLayout llSendToNonCabo,
                                               RelativeLayout sendToCabo, RelativeLayout sendToNonCabo, TextView tvInvite, TextView tvSend,
                                               TextView tvSendNonCabo, TextView userNameTextView) {
        // _localFieldCount is passed on to ViewDataBinding unchanged; the subclass shown passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.createGroup = createGroup;
        this.createGroupLinear = createGroupLinear;
        this.handle = handle;
        this.img = img;
        this.inviteToCabo = inviteToCabo;
        this.ivInvite = ivInvite;
        this.ivSend = ivSend;
        this.ivSendNonCabo = ivSendNonCabo;
        this.llInviteToCabo = llInviteToCabo;
        this.llSendToCabo = llSendToCabo;
        this.llSendToNonCabo = llSendToNonCabo;
        this.sendToCabo = sendToCabo;
        this.sendToNonCabo = sendToNonCabo;
        this.tvInvite = tvInvite;
        this.tvSend = tvSend;
        this.tvSendNonCabo = tvSendNonCabo;
        this.userNameTextView = userNameTextView;
    }

    /**
     * Abstract, so whether setting the fragment triggers a rebind is up to the subclass.
     */
    public abstract void setFragment(AddGroupBottomSheet Fragment);

    public AddGroupBottomSheet getFragment() {
        return mFragment;
    }

    /**
     * Abstract, like setFragment; getViewModel only returns what the subclass stored.
     */
    public abstract void setViewModel(ChatListViewModel ViewModel);

    public ChatListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component. The layout id R.layout.add_group_bottomsheet_layout must be the same in every inflate and
     * bind overload of this class.
     */
    @NonNull
    public static AddGroupBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddGroupBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AddGroupBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // With a null parent and attachToRoot false, LayoutInflater does not resolve the root's
        // layout params against any container.
        return ViewDataBinding.<AddGroupBottomsheetLayoutBinding>inflateInternal(inflater, R.layout.add_group_bottomsheet_layout, null, false, component);
    }
    @Deprecated
    @NonNull
    public static AddGroupBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Passes root and attachToRoot through, so the layout params of the inflated root are
        // built for that container.
        return ViewDataBinding.<AddGroupBottomsheetLayoutBinding>inflateInternal(inflater, R.layout.add_group_bottomsheet_layout, root, attachToRoot, component);
    }
    public static AddGroupBottomsheetLayoutBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AddGroupBottomsheetLayoutBinding bind(@NonNull View view, Object component) {
        // The cast assumes that the view came from add_group_bottomsheet_layout; the layout id
        // passed here tells ViewDataBinding which layout to expect.
        return (AddGroupBottomsheetLayoutBinding)bind(component, view, R.layout.add_group_bottomsheet_layout);
    }
}
