/*
 * Gives typed access to the views of add_contact_bottomsheet_layout, plus two layout variables: a
 * fragment and a ChatListViewModel. The view fields are set once in the constructor from whatever
 * the concrete subclass finds in the inflated tree. The variables are stored by the subclass's
 * setFragment and setViewModel, and the getters here only read those protected fields back. The
 * static inflate and bind overloads work like those of the other binding classes and resolve the
 * layout through its resource id.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.view.home.chat.ChatListViewModel;
import com.syvodor.cabo.view.home.friendlist.AddContactBottomSheet;
import com.github.pelrarex.phoneinputview.PhoneInputView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AddContactBottomsheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonSave;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View divider1;

  @NonNull
  public final TextInputEditText editTextFName;

  @NonNull
  public final TextInputEditText editTextLName;

  /**
   * Phone entry uses PhoneInputView rather than a TextInputEditText like the three name fields, so
   * its value is read through that view's own type.
   */
  @NonNull
  public final PhoneInputView editTextPhNo;

  @NonNull
  public final TextInputEditText editTextScName;

  @NonNull
  public final View handle;

  @NonNull
  public final View keyboardView;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilScreenName;

  @NonNull
  public final AppCompatTextView txtAddToContacts;

  /**
   * getFragment() returns null until the subclass stores a value here through setFragment.
   */
  protected AddContactBottomSheet mFragment;

  /**
   * getViewModel() likewise stays null until setViewModel has run in the subclass.
   */
  protected ChatListViewModel mViewModel;

  /**
   * The fourteen views arrive in the order they are declared above. If a subclass passes them in a
   * different order, a view lands in the wrong field or its cast fails there.
   */
  public AddContactBottomsheetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton buttonSave, ImageView closeButton, View divider1,
      TextInputEditText editTextFName, TextInputEditText editTextLName, PhoneInputView editTextPhNo,
      TextInputEditText editTextScName, View handle, View keyboardView, LinearLayout linearLayout2,
      TextInputLayout tilFirstName, TextInputLayout tilLastName, TextInputLayout tilScreenName,
      AppCompatTextView txtAddToContacts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSave = buttonSave;
    this.closeButton = closeButton;
    this.divider1 = divider1;
    this.editTextFName = editTextFName;
    this.editTextLName = editTextLName;
    this.editTextPhNo = editTextPhNo;
    this.editTextScName = editTextScName;
    this.handle = handle;
    this.keyboardView = keyboardView;
    this.linearLayout2 = linearLayout2;
    this.tilFirstName = tilFirstName;
    this.tilLastName = tilLastName;
    this.tilScreenName = tilScreenName;
    this.txtAddToContacts = txtAddToContacts;
  }

  @NonNull
  public static AddContactBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddContactBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AddContactBottomsheetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddContactBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // If root is given and attachToRoot is true, LayoutInflater adds the inflated view to root.
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.add_contact_bottomsheet_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AddContactBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // No parent is given, so the returned root has no parent layout params until it is added
    // somewhere.
    return ViewDataBinding.<AddContactBottomsheetLayoutBinding>inflateInternal(inflater, R.layout.add_contact_bottomsheet_layout, null, false, component);
  }

  @Deprecated
  public static AddContactBottomsheetLayoutBinding bind(@NonNull View view, Object component) {
    // This reuses an existing view tree instead of inflating one. The view passed in must be the
    // root of this layout for the cast to hold.
    return (AddContactBottomsheetLayoutBinding)bind(component, view, R.layout.add_contact_bottomsheet_layout);
  }

  public abstract void setFragment(AddContactBottomSheet fragment);

  public AddContactBottomSheet getFragment() {
    return mFragment;
  }

  /**
   * Both setters are abstract. Only the subclass writes mFragment and mViewModel, so the getters
   * below return whatever it last stored.
   */
  public abstract void setViewModel(ChatListViewModel viewModel);

  public ChatListViewModel getViewModel() {
    return mViewModel;
  }
}
