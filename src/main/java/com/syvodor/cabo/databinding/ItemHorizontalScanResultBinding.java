/*
 * Binds the item_horizontal_scan_result layout. It exposes four views as final fields and holds
 * two bound variables, a Friend and an OnListItemClickListener. A subclass implements the setters
 * for those variables, and the getters return whatever was last set. Every static factory ends in
 * either ViewDataBinding.inflateInternal or bind, called with this layout id. The overloads that
 * take no component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.data.entities.Friend;
import com.syvodor.cabo.utils.OnListItemClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemHorizontalScanResultBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final TextView userLanguageTextView;

  @NonNull
  public final View view;

  /**
   * Written only through the subclass's setCallBack; it stays null until a callback is set.
   */
  protected OnListItemClickListener mCallBack;

  /**
   * Read by the subclass when it binds the image and when it forwards a click; it stays null until
   * setData is called.
   */
  protected Friend mData;

  public ItemHorizontalScanResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CircleImageView img, TextView userLanguageTextView, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.img = img;
    this.userLanguageTextView = userLanguageTextView;
    this.view = view;
  }

  public abstract void setCallBack(OnListItemClickListener callBack);

  public OnListItemClickListener getCallBack() {
    return mCallBack;
  }

  public abstract void setData(Friend data);

  public Friend getData() {
    return mData;
  }

  @NonNull
  public static ItemHorizontalScanResultBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload, so all inflation goes through inflateInternal with
    // the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHorizontalScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHorizontalScanResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHorizontalScanResultBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true, the inflated view is added to root; the binding is returned
    // either way.
    return ViewDataBinding.<ItemHorizontalScanResultBinding>inflateInternal(inflater, R.layout.item_horizontal_scan_result, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHorizontalScanResultBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemHorizontalScanResultBinding>inflateInternal(inflater, R.layout.item_horizontal_scan_result, null, false, component);
  }

  @Deprecated
  public static ItemHorizontalScanResultBinding bind(@NonNull View view, Object component) {
    // The cast assumes that binding a view of this layout yields this type; the layout id is what
    // picks the binding class.
    return (ItemHorizontalScanResultBinding)bind(component, view, R.layout.item_horizontal_scan_result);
  }
}
