/*
 * Exposes the one text view of the item_friendlist_title layout, plus static factories that
 * inflate or bind that layout through ViewDataBinding. It has no bindable variables, so there are
 * no setters, and nothing in the binding sets labelTitle's text.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;

public abstract class ItemFriendlistTitleBinding extends ViewDataBinding {

	public final AppCompatTextView labelTitle;

	/**
	 * Receives the located title view and the observable local field count for ViewDataBinding.
	 */
	public ItemFriendlistTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
			AppCompatTextView labelTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.labelTitle = labelTitle;
	}

	@Deprecated
	public static ItemFriendlistTitleBinding bind(@NonNull View view, Object component) {
		return (ItemFriendlistTitleBinding) bind(component, view, R.layout.item_friendlist_title);
	}

	/**
	 * Binds an already inflated view of this layout with a null component.
	 */
	public static ItemFriendlistTitleBinding bind(@NonNull View view) {
		return bind(view, null);
	}

	@Deprecated
	@NonNull
	public static ItemFriendlistTitleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot, Object component) {
		return (ItemFriendlistTitleBinding) inflateInternal(inflater, R.layout.item_friendlist_title, root, attachToRoot,
				component);
	}

	/**
	 * With attachToRoot false, root only provides layout params and the view is returned
	 * unattached.
	 */
	@NonNull
	public static ItemFriendlistTitleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, null);
	}

	@Deprecated
	@NonNull
	public static ItemFriendlistTitleBinding inflate(@NonNull LayoutInflater inflater, Object component) {
		return (ItemFriendlistTitleBinding) inflateInternal(inflater, R.layout.item_friendlist_title, null, false,
				component);
	}

	/**
	 * Inflates with no parent and no attaching, so no parent layout params apply.
	 */
	@NonNull
	public static ItemFriendlistTitleBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null);
	}
}
