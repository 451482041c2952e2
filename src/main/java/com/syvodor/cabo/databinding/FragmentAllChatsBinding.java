/*
 * Abstract binding for the all-chats layout. It holds the five views that have ids, a view model
 * and a fragment variable, and static factories that inflate or bind the layout and return it
 * typed as this class. The subclass supplies the setters, while the getters read the protected
 * fields directly.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.syvodor.cabo.R;
import com.syvodor.cabo.view.home.chat.ChatListViewModel;
import com.syvodor.cabo.view.home.chat.allchats.AllChatsFragment;

public abstract class FragmentAllChatsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView allChatsRecyclerView;

  @NonNull
  public final RelativeLayout chatLoadingAnimation;

  @NonNull
  public final RelativeLayout createGroup;

  @NonNull
  public final View emptyState;

  @NonNull
  public final LottieAnimationView lottieLayer;

  /**
   * The view model and fragment fields are written only through the abstract setters, so the
   * getters return null until a setter has run.
   */
  protected ChatListViewModel mViewModel;

  protected AllChatsFragment mFragment;

  /**
   * View arguments are stored exactly as passed; the subclass chooses which mapBindings slot goes
   * into each parameter.
   */
  public FragmentAllChatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView allChatsRecyclerView, RelativeLayout chatLoadingAnimation,
      RelativeLayout createGroup, View emptyState, LottieAnimationView lottieLayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allChatsRecyclerView = allChatsRecyclerView;
    this.chatLoadingAnimation = chatLoadingAnimation;
    this.createGroup = createGroup;
    this.emptyState = emptyState;
    this.lottieLayer = lottieLayer;
  }

  public abstract void setViewModel(@Nullable ChatListViewModel viewModel);

  @Nullable
  public ChatListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFragment(@Nullable AllChatsFragment fragment);

  @Nullable
  public AllChatsFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentAllChatsBinding inflate(@NonNull LayoutInflater inflater) {
    // With two arguments, only the (LayoutInflater, Object) overload matches. It inflates with no
    // parent, does not attach, and uses a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentAllChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentAllChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_all_chats and returns the binding the data binding library
    // creates for it. As with LayoutInflater, attachToRoot true needs a non-null root.
    return ViewDataBinding.<FragmentAllChatsBinding>inflateInternal(inflater, R.layout.fragment_all_chats, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAllChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAllChatsBinding>inflateInternal(inflater, R.layout.fragment_all_chats, null, false, component);
  }

  public static FragmentAllChatsBinding bind(@NonNull View view) {
    // Resolves to the (View, Object) overload with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentAllChatsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated fragment_all_chats layout, because the result is
    // cast to this class.
    return (FragmentAllChatsBinding)bind(component, view, R.layout.fragment_all_chats);
  }
}
