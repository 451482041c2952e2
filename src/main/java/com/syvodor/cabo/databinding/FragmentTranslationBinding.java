/*
 * Holds typed references to the views of the main translation layout, together with two layout
 * variables, a TranslationFragment and a TranslationViewModel. The constructor stores each passed
 * view in a final field. The inflate overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to their deprecated twins, which call inflateInternal on
 * R.layout.fragment_translation, and bind does the same for an already inflated view. Setting the
 * variables is left to a subclass through the abstract setFragment and setViewModel, while the
 * getters here only read the protected fields mFragment and mViewModel.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.utils.customviews.RippleBackground;
import com.syvodor.cabo.view.home.translation.TranslationFragment;
import com.syvodor.cabo.view.home.translation.TranslationViewModel;

/**
 * Abstract because the variable setters and the binding hooks of ViewDataBinding are left to a
 * subclass.
 */
public abstract class FragmentTranslationBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addButton;

  @NonNull
  public final LinearLayout buttonBacktranslation;

  @NonNull
  public final LinearLayout clResultSourceLanguage;

  @NonNull
  public final ConstraintLayout clResultTargetLanguage;

  @NonNull
  public final ConstraintLayout clSourceLanguage;

  @NonNull
  public final ConstraintLayout clTargetLanguage;

  @NonNull
  public final View dividerHorizontal;

  @NonNull
  public final View dividerVertical;

  @NonNull
  public final ImageView imageViewLanguageSwitch;

  @NonNull
  public final ImageView ivCopyToClipboard;

  @NonNull
  public final AppCompatImageView ivGlobe;

  @NonNull
  public final AppCompatImageView ivListenToAudio;

  @NonNull
  public final ImageView ivSTT;

  @NonNull
  public final AppCompatImageView ivTranslateImage;

  @NonNull
  public final AppCompatTextView labelTranslateImage;

  @NonNull
  public final AppCompatTextView labelTranslateText;

  @NonNull
  public final LinearLayout llLanguageSelect;

  /**
   * Typed as Button, as is llTranslateText, so the view in the layout must be a Button or a
   * subclass for the cast to hold.
   */
  @NonNull
  public final Button llTranslateImage;

  @NonNull
  public final Button llTranslateText;

  @NonNull
  public final LinearLayout llTranslationResult;

  /**
   * RippleBackground is this project's own view class, so the layout must use it for rippleLayout.
   */
  @NonNull
  public final RippleBackground rippleLayout;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final ProgressBar ttsLoading;

  @NonNull
  public final AppCompatTextView tvListening;

  @NonNull
  public final AppCompatTextView tvResultSource;

  @NonNull
  public final AppCompatTextView tvResultSourceLanguage;

  @NonNull
  public final AppCompatTextView tvResultTarget;

  @NonNull
  public final AppCompatTextView tvResultTargetLanguage;

  @NonNull
  public final AppCompatTextView tvSourceLanguage;

  @NonNull
  public final AppCompatTextView tvTargetLanguage;

  @Bindable
  protected TranslationFragment mFragment;

  /**
   * The same rules as mFragment apply: it stays null until a subclass assigns it.
   */
  @Bindable
  protected TranslationViewModel mViewModel;

  /**
   * Parameters are positional and many share a type, such as the two divider Views and the two
   * Buttons. The subclass must pass views in exactly this order, or names will point at the wrong
   * views.
   */
  public FragmentTranslationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout addButton, LinearLayout buttonBacktranslation,
      LinearLayout clResultSourceLanguage, ConstraintLayout clResultTargetLanguage,
      ConstraintLayout clSourceLanguage, ConstraintLayout clTargetLanguage, View dividerHorizontal,
      View dividerVertical, ImageView imageViewLanguageSwitch, ImageView ivCopyToClipboard,
      AppCompatImageView ivGlobe, AppCompatImageView ivListenToAudio, ImageView ivSTT,
      AppCompatImageView ivTranslateImage, AppCompatTextView labelTranslateImage,
      AppCompatTextView labelTranslateText, LinearLayout llLanguageSelect, Button llTranslateImage,
      Button llTranslateText, LinearLayout llTranslationResult, RippleBackground rippleLayout,
      TextView textView16, TextView textView17, ProgressBar ttsLoading,
      AppCompatTextView tvListening, AppCompatTextView tvResultSource,
      AppCompatTextView tvResultSourceLanguage, AppCompatTextView tvResultTarget,
      AppCompatTextView tvResultTargetLanguage, AppCompatTextView tvSourceLanguage,
      AppCompatTextView tvTargetLanguage) {
    // _localFieldCount is how many observable fields the base class will track for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.buttonBacktranslation = buttonBacktranslation;
    this.clResultSourceLanguage = clResultSourceLanguage;
    this.clResultTargetLanguage = clResultTargetLanguage;
    this.clSourceLanguage = clSourceLanguage;
    this.clTargetLanguage = clTargetLanguage;
    this.dividerHorizontal = dividerHorizontal;
    this.dividerVertical = dividerVertical;
    this.imageViewLanguageSwitch = imageViewLanguageSwitch;
    this.ivCopyToClipboard = ivCopyToClipboard;
    this.ivGlobe = ivGlobe;
    this.ivListenToAudio = ivListenToAudio;
    this.ivSTT = ivSTT;
    this.ivTranslateImage = ivTranslateImage;
    this.labelTranslateImage = labelTranslateImage;
    this.labelTranslateText = labelTranslateText;
    this.llLanguageSelect = llLanguageSelect;
    this.llTranslateImage = llTranslateImage;
    this.llTranslateText = llTranslateText;
    this.llTranslationResult = llTranslationResult;
    this.rippleLayout = rippleLayout;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.ttsLoading = ttsLoading;
    this.tvListening = tvListening;
    this.tvResultSource = tvResultSource;
    this.tvResultSourceLanguage = tvResultSourceLanguage;
    this.tvResultTarget = tvResultTarget;
    this.tvResultTargetLanguage = tvResultTargetLanguage;
    this.tvSourceLanguage = tvSourceLanguage;
    this.tvTargetLanguage = tvTargetLanguage;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and with true the new view is
   * added to it.
   */
  @NonNull
  public static FragmentTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate and bind overload here passes the same number R.layout.fragment_translation. They must stay
    // identical so all paths return this binding type.
    return ViewDataBinding.<FragmentTranslationBinding>inflateInternal(inflater, R.layout.fragment_translation, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root receives no layout parameters from a container.
   */
  @NonNull
  public static FragmentTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTranslationBinding>inflateInternal(inflater, R.layout.fragment_translation, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_translation instead of inflating a new one.
   */
  public static FragmentTranslationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTranslationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id given is this class's own layout.
    return (FragmentTranslationBinding)bind(component, view, R.layout.fragment_translation);
  }

  /**
   * Each subclass decides how the fragment reaches mFragment, and null is allowed.
   */
  public abstract void setFragment(@Nullable TranslationFragment fragment);

  /**
   * Takes no lock and triggers no rebind, and just returns the current field value.
   */
  @Nullable
  public TranslationFragment getFragment() {
    return mFragment;
  }

  /**
   * Has the same contract as setFragment, for the view model, and null is allowed.
   */
  public abstract void setViewModel(@Nullable TranslationViewModel viewModel);

  /**
   * Like getFragment, this is a plain read of mViewModel.
   */
  @Nullable
  public TranslationViewModel getViewModel() {
    return mViewModel;
  }
}
