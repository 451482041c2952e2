/*
 * Exposes each view of the fragment_create_group layout as a final typed field and holds a
 * CreateGroupFragment and a ChatListViewModel as bindable values. The views include a circular
 * image view, a text input with its edit text, check-box images inside two constraint containers,
 * a RecyclerView and a Lottie animation view. The static inflate and bind overloads supply
 * DataBindingUtil's default component when none is given. They reach
 * ViewDataBinding.inflateInternal or bind with this layout id, which return the concrete binding
 * that fills these fields through the constructor.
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
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.syvodor.cabo.R;
import com.syvodor.cabo.view.home.chat.ChatListViewModel;
import com.syvodor.cabo.view.home.chat.group.CreateGroupFragment;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentCreateGroupBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnCreateGroup;

  @NonNull
  public final RelativeLayout chatLoadingAnimation;

  @NonNull
  public final TextInputEditText groupNameEditText;

  @NonNull
  public final LinearLayout groupType;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final CircularImageView ivAddPhoto;

  @NonNull
  public final LottieAnimationView lottieLayer;

  @NonNull
  public final TextInputLayout nameTextInput;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout parentRelative;

  @NonNull
  public final TextView participantsCreateGroup;

  @NonNull
  public final ConstraintLayout privateContainer;

  @NonNull
  public final ImageView privateImageCheckBox;

  @NonNull
  public final ConstraintLayout publicContainer;

  @NonNull
  public final ImageView publicImageCheckBox;

  @NonNull
  public final View roundedBg;

  @NonNull
  public final RecyclerView selectedGroupContactRecyclerview;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  /**
   * Typed only as View, so calling methods of a more specific class needs a cast.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final AppCompatTextView updateGroup;

  /**
   * Also typed only as plain View.
   */
  @NonNull
  public final View view;

  /**
   * Null until setFragment runs; getFragment returns whatever was last stored.
   */
  @Bindable
  protected CreateGroupFragment mFragment;

  /**
   * Null until setViewModel runs; getViewModel reads it back unchanged.
   */
  @Bindable
  protected ChatListViewModel mViewModel;

  /**
   * Every view argument is stored unchanged in the field of the same name. The concrete subclass
   * passes 0 for _localFieldCount because it observes no field.
   */
  public FragmentCreateGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnCreateGroup, RelativeLayout chatLoadingAnimation,
      TextInputEditText groupNameEditText, LinearLayout groupType, ImageView imageView13,
      ImageView imageView14, CircularImageView ivAddPhoto, LottieAnimationView lottieLayer,
      TextInputLayout nameTextInput, NestedScrollView nestedScrollView,
      ConstraintLayout parentRelative, TextView participantsCreateGroup,
      ConstraintLayout privateContainer, ImageView privateImageCheckBox,
      ConstraintLayout publicContainer, ImageView publicImageCheckBox, View roundedBg,
      RecyclerView selectedGroupContactRecyclerview, TextView textView18, TextView textView19,
      TextView textView20, View toolbar, AppCompatTextView updateGroup, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateGroup = btnCreateGroup;
    this.chatLoadingAnimation = chatLoadingAnimation;
    this.groupNameEditText = groupNameEditText;
    this.groupType = groupType;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.ivAddPhoto = ivAddPhoto;
    this.lottieLayer = lottieLayer;
    this.nameTextInput = nameTextInput;
    this.nestedScrollView = nestedScrollView;
    this.parentRelative = parentRelative;
    this.participantsCreateGroup = participantsCreateGroup;
    this.privateContainer = privateContainer;
    this.privateImageCheckBox = privateImageCheckBox;
    this.publicContainer = publicContainer;
    this.publicImageCheckBox = publicImageCheckBox;
    this.roundedBg = roundedBg;
    this.selectedGroupContactRecyclerview = selectedGroupContactRecyclerview;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.toolbar = toolbar;
    this.updateGroup = updateGroup;
    this.view = view;
  }

  /**
   * The concrete binding implements this by storing the value only.
   */
  public abstract void setFragment(@Nullable CreateGroupFragment fragment);

  public abstract void setViewModel(@Nullable ChatListViewModel viewModel);

  @Nullable
  public CreateGroupFragment getFragment() {
    return mFragment;
  }

  @Nullable
  public ChatListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root (no parent, attachToRoot false) that the caller must place in a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCreateGroupBinding bind(@NonNull View view) {
    // Binds an existing view inflated from fragment_create_group instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, a non-null root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentCreateGroupBinding>inflateInternal(inflater, R.layout.fragment_create_group, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateGroupBinding>inflateInternal(inflater, R.layout.fragment_create_group, null, false, component);
  }

  @Deprecated
  public static FragmentCreateGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to come from fragment_create_group.
    return (FragmentCreateGroupBinding)bind(component, view, R.layout.fragment_create_group);
  }
}
