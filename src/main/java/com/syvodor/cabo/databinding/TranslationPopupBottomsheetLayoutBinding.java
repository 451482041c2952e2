/*
 * Declares the view fields and bindable variables of the translation pop-up bottom sheet, plus the
 * static entry points that build a binding for it. Every inflate and bind overload ends up using
 * R.layout.translation_popup_bottomsheet_layout and passes a null component unless one is given.
 * ViewDataBinding returns the concrete subclass, which fills the final view fields through the
 * constructor. The four protected variables are written by the abstract setters the subclass
 * implements, and the getters here only read them back.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvodor.cabo.R;
import com.syvodor.cabo.view.home.chat.ChatListViewModel;
import com.syvodor.cabo.view.home.chat.chatdetail.TranslationPopUpBottomSheet;

import de.hdodenhof.circleimageview.CircleImageView;

import sdk.chat.core.dao.Message;

public abstract class TranslationPopupBottomsheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View handle;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textViewMsg1;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final RecyclerView translationRecyclerview;

  @NonNull
  public final AppCompatTextView tvLanguage;

  /**
   * Fragment, language, message and view model are the layout variables; whether setting one
   * refreshes any view depends on the subclass setter.
   */
  protected TranslationPopUpBottomSheet mFragment;

  protected String mLanguage;

  protected Message mMessageData;

  protected ChatListViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the superclass tracks (the subclass passes
   * 0). The view fields are final and set only here, so each argument must be the view mapped to
   * that id.
   */
  public TranslationPopupBottomsheetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeButton, View handle, CircleImageView img,
      LinearLayout linearLayout2, TextView textViewMsg1, TextView textViewName,
      RecyclerView translationRecyclerview, AppCompatTextView tvLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.handle = handle;
    this.img = img;
    this.linearLayout2 = linearLayout2;
    this.textViewMsg1 = textViewMsg1;
    this.textViewName = textViewName;
    this.translationRecyclerview = translationRecyclerview;
    this.tvLanguage = tvLanguage;
  }

  public abstract void setFragment(TranslationPopUpBottomSheet Fragment);

  public TranslationPopUpBottomSheet getFragment() {
    return mFragment;
  }

  public abstract void setLanguage(String language);

  public String getLanguage() {
    return mLanguage;
  }

  public abstract void setMessageData(Message messageData);

  public Message getMessageData() {
    return mMessageData;
  }

  public abstract void setViewModel(ChatListViewModel viewmodel);

  public ChatListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TranslationPopupBottomsheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against a container.
    return inflate(inflater, null);
  }

  @NonNull
  public static TranslationPopupBottomsheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static TranslationPopupBottomsheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, Object component) {
    // The deprecated overloads take the DataBindingComponent as a plain Object; the non-deprecated
    // ones reach this method with null.
    return ViewDataBinding.<TranslationPopupBottomsheetLayoutBinding>inflateInternal(inflater, R.layout.translation_popup_bottomsheet_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static TranslationPopupBottomsheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<TranslationPopupBottomsheetLayoutBinding>inflateInternal(inflater, R.layout.translation_popup_bottomsheet_layout, root, attachToRoot, component);
  }

  public static TranslationPopupBottomsheetLayoutBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static TranslationPopupBottomsheetLayoutBinding bind(@NonNull View view,
      Object component) {
    // Attaches to a view tree that is already inflated instead of inflating one; the layout id
    // tells ViewDataBinding which binding to create.
    return (TranslationPopupBottomsheetLayoutBinding)bind(component, view, R.layout.translation_popup_bottomsheet_layout);
  }
}
