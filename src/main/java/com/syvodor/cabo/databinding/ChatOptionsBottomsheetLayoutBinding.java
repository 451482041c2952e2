/*
 * Gives typed access to the chat options bottom-sheet layout: four divider views, a LinearLayout
 * and six text views, each handed in by a subclass and kept in a final field. Every inflate
 * overload ends in inflateInternal, and every bind overload ends in the base bind, both with
 * R.layout.chat_options_bottomsheet_layout, and the result is cast to this type. The layout
 * declares no variables, so there are no getters or setters.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;

@SuppressWarnings("unchecked")
public abstract class ChatOptionsBottomsheetLayoutBinding extends ViewDataBinding {

    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final View divider4;
    @NonNull
    public final AppCompatTextView groupDetails;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final AppCompatTextView txtAddToContacts;
    @NonNull
    public final AppCompatTextView txtBlock;
    @NonNull
    public final AppCompatTextView txtCancel;
    @NonNull
    public final AppCompatTextView txtShowActions;
    @NonNull
    public final AppCompatTextView txtViewProfile;

    /**
     * Views are passed by position. Swapping two parameters of the same type would still compile
     * but would wire the wrong view into each field, so the subclass's argument order must match
     * this list.
     */
    public ChatOptionsBottomsheetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider1, View divider2, View divider3, View divider4, AppCompatTextView groupDetails
        , LinearLayout linearLayout2, AppCompatTextView txtAddToContacts, AppCompatTextView txtBlock
        , AppCompatTextView txtCancel, AppCompatTextView txtShowActions, AppCompatTextView txtViewProfile
    ) {
        // _localFieldCount tells the base how many observable fields to track; the subclass shown
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.groupDetails = groupDetails;
        this.linearLayout2 = linearLayout2;
        this.txtAddToContacts = txtAddToContacts;
        this.txtBlock = txtBlock;
        this.txtCancel = txtCancel;
        this.txtShowActions = txtShowActions;
        this.txtViewProfile = txtViewProfile;
    }

    @NonNull
    public static ChatOptionsBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The null argument resolves to the two-argument overload that takes a binding component,
        // so this inflates with no parent and no component.
        return inflate(inflater, null);
    }
    @SuppressWarnings("unchecked")
    @NonNull
    public static ChatOptionsBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @NonNull
    public static ChatOptionsBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns the new view tree detached.
        return (ChatOptionsBottomsheetLayoutBinding)inflateInternal(inflater, R.layout.chat_options_bottomsheet_layout, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ChatOptionsBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (ChatOptionsBottomsheetLayoutBinding)inflateInternal(inflater, R.layout.chat_options_bottomsheet_layout, root, attachToRoot, bindingComponent);
    }

    public static ChatOptionsBottomsheetLayoutBinding bind(@NonNull android.view.View view) {
        // The null selects the overload with a binding component, passing none.
        return bind(view, null);
    }
    @Deprecated
    public static ChatOptionsBottomsheetLayoutBinding bind(@NonNull android.view.View view,
        @Nullable Object bindingComponent) {
        // The layout id tells the base which binding to build for the view, and the result is cast
        // to this type.
        return (ChatOptionsBottomsheetLayoutBinding)bind(bindingComponent, view, R.layout.chat_options_bottomsheet_layout);
    }
}
