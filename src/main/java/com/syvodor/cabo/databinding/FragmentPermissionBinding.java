/*
 * Exposes the contact permission layout's two buttons and two text views, and holds the
 * ContactPermissionFragment variable. The static factories all reach inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_permission, and the non-deprecated ones pass a null
 * component. The subclass constructor fills the view fields once, and its setFragment writes
 * mFragment, which getFragment reads back.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.view.home.friendlist.ContactPermissionFragment;

/**
 * Binding for fragment_permission: the contacts permission screen with its allow and no buttons.
 */
public abstract class FragmentPermissionBinding extends ViewDataBinding {

	@NonNull
	public final Button buttonAllowContacts;

	@NonNull
	public final Button noButton;

	@NonNull
	public final TextView permissionDesc;

	@NonNull
	public final TextView permissionTitle;

	@Bindable
	protected ContactPermissionFragment mFragment;

	/**
	 * The parameters are in field order, with buttonAllowContacts first, not in the slot order the
	 * subclass maps them with.
	 */
	protected FragmentPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
			Button buttonAllowContacts, Button noButton, TextView permissionDesc, TextView permissionTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.buttonAllowContacts = buttonAllowContacts;
		this.noButton = noButton;
		this.permissionDesc = permissionDesc;
		this.permissionTitle = permissionTitle;
	}

	public abstract void setFragment(@Nullable ContactPermissionFragment fragment);

	@Nullable
	public ContactPermissionFragment getFragment() {
		return mFragment;
	}

	@NonNull
	public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		// Forwards to the deprecated overload with a null component.
		return inflate(inflater, root, attachToRoot, null);
	}

	@Deprecated
	@NonNull
	public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object component) {
		return (FragmentPermissionBinding) inflateInternal(inflater, R.layout.fragment_permission, root, attachToRoot,
				component);
	}

	@NonNull
	public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
		// hierarchy.
		return inflate(inflater, null);
	}

	@Deprecated
	@NonNull
	public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (FragmentPermissionBinding) inflateInternal(inflater, R.layout.fragment_permission, null, false,
				component);
	}

	public static FragmentPermissionBinding bind(@NonNull View view) {
		return bind(view, null);
	}

	@Deprecated
	public static FragmentPermissionBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast requires view to be the root of fragment_permission.
		return (FragmentPermissionBinding) bind(component, view, R.layout.fragment_permission);
	}
}
