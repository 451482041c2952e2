/*
 * Binds the item_test_user layout. It exposes one TextView and holds three variables: a
 * TestUserMap, an OnListItemClickListener and a Utils object, each with an abstract setter and a
 * getter that returns the stored value. The factory overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those overloads pass
 * R.layout.item_test_user to ViewDataBinding.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.data.entities.TestUserMap;
import com.syvodor.cabo.utils.OnListItemClickListener;
import com.syvodor.cabo.utils.Utils;

public abstract class ItemTestUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView4;

  protected OnListItemClickListener mCallBack;

  /**
   * Holds the item whose name the subclass writes into textView4; null until setData is called.
   */
  protected TestUserMap mData;

  /**
   * Stored by setUtils; the subclass's executeBindings never reads it.
   */
  protected Utils mUtils;

  public ItemTestUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView4 = textView4;
  }

  public abstract void setCallBack(OnListItemClickListener callBack);

  public OnListItemClickListener getCallBack() {
    return mCallBack;
  }

  public abstract void setData(TestUserMap data);

  public TestUserMap getData() {
    return mData;
  }

  public abstract void setUtils(Utils utils);

  public Utils getUtils() {
    return mUtils;
  }

  @NonNull
  public static ItemTestUserBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so every path inflates the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTestUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTestUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTestUserBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemTestUserBinding>inflateInternal(inflater, R.layout.item_test_user, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTestUserBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<ItemTestUserBinding>inflateInternal(inflater, R.layout.item_test_user, null, false, component);
  }

  @Deprecated
  public static ItemTestUserBinding bind(@NonNull View view, Object component) {
    // The cast relies on the binding registered for item_test_user being of this type.
    return (ItemTestUserBinding)bind(component, view, R.layout.item_test_user);
  }
}
