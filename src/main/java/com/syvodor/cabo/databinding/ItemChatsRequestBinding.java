/*
 * Holds direct references to the views of the item_chats_request layout and three bindable
 * variables: a click callback, a ConnectionRequest and a Utils. A concrete subclass applies these
 * variables to the views. Callers get an instance from the static inflate or bind factories, which
 * pass this layout's id to ViewDataBinding, and then assign data and callback through the abstract
 * setters. The protected m-fields are the state those setters write and the getters read.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.data.entities.ConnectionRequest;
import com.syvodor.cabo.utils.OnListItemClickListener;
import com.syvodor.cabo.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemChatsRequestBinding extends ViewDataBinding {

	public final AppCompatButton acceptButton;
	public final Button blockRequestButton;
	public final AppCompatButton deleteButton;
	public final CircleImageView img;
	public final Button rejectButton;
	public final TextView textView4;
	public final TextView userLanguageTextView;
	/**
	 * Protected so the subclass setters can store into them; each getter returns the last value
	 * set, or null before any call.
	 */
	protected OnListItemClickListener mCallBack;
	protected ConnectionRequest mData;
	protected Utils mUtils;

	/**
	 * Receives views already located in the inflated layout, plus the count of observable local
	 * fields, which is handed on to ViewDataBinding.
	 */
	public ItemChatsRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
			AppCompatButton acceptButton, Button blockRequestButton, AppCompatButton deleteButton,
			CircleImageView img, Button rejectButton, TextView textView4, TextView userLanguageTextView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.acceptButton = acceptButton;
		this.blockRequestButton = blockRequestButton;
		this.deleteButton = deleteButton;
		this.img = img;
		this.rejectButton = rejectButton;
		this.textView4 = textView4;
		this.userLanguageTextView = userLanguageTextView;
	}

	@Deprecated
	public static ItemChatsRequestBinding bind(@NonNull View view, Object component) {
		return (ItemChatsRequestBinding) bind(component, view, R.layout.item_chats_request);
	}

	/**
	 * Binds a view that already holds this layout, using a null component.
	 */
	public static ItemChatsRequestBinding bind(@NonNull View view) {
		return bind(view, null);
	}

	@Deprecated
	@NonNull
	public static ItemChatsRequestBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot, Object component) {
		return (ItemChatsRequestBinding) inflateInternal(inflater, R.layout.item_chats_request, root, attachToRoot,
				component);
	}

	/**
	 * Inflates under root for layout params; when attachToRoot is false the returned root view is
	 * not added to root.
	 */
	@NonNull
	public static ItemChatsRequestBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, null);
	}

	@Deprecated
	@NonNull
	public static ItemChatsRequestBinding inflate(@NonNull LayoutInflater inflater, Object component) {
		return (ItemChatsRequestBinding) inflateInternal(inflater, R.layout.item_chats_request, null, false,
				component);
	}

	/**
	 * Inflates with no parent and without attaching, so the root view gets no layout params from a
	 * parent.
	 */
	@NonNull
	public static ItemChatsRequestBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null);
	}

	public OnListItemClickListener getCallBack() {
		return mCallBack;
	}

	/**
	 * The subclass stores the listener and schedules a rebind; null is accepted and means taps do
	 * nothing.
	 */
	public abstract void setCallBack(@Nullable OnListItemClickListener Callback);

	public ConnectionRequest getData() {
		return mData;
	}

	/**
	 * Null is accepted; the subclass then clears the image, language and name views on the next
	 * bind pass.
	 */
	public abstract void setData(@Nullable ConnectionRequest Data);

	public Utils getUtils() {
		return mUtils;
	}

	public abstract void setUtils(@Nullable Utils Utils);
}
