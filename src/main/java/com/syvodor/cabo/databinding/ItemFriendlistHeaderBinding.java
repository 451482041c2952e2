/*
 * Holds direct references to the views of the item_friendlist_header layout and three bindable
 * variables: a click callback, a Friend and a Utils. A concrete subclass applies them. Instances
 * come from the static inflate or bind factories, which pass this layout's id to ViewDataBinding.
 * Callers then supply the friend and callback through the abstract setters, which write the
 * protected m-fields that the getters read back.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.data.entities.Friend;
import com.syvodor.cabo.utils.OnListItemClickListener;
import com.syvodor.cabo.utils.Utils;

public abstract class ItemFriendlistHeaderBinding extends ViewDataBinding {

	public final AppCompatButton btnImport;
	public final ImageView buttonSyncInfo;
	public final CardView cvBanner;
	public final AppCompatImageView ivBanner;
	public final TextView tvDescription;
	public final AppCompatTextView tvImport;
	/**
	 * Protected so the subclass setters can write them; each getter returns the last value set, or
	 * null before any call.
	 */
	protected OnListItemClickListener mCallBack;
	protected Friend mFriend;
	protected Utils mUtils;

	/**
	 * Receives the views already located in the inflated layout and the observable local field
	 * count, which goes on to ViewDataBinding.
	 */
	public ItemFriendlistHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
			AppCompatButton btnImport, ImageView buttonSyncInfo, CardView cvBanner, AppCompatImageView ivBanner,
			TextView tvDescription, AppCompatTextView tvImport) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnImport = btnImport;
		this.buttonSyncInfo = buttonSyncInfo;
		this.cvBanner = cvBanner;
		this.ivBanner = ivBanner;
		this.tvDescription = tvDescription;
		this.tvImport = tvImport;
	}

	@Deprecated
	public static ItemFriendlistHeaderBinding bind(@NonNull View view, Object component) {
		return (ItemFriendlistHeaderBinding) bind(component, view, R.layout.item_friendlist_header);
	}

	/**
	 * Binds an already inflated view of this layout with a null component.
	 */
	public static ItemFriendlistHeaderBinding bind(@NonNull View view) {
		return bind(view, null);
	}

	@Deprecated
	@NonNull
	public static ItemFriendlistHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot, Object component) {
		return (ItemFriendlistHeaderBinding) inflateInternal(inflater, R.layout.item_friendlist_header, root,
				attachToRoot, component);
	}

	/**
	 * With attachToRoot false, root only supplies layout params and the returned view is not added
	 * to it.
	 */
	@NonNull
	public static ItemFriendlistHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, null);
	}

	@Deprecated
	@NonNull
	public static ItemFriendlistHeaderBinding inflate(@NonNull LayoutInflater inflater, Object component) {
		return (ItemFriendlistHeaderBinding) inflateInternal(inflater, R.layout.item_friendlist_header, null, false,
				component);
	}

	/**
	 * Inflates with no parent and no attaching, so no parent layout params are applied.
	 */
	@NonNull
	public static ItemFriendlistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null);
	}

	public OnListItemClickListener getCallBack() {
		return mCallBack;
	}

	/**
	 * The subclass stores the listener for use at click time; null makes the header buttons do
	 * nothing.
	 */
	public abstract void setCallBack(@Nullable OnListItemClickListener Callback);

	public Friend getFriend() {
		return mFriend;
	}

	/**
	 * Null is accepted and is then what the click handler passes on to the listener.
	 */
	public abstract void setFriend(@Nullable Friend Friend);

	public Utils getUtils() {
		return mUtils;
	}

	public abstract void setUtils(@Nullable Utils Utils);
}
