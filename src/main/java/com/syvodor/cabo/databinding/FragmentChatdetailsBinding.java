/*
 * Declares the binding for the chat-detail screen laid out by R.layout.fragment_chatdetails. It
 * holds twenty final view references, from the message box and send button to the two recycler
 * views and the loading animation, plus bindable fragment and viewModel variables. A subclass
 * supplies the views through the constructor and implements the two setters; the getters just
 * return the stored fields. Every static inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or bind with this layout id. The shorter overloads fill in a
 * null component and, in the one-argument inflate, no parent and no attaching.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.syvodor.cabo.R;
import com.syvodor.cabo.view.home.chat.ChatListViewModel;
import com.syvodor.cabo.view.home.chat.chatdetail.ChatDetailFragment;

public abstract class FragmentChatdetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButtonChatDetails;

  @NonNull
  public final ConstraintLayout backTranslationView;

  @NonNull
  public final ImageView buttonAttachment;

  @NonNull
  public final RecyclerView chatDetailRecyclerView;

  @NonNull
  public final RelativeLayout chatLoadingAnimation;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final EditText editTextMessage;

  @NonNull
  public final View imageView15;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageViewEmoji;

  @NonNull
  public final LottieAnimationView lottieLayer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RecyclerView translationRecyclerView;

  @NonNull
  public final Group typingViews;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Assigned only by the subclass's setFragment; getFragment returns it as is, null until set.
   */
  @Bindable
  protected ChatDetailFragment mFragment;

  /**
   * Typed as ChatListViewModel, the same view model type the chat-list binding holds.
   */
  @Bindable
  protected ChatListViewModel mViewModel;

  /**
   * The twenty view parameters are positional and ordered alphabetically by field name, so
   * imageView15 comes before imageView2. The subclass casts its bindings array in exactly this
   * order, so the list and those casts must change together.
   */
  public FragmentChatdetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButtonChatDetails, ConstraintLayout backTranslationView,
      ImageView buttonAttachment, RecyclerView chatDetailRecyclerView,
      RelativeLayout chatLoadingAnimation, ConstraintLayout constraintLayout2,
      EditText editTextMessage, View imageView15, ImageView imageView2, ImageView imageView4,
      ImageView imageViewEmoji, LottieAnimationView lottieLayer, NestedScrollView nestedScrollView,
      ImageView sendButton, TextView textView7, TextView toolbarTitle,
      RecyclerView translationRecyclerView, Group typingViews, View view4, View view5) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButtonChatDetails = backButtonChatDetails;
    this.backTranslationView = backTranslationView;
    this.buttonAttachment = buttonAttachment;
    this.chatDetailRecyclerView = chatDetailRecyclerView;
    this.chatLoadingAnimation = chatLoadingAnimation;
    this.constraintLayout2 = constraintLayout2;
    this.editTextMessage = editTextMessage;
    this.imageView15 = imageView15;
    this.imageView2 = imageView2;
    this.imageView4 = imageView4;
    this.imageViewEmoji = imageViewEmoji;
    this.lottieLayer = lottieLayer;
    this.nestedScrollView = nestedScrollView;
    this.sendButton = sendButton;
    this.textView7 = textView7;
    this.toolbarTitle = toolbarTitle;
    this.translationRecyclerView = translationRecyclerView;
    this.typingViews = typingViews;
    this.view4 = view4;
    this.view5 = view5;
  }

  @NonNull
  public static FragmentChatdetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies a null component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentChatdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Two arguments resolve to inflate(LayoutInflater, Object): no parent, not attached.
    return inflate(inflater, null);
  }

  public static FragmentChatdetailsBinding bind(@NonNull View view) {
    // Resolves to bind(View, Object) with a null component.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentChatdetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id lets the base class build the binding that matches fragment_chatdetails.
    return ViewDataBinding.<FragmentChatdetailsBinding>inflateInternal(inflater, R.layout.fragment_chatdetails, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentChatdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChatdetailsBinding>inflateInternal(inflater, R.layout.fragment_chatdetails, null, false, component);
  }

  @Deprecated
  public static FragmentChatdetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // bind expects view to come from R.layout.fragment_chatdetails, and the returned binding is
    // cast to this type.
    return (FragmentChatdetailsBinding)bind(component, view, R.layout.fragment_chatdetails);
  }

  /**
   * Abstract, so the concrete class decides whether setting the fragment schedules a rebind.
   */
  public abstract void setFragment(@Nullable ChatDetailFragment Fragment);

  @Nullable
  public ChatDetailFragment getFragment() {
    return mFragment;
  }

  /**
   * Abstract like setFragment; the concrete class chooses whether a new view model refreshes any
   * view.
   */
  public abstract void setViewModel(@Nullable ChatListViewModel ViewModel);

  @Nullable
  public ChatListViewModel getViewModel() {
    return mViewModel;
  }

}
