/*
 * Declares the typed handle for the send-invite layout: one final field per view, two bindable
 * variables for the fragment and a ChatListViewModel, and static entry points that create it. The
 * inflate overloads build the view tree from R.layout.fragment_send_invite, while bind wraps a
 * tree that already exists. Both go through ViewDataBinding, which returns the concrete subclass
 * whose constructor supplies every view reference. Callers then set the fragment and view model
 * through the abstract setters, read them back through the getters, and reach views directly
 * through the public fields.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.view.home.chat.ChatListViewModel;
import com.syvodor.cabo.view.home.friendlist.InviteAdditionalNoteFragment;

/**
 * Abstract because the two variable setters are left to the subclass, which alone decides whether
 * a change schedules a rebind.
 */
public abstract class FragmentSendInviteBinding extends ViewDataBinding {

    /**
     * View fields are final and assigned only in the constructor, so they stay fixed for the
     * binding's life and code uses them in place of looking views up by id.
     */
    @NonNull
    public final AppCompatButton btnSend;

    @NonNull
    public final AppCompatButton btnSendSms;

    @NonNull
    public final AppCompatTextView btnTranslate;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ConstraintLayout clTopsection;

    @NonNull
    public final View divider1;

    @NonNull
    public final AppCompatEditText etTranslate;

    @NonNull
    public final AppCompatTextView etTranslatedTextView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final AppCompatImageView ivFlag;

    @NonNull
    public final AppCompatImageView ivSelected;

    @NonNull
    public final LinearLayout nestedScrollView;

    @NonNull
    public final ScrollView scrollView2;

    @NonNull
    public final AppCompatTextView selectLanguage;

    @NonNull
    public final ImageView toolbarLogo;

    @NonNull
    public final ConstraintLayout topContainer;

    @NonNull
    public final RelativeLayout topContainerRelative;

    @NonNull
    public final TextView tvAddConnection;

    @NonNull
    public final TextView tvAdditionalText;

    @NonNull
    public final TextView tvTranslatedText;

    @NonNull
    public final AppCompatTextView txtViewCountryName;

    @NonNull
    public final ImageView verifiedImageView2;

    /**
     * Protected so the subclass setter can write it directly; getFragment returns the last value
     * stored, or null before any set.
     */
    @Bindable
    protected InviteAdditionalNoteFragment mFragment;

    /**
     * Null until setViewModel runs; getViewModel only reads this field and never triggers a bind.
     */
    @Bindable
    protected ChatListViewModel mViewModel;

    /**
     * Parameters follow field order. _localFieldCount tells ViewDataBinding how many observable
     * fields to track, and FragmentSendInviteBindingImpl passes 0.
     */
    public FragmentSendInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        AppCompatButton btnSend, AppCompatButton btnSendSms, AppCompatTextView btnTranslate,
                                        ConstraintLayout clRoot, ConstraintLayout clTopsection, View divider1,
                                        AppCompatEditText etTranslate, AppCompatTextView etTranslatedTextView,
                                        ImageView ivBack, AppCompatImageView ivFlag, AppCompatImageView ivSelected,
                                        LinearLayout nestedScrollView, ScrollView scrollView2,
                                        AppCompatTextView selectLanguage, ImageView toolbarLogo,
                                        ConstraintLayout topContainer, RelativeLayout topContainerRelative,
                                        TextView tvAddConnection, TextView tvAdditionalText, TextView tvTranslatedText,
                                        AppCompatTextView txtViewCountryName, ImageView verifiedImageView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.btnSendSms = btnSendSms;
        this.btnTranslate = btnTranslate;
        this.clRoot = clRoot;
        this.clTopsection = clTopsection;
        this.divider1 = divider1;
        this.etTranslate = etTranslate;
        this.etTranslatedTextView = etTranslatedTextView;
        this.ivBack = ivBack;
        this.ivFlag = ivFlag;
        this.ivSelected = ivSelected;
        this.nestedScrollView = nestedScrollView;
        this.scrollView2 = scrollView2;
        this.selectLanguage = selectLanguage;
        this.toolbarLogo = toolbarLogo;
        this.topContainer = topContainer;
        this.topContainerRelative = topContainerRelative;
        this.tvAddConnection = tvAddConnection;
        this.tvAdditionalText = tvAdditionalText;
        this.tvTranslatedText = tvTranslatedText;
        this.txtViewCountryName = txtViewCountryName;
        this.verifiedImageView2 = verifiedImageView2;
    }

    /**
     * FragmentSendInviteBindingImpl implements this by storing the value only, with no dirty bit
     * and no rebind.
     */
    public abstract void setFragment(@Nullable InviteAdditionalNoteFragment Fragment);

    @Nullable
    public InviteAdditionalNoteFragment getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable ChatListViewModel ViewModel);

    @Nullable
    public ChatListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Passes a null component, so the default DataBindingComponent applies. With attachToRoot true
     * the new tree is added to root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static FragmentSendInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static FragmentSendInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here or in the two-argument component overload, and both
        // name the same layout resource.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_send_invite, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the root view gets no parent layout parameters
     * until something adds it.
     */
    @NonNull
    public static FragmentSendInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static FragmentSendInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSendInviteBinding>inflateInternal(inflater, R.layout.fragment_send_invite, null, false, component);
    }

    /**
     * Wraps an already inflated tree with the default component; the view passed in should be the
     * root of a fragment_send_invite layout.
     */
    public static FragmentSendInviteBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static FragmentSendInviteBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because ViewDataBinding.bind returns the general binding type.
        return (FragmentSendInviteBinding)bind(component, view, R.layout.fragment_send_invite);
    }
}
