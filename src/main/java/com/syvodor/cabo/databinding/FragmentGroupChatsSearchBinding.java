/*
 * Holds the views of the group search layout as final fields and offers static ways to get an
 * instance. inflate builds the view tree from the layout resource, and bind wraps a view already
 * inflated from it. The overloads without a component pass null and end in
 * ViewDataBinding.inflateInternal or bind with this layout id. The search-close part arrives as a
 * plain View and is wrapped in SearchCloseBinding, which finds its card by id inside that view.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvodor.cabo.R;

/**
 * Base type for the group search layout (fragment_group_chats_search): the search box with its
 * close card, the sectioned group list, the empty view and the create-group button. The layout
 * declares no variables.
 */
public abstract class FragmentGroupChatsSearchBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout createGroup;

  @NonNull
  public final View emptyView;

  @NonNull
  public final EditText etSearchGroup;

  @NonNull
  public final RecyclerView groupList;

  @NonNull
  public final SearchCloseBinding searchClose;

  /**
   * The class is abstract, so a subclass that maps the layout supplies these views.
   * _localFieldCount is passed through to ViewDataBinding unchanged.
   */
  public FragmentGroupChatsSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout createGroup, View emptyView, EditText etSearchGroup, RecyclerView groupList,
      View searchClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createGroup = createGroup;
    this.emptyView = emptyView;
    this.etSearchGroup = etSearchGroup;
    this.groupList = groupList;
    // After wrapping, callers reach the card as searchClose.cardCloseSearch.
    this.searchClose = new SearchCloseBinding(searchClose);
  }

  /** The search row's close part: its root and the card inside it. */
  public static class SearchCloseBinding {
    @NonNull
    public final View root;

    @NonNull
    public final CardView cardCloseSearch;

    public SearchCloseBinding(@NonNull View root) {
      this.root = root;
      // The card is searched only inside this root, so it must be a descendant of the view passed
      // in.
      this.cardCloseSearch = root.findViewById(R.id.cardCloseSearch);
    }

    @NonNull
    public View getRoot() {
      return root;
    }
  }

  @NonNull
  public static FragmentGroupChatsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentGroupChatsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has an effect only when root is non-null.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentGroupChatsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupChatsSearchBinding>inflateInternal(inflater, R.layout.fragment_group_chats_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGroupChatsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupChatsSearchBinding>inflateInternal(inflater, R.layout.fragment_group_chats_search, null, false, component);
  }

  /**
   * The layout id is passed so the binding created for the view is the one for
   * fragment_group_chats_search, and the result is cast to this type.
   */
  public static FragmentGroupChatsSearchBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentGroupChatsSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGroupChatsSearchBinding)bind(component, view, R.layout.fragment_group_chats_search);
  }
}
