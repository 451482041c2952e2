/*
 * Holds typed references to the views of the text-translation layout and offers the static ways to
 * create them. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to their deprecated twins, which call inflateInternal
 * on R.layout.fragment_text_translation, and the bind overloads do the same for a view that is
 * already inflated. FragmentTextTranslationBindingImpl finds each view in the tree and hands them
 * all to the constructor, which stores them in final fields, so every reference is fixed at
 * creation. No variables or setters are declared here.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.utils.customviews.RippleBackground;

/**
 * Abstract because the ViewDataBinding hooks such as executeBindings are left to
 * FragmentTextTranslationBindingImpl.
 */
public abstract class FragmentTextTranslationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnSend;

  @NonNull
  public final AppCompatTextView btnTranslate;

  @NonNull
  public final LinearLayout buttonBacktranslation;

  @NonNull
  public final ImageView buttonTTS;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clSourceLanguage;

  @NonNull
  public final ConstraintLayout clTargetLanguage;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final AppCompatEditText etTranslate;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCabo;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivCopyToClipboard;

  @NonNull
  public final AppCompatImageView ivListenToAudio;

  @NonNull
  public final AppCompatImageView ivTranslatedImage;

  @NonNull
  public final AppCompatTextView labelTranslate;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * This is the only view type here that comes from this project rather than the platform or
   * AndroidX. Its cast in the Impl fails with a ClassCastException if the layout uses another
   * class for rippleLayout.
   */
  @NonNull
  public final RippleBackground rippleLayout;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final LinearLayout sourceContainer;

  @NonNull
  public final AppCompatImageView sourcetDropDown;

  @NonNull
  public final LinearLayout targetContainer;

  @NonNull
  public final AppCompatImageView targetDropDown;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final ProgressBar ttsTextLoading;

  @NonNull
  public final AppCompatTextView tvSourceLanguage;

  @NonNull
  public final AppCompatTextView tvTargetLanguage;

  @NonNull
  public final AppCompatTextView tvTranslatedResult;

  @NonNull
  public final ConstraintLayout voiceTransLayout;

  /**
   * Parameters are positional and several share a type, so their order must match the order in
   * which FragmentTextTranslationBindingImpl casts the bindings entries. Swapping divider and
   * divider2, both plain Views, would still compile but attach each name to the other view.
   */
  public FragmentTextTranslationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnSend, AppCompatTextView btnTranslate,
      LinearLayout buttonBacktranslation, ImageView buttonTTS, ConstraintLayout clRoot,
      ConstraintLayout clSourceLanguage, ConstraintLayout clTargetLanguage, View divider,
      View divider2, AppCompatEditText etTranslate, ImageView imageView17, AppCompatImageView ivBack,
      AppCompatImageView ivCabo, ImageView ivClear, ImageView ivCopyToClipboard,
      AppCompatImageView ivListenToAudio, AppCompatImageView ivTranslatedImage,
      AppCompatTextView labelTranslate, LinearLayout linearLayout, RippleBackground rippleLayout,
      ScrollView scrollView2, LinearLayout sourceContainer, AppCompatImageView sourcetDropDown,
      LinearLayout targetContainer, AppCompatImageView targetDropDown, TextView textView16,
      ProgressBar ttsTextLoading, AppCompatTextView tvSourceLanguage,
      AppCompatTextView tvTargetLanguage, AppCompatTextView tvTranslatedResult,
      ConstraintLayout voiceTransLayout) {
    // _localFieldCount tells the base class how many observable fields to track, and the Impl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.btnTranslate = btnTranslate;
    this.buttonBacktranslation = buttonBacktranslation;
    this.buttonTTS = buttonTTS;
    this.clRoot = clRoot;
    this.clSourceLanguage = clSourceLanguage;
    this.clTargetLanguage = clTargetLanguage;
    this.divider = divider;
    this.divider2 = divider2;
    this.etTranslate = etTranslate;
    this.imageView17 = imageView17;
    this.ivBack = ivBack;
    this.ivCabo = ivCabo;
    this.ivClear = ivClear;
    this.ivCopyToClipboard = ivCopyToClipboard;
    this.ivListenToAudio = ivListenToAudio;
    this.ivTranslatedImage = ivTranslatedImage;
    this.labelTranslate = labelTranslate;
    this.linearLayout = linearLayout;
    this.rippleLayout = rippleLayout;
    this.scrollView2 = scrollView2;
    this.sourceContainer = sourceContainer;
    this.sourcetDropDown = sourcetDropDown;
    this.targetContainer = targetContainer;
    this.targetDropDown = targetDropDown;
    this.textView16 = textView16;
    this.ttsTextLoading = ttsTextLoading;
    this.tvSourceLanguage = tvSourceLanguage;
    this.tvTargetLanguage = tvTargetLanguage;
    this.tvTranslatedResult = tvTranslatedResult;
    this.voiceTransLayout = voiceTransLayout;
  }

  /**
   * With attachToRoot true the new view is added to root. With false, root only supplies layout
   * parameters, and it may be null.
   */
  @NonNull
  public static FragmentTextTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTextTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate and bind overload in this class passes the same number R.layout.fragment_text_translation. They must
    // stay identical so that every path yields this binding type.
    return ViewDataBinding.<FragmentTextTranslationBinding>inflateInternal(inflater, R.layout.fragment_text_translation, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the returned root gets no layout parameters from
   * a container.
   */
  @NonNull
  public static FragmentTextTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTextTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTextTranslationBinding>inflateInternal(inflater, R.layout.fragment_text_translation, null, false, component);
  }

  /**
   * Binds to a view that was already inflated, and the layout id in the deprecated overload tells
   * the library which binding class to build.
   */
  public static FragmentTextTranslationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTextTranslationBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, hence the cast, which holds because the id passed is
    // this class's own layout.
    return (FragmentTextTranslationBinding)bind(component, view, R.layout.fragment_text_translation);
  }
}
