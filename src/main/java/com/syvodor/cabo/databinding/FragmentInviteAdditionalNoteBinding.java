/*
 * Gives typed access to the 23 views of the fragment_invite_additional_note layout, together with
 * an InviteAdditionalNoteFragment and a ChatListViewModel variable. The layout includes three send
 * buttons, the flag and country row, the share and translate text fields, and the header with back
 * arrow and logo. As in the other bindings, every bind and inflate overload funnels into
 * ViewDataBinding with R.layout.fragment_invite_additional_note. The variables are set through
 * abstract setters that a concrete subclass implements.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.view.home.chat.ChatListViewModel;
import com.syvodor.cabo.view.home.friendlist.InviteAdditionalNoteFragment;

public abstract class FragmentInviteAdditionalNoteBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnSend;
    @NonNull
    public final AppCompatButton btnSendSms;
    @NonNull
    public final AppCompatButton btnSendToOtherApps;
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
    public final LinearLayout linearSend;
    /**
     * Typed as a LinearLayout, not a scrolling container. The scrolling view in this layout is
     * scrollView2.
     */
    @NonNull
    public final LinearLayout nestedScrollView;
    /**
     * The only ScrollView in the binding. It sits next to etTranslatedTextView in the view list.
     */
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
    /**
     * Typed as an editable AppCompatEditText despite the tv prefix, so its text can be changed by
     * the user.
     */
    @NonNull
    public final AppCompatEditText tvShareText;
    /**
     * A plain TextView. etTranslatedTextView, by contrast, is a non-editable AppCompatTextView
     * despite its et prefix.
     */
    @NonNull
    public final TextView tvTranslatedText;
    @NonNull
    public final AppCompatTextView txtViewCountryName;
    /**
     * Fragment variable of the layout, null until setFragment runs.
     */
    protected InviteAdditionalNoteFragment mFragment;
    /**
     * Same ChatListViewModel type as the group shared content binding uses for its view model
     * variable.
     */
    protected ChatListViewModel mViewModel;

    /**
     * The view parameters come in alphabetical order of their field names, from btnSend to
     * txtViewCountryName. Several share a type, for example three AppCompatButtons and four
     * ConstraintLayouts, so swapping two arguments of one type would compile yet wire the wrong
     * views.
     */
    public FragmentInviteAdditionalNoteBinding(Object _bindingComponent, View _root,
                                               int _localFieldCount, AppCompatButton btnSend,
                                               AppCompatButton btnSendSms,
                                               AppCompatButton btnSendToOtherApps,
                                               ConstraintLayout clRoot,
                                               ConstraintLayout clTopsection, View divider1,
                                               AppCompatEditText etTranslate,
                                               AppCompatTextView etTranslatedTextView,
                                               ImageView ivBack, AppCompatImageView ivFlag,
                                               AppCompatImageView ivSelected,
                                               LinearLayout linearSend,
                                               LinearLayout nestedScrollView, ScrollView scrollView2,
                                               AppCompatTextView selectLanguage,
                                               ImageView toolbarLogo, ConstraintLayout topContainer,
                                               RelativeLayout topContainerRelative,
                                               TextView tvAddConnection, TextView tvAdditionalText,
                                               AppCompatEditText tvShareText,
                                               TextView tvTranslatedText,
                                               AppCompatTextView txtViewCountryName) {
        // The parent receives only the component, the root and the local field count. The views
        // themselves are kept solely in the fields below.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.btnSendSms = btnSendSms;
        this.btnSendToOtherApps = btnSendToOtherApps;
        this.clRoot = clRoot;
        this.clTopsection = clTopsection;
        this.divider1 = divider1;
        this.etTranslate = etTranslate;
        this.etTranslatedTextView = etTranslatedTextView;
        this.ivBack = ivBack;
        this.ivFlag = ivFlag;
        this.ivSelected = ivSelected;
        this.linearSend = linearSend;
        this.nestedScrollView = nestedScrollView;
        this.scrollView2 = scrollView2;
        this.selectLanguage = selectLanguage;
        this.toolbarLogo = toolbarLogo;
        this.topContainer = topContainer;
        this.topContainerRelative = topContainerRelative;
        this.tvAddConnection = tvAddConnection;
        this.tvAdditionalText = tvAdditionalText;
        this.tvShareText = tvShareText;
        this.tvTranslatedText = tvTranslatedText;
        this.txtViewCountryName = txtViewCountryName;
    }

    /**
     * Binds an already inflated view with no component, by passing null to the two-argument
     * overload.
     */
    public static FragmentInviteAdditionalNoteBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static FragmentInviteAdditionalNoteBinding bind(@NonNull View view, Object component) {
        // The cast is valid only for a view inflated from fragment_invite_additional_note, since
        // the helper chooses the binding by layout id.
        return (FragmentInviteAdditionalNoteBinding) bind(component, view, R.layout.fragment_invite_additional_note);
    }

    @NonNull
    public static FragmentInviteAdditionalNoteBinding inflate(@NonNull LayoutInflater inflater,
                                                              ViewGroup root, boolean attachToRoot) {
        // Forwards with a null component, keeping the caller's parent and attach flag.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentInviteAdditionalNoteBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so inflation runs detached, with root null and attachToRoot false.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FragmentInviteAdditionalNoteBinding inflate(@NonNull LayoutInflater inflater,
                                                              Object component) {
        // Fixes the parent to null and attachToRoot to false, so the returned root is never
        // attached by this call.
        return (FragmentInviteAdditionalNoteBinding) inflateInternal(inflater, R.layout.fragment_invite_additional_note, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentInviteAdditionalNoteBinding inflate(@NonNull LayoutInflater inflater,
                                                              ViewGroup root, boolean attachToRoot,
                                                              Object component) {
        // The overload that passes a real parent and attach choice through to inflateInternal.
        return (FragmentInviteAdditionalNoteBinding) inflateInternal(inflater, R.layout.fragment_invite_additional_note, root, attachToRoot, component);
    }

    public InviteAdditionalNoteFragment getFragment() {
        // Returns the fragment last stored, or null if setFragment was never called.
        return mFragment;
    }

    /**
     * Implemented by the subclass, which stores the reference read back by getFragment.
     */
    public abstract void setFragment(InviteAdditionalNoteFragment fragment);

    public ChatListViewModel getViewModel() {
        // Returns the stored view model, or null before setViewModel is called.
        return mViewModel;
    }

    /**
     * Implemented by the subclass. Callers may also reach it through setVariable with the matching
     * id.
     */
    public abstract void setViewModel(ChatListViewModel viewModel);
}
