/*
 * Holds references to the seven views of the item_all_chats layout and four row variables: a click
 * listener, an sdk.chat.core.dao.Thread, an image string and a Utils object. Instances come from
 * the static inflate and bind factories, which pass the layout resource to the AndroidX
 * ViewDataBinding helpers. A subclass supplies the setters and decides how a new value reaches the
 * views. The getters here only return the stored fields.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.utils.OnListItemClickListener;
import com.syvodor.cabo.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemAllChatsBinding extends ViewDataBinding {
  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView groupTypeImage;

  @NonNull
  public final RelativeLayout imageRelative;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView userNameTextView;

  /**
   * These protected fields are written only through the abstract setters. Reading them back
   * through the getters never triggers a rebind.
   */
  protected OnListItemClickListener mCallBack;

  protected sdk.chat.core.dao.Thread mData;

  protected String mImage;

  protected Utils mUtils;

  /**
   * Receives views that have already been looked up in the inflated layout. _localFieldCount goes
   * straight to ViewDataBinding, which sizes its tracking of observable fields by it.
   */
  public ItemAllChatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider2, ImageView groupTypeImage, RelativeLayout imageRelative,
      CircleImageView img, TextView textView4, TextView textView5, TextView userNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider2 = divider2;
    this.groupTypeImage = groupTypeImage;
    this.imageRelative = imageRelative;
    this.img = img;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.userNameTextView = userNameTextView;
  }

  public abstract void setCallBack(OnListItemClickListener callBack);

  public abstract void setData(sdk.chat.core.dao.Thread data);

  public abstract void setImage(String image);

  public abstract void setUtils(Utils utils);

  public OnListItemClickListener getCallBack() {
    return mCallBack;
  }

  public sdk.chat.core.dao.Thread getData() {
    return mData;
  }

  public String getImage() {
    return mImage;
  }

  public Utils getUtils() {
    return mUtils;
  }

  /**
   * Inflates with a null binding component. When root is given and attachToRoot is false, root
   * only supplies layout parameters and the row view comes back unattached.
   */
  @NonNull
  public static ItemAllChatsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ItemAllChatsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemAllChatsBinding>inflateInternal(inflater, R.layout.item_all_chats, root, attachToRoot, component);
  }

  /**
   * The null argument selects the Object overload below. The view is then inflated with no parent,
   * so no layout parameters are taken from one.
   */
  @NonNull
  public static ItemAllChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ItemAllChatsBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemAllChatsBinding>inflateInternal(inflater, R.layout.item_all_chats, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from item_all_chats, passing a null component. The
   * library's result is cast to this abstract type.
   */
  public static ItemAllChatsBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ItemAllChatsBinding bind(@NonNull View view,
      Object component) {
    return (ItemAllChatsBinding)bind(component, view, R.layout.item_all_chats);
  }
}
