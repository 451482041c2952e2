/*
 * Holds references to the views of the item_all_chats_search layout and four row variables: a
 * click listener, a ThreadModel, an image string and a Utils object. The views match the plain
 * all-chats row, but the data type differs. ItemAllChatsSearchBindingImpl implements the setters
 * and turns the ThreadModel into preview, date and title text. Callers obtain an instance through
 * inflate or bind, which resolve the layout through the AndroidX ViewDataBinding helpers.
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
import com.syvodor.cabo.view.home.chat.ThreadModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemAllChatsSearchBinding extends ViewDataBinding {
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
   * These variables are written only by the subclass setters. The getters below return them
   * without marking anything dirty.
   */
  protected OnListItemClickListener mCallBack;

  /**
   * Holds a ThreadModel rather than a Thread. During binding the subclass reads its last message,
   * message date, name and translated titles.
   */
  protected ThreadModel mData;

  protected String mImage;

  protected Utils mUtils;

  /**
   * The views are already resolved by the subclass, and the order matches the subclass's bindings
   * array. _localFieldCount is handed to ViewDataBinding unchanged.
   */
  public ItemAllChatsSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setData(ThreadModel data);

  public abstract void setImage(String image);

  public abstract void setUtils(Utils utils);

  public OnListItemClickListener getCallBack() {
    return mCallBack;
  }

  public ThreadModel getData() {
    return mData;
  }

  public String getImage() {
    return mImage;
  }

  public Utils getUtils() {
    return mUtils;
  }

  /**
   * Delegates with a null component. If attachToRoot is false, root only provides layout
   * parameters for the inflated view.
   */
  @NonNull
  public static ItemAllChatsSearchBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ItemAllChatsSearchBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemAllChatsSearchBinding>inflateInternal(inflater, R.layout.item_all_chats_search, root, attachToRoot, component);
  }

  /**
   * Resolves to the Object overload with a null component. The view is inflated with no parent, so
   * no layout parameters apply.
   */
  @NonNull
  public static ItemAllChatsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ItemAllChatsSearchBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemAllChatsSearchBinding>inflateInternal(inflater, R.layout.item_all_chats_search, null, false, component);
  }

  /**
   * Binds an existing item_all_chats_search root view with no component and casts the library
   * result to this type.
   */
  public static ItemAllChatsSearchBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ItemAllChatsSearchBinding bind(@NonNull View view,
      Object component) {
    return (ItemAllChatsSearchBinding)bind(component, view, R.layout.item_all_chats_search);
  }
}
