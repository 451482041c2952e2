/*
 * Binds the join_group_bottomsheet_layout. It exposes thirteen views as final fields and holds six
 * variables: a TranslationPopUpBottomSheet, a language string, a thread image string, a thread
 * name string, a Message and a ChatListViewModel. Each variable has an abstract setter and a
 * getter that returns the stored field. The factory overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those overloads call
 * ViewDataBinding with R.layout.join_group_bottomsheet_layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.syvodor.cabo.R;
import com.syvodor.cabo.view.home.chat.ChatListViewModel;
import com.syvodor.cabo.view.home.chat.chatdetail.TranslationPopUpBottomSheet;

import de.hdodenhof.circleimageview.CircleImageView;

import sdk.chat.core.dao.Message;

public abstract class JoinGroupBottomsheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelAction;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View handle;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final TextView joinGroup;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView linkExpired;

  @NonNull
  public final TextView participants;

  @NonNull
  public final RelativeLayout progressbar;

  @NonNull
  public final RelativeLayout progressbarMember;

  @NonNull
  public final RecyclerView selectedGroupContactRecyclerview;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final View view3;

  /**
   * Stored by the subclass's setFragment; the subclass's executeBindings does not read it.
   */
  protected TranslationPopUpBottomSheet mFragment;

  protected String mLanguage;

  /**
   * The only variable the subclass turns into view work: executeBindings passes it to
   * loadImageGroup for img.
   */
  protected String mMThreadImage;

  /**
   * Stored without any rebind; nothing in the bindings writes it into textViewName or any other
   * view.
   */
  protected String mMThreadName;

  protected Message mMessageData;

  protected ChatListViewModel mViewModel;

  /**
   * Parameters arrive in the order used by the subclass's super call, which casts each one from
   * its own bindings slot; reordering either side would assign views to the wrong fields.
   */
  public JoinGroupBottomsheetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelAction, ImageView closeButton, View handle,
      CircleImageView img, TextView joinGroup, LinearLayout linearLayout2, TextView linkExpired,
      TextView participants, RelativeLayout progressbar, RelativeLayout progressbarMember,
      RecyclerView selectedGroupContactRecyclerview, TextView textViewName, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelAction = cancelAction;
    this.closeButton = closeButton;
    this.handle = handle;
    this.img = img;
    this.joinGroup = joinGroup;
    this.linearLayout2 = linearLayout2;
    this.linkExpired = linkExpired;
    this.participants = participants;
    this.progressbar = progressbar;
    this.progressbarMember = progressbarMember;
    this.selectedGroupContactRecyclerview = selectedGroupContactRecyclerview;
    this.textViewName = textViewName;
    this.view3 = view3;
  }

  public abstract void setFragment(TranslationPopUpBottomSheet fragment);

  public TranslationPopUpBottomSheet getFragment() {
    return mFragment;
  }

  public abstract void setLanguage(String language);

  public String getLanguage() {
    return mLanguage;
  }

  /**
   * In the subclass, this is the only setter here that sets a dirty bit and requests a rebind.
   */
  public abstract void setMThreadImage(String mThreadImage);

  public String getMThreadImage() {
    return mMThreadImage;
  }

  public abstract void setMThreadName(String mThreadName);

  public String getMThreadName() {
    return mMThreadName;
  }

  public abstract void setMessageData(Message messageData);

  public Message getMessageData() {
    return mMessageData;
  }

  public abstract void setViewModel(ChatListViewModel viewModel);

  public ChatListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static JoinGroupBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so every inflate path uses inflateInternal with this
    // layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JoinGroupBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static JoinGroupBottomsheetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JoinGroupBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<JoinGroupBottomsheetLayoutBinding>inflateInternal(inflater, R.layout.join_group_bottomsheet_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static JoinGroupBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null parent and attachToRoot false leave the returned root detached, so the caller must
    // add it to a view hierarchy.
    return ViewDataBinding.<JoinGroupBottomsheetLayoutBinding>inflateInternal(inflater, R.layout.join_group_bottomsheet_layout, null, false, component);
  }

  @Deprecated
  public static JoinGroupBottomsheetLayoutBinding bind(@NonNull View view,
      Object component) {
    // The cast assumes the binding registered for this layout id is of this type.
    return (JoinGroupBottomsheetLayoutBinding)bind(component, view, R.layout.join_group_bottomsheet_layout);
  }
}
