/*
 * Declares the typed view holder for the scan layout. It has eleven public final view references,
 * among them the search result text, profile image, card, RecyclerView and the custom
 * RippleBackground and CircularIconLayout views, plus a ScanFragment and a ScanViewModel stored
 * for binding expressions. Instances come from the static inflate and bind factories, which pass
 * the layout id to ViewDataBinding. setFragment and setViewModel are abstract, so a concrete
 * subclass decides how a new value schedules a rebind; the getters return the protected fields it
 * writes.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvodor.cabo.R;
import com.syvodor.cabo.utils.customviews.CircularIconLayout;
import com.syvodor.cabo.utils.customviews.RippleBackground;
import com.syvodor.cabo.view.home.scan.ScanFragment;
import com.syvodor.cabo.view.home.scan.ScanViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentScanBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addButton;

  @NonNull
  public final CircularIconLayout circleLayout;

  @NonNull
  public final View innercircleBig;

  @NonNull
  public final View innercircleSmall;

  @NonNull
  public final View outercircle;

  @NonNull
  public final RippleBackground rippleLayout;

  @NonNull
  public final CardView scanCardView;

  @NonNull
  public final CircleImageView scanProfileImage;

  @NonNull
  public final RecyclerView scanRecyclerView;

  @NonNull
  public final TextView scanTextView;

  @NonNull
  public final TextView textViewSearchResult;

  @Bindable
  protected ScanFragment mFragment;

  @Bindable
  protected ScanViewModel mViewModel;

  /**
   * The views arrive already found in the inflated tree and are each stored once. A subclass must
   * pass them in this parameter order, since same-typed arguments such as the three Views or two
   * TextViews would otherwise be swapped silently.
   */
  public FragmentScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout addButton, CircularIconLayout circleLayout, View innercircleBig,
      View innercircleSmall, View outercircle, RippleBackground rippleLayout,
      CardView scanCardView, CircleImageView scanProfileImage, RecyclerView scanRecyclerView,
      TextView scanTextView, TextView textViewSearchResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.circleLayout = circleLayout;
    this.innercircleBig = innercircleBig;
    this.innercircleSmall = innercircleSmall;
    this.outercircle = outercircle;
    this.rippleLayout = rippleLayout;
    this.scanCardView = scanCardView;
    this.scanProfileImage = scanProfileImage;
    this.scanRecyclerView = scanRecyclerView;
    this.scanTextView = scanTextView;
    this.textViewSearchResult = textViewSearchResult;
  }

  public abstract void setFragment(@Nullable ScanFragment fragment);

  /**
   * Returns null until a subclass setter has stored a fragment.
   */
  @Nullable
  public ScanFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable ScanViewModel viewModel);

  @Nullable
  public ScanViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component; when attachToRoot is false, root only supplies
   * layout parameters for the inflated view.
   */
  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_scan and returns the binding created for it,
    // typed by the explicit type argument.
    return ViewDataBinding.<FragmentScanBinding>inflateInternal(inflater, R.layout.fragment_scan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout's root element gets no layout parameters from a container, so
    // they apply only once the caller adds the view.
    return ViewDataBinding.<FragmentScanBinding>inflateInternal(inflater, R.layout.fragment_scan, null, false, component);
  }

  public static FragmentScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an existing view inflated from fragment_scan and casts the
    // library's result to this type.
    return (FragmentScanBinding)bind(component, view, R.layout.fragment_scan);
  }
}
