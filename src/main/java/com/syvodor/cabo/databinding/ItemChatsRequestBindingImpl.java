/*
 * Fills the item_chats_request views from a ConnectionRequest and routes taps on its four buttons
 * to an OnListItemClickListener. Setters record which inputs changed as bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock and
 * pushes the request's image, language and name into the views. Only on a full invalidation does
 * it also attach the click listeners. Each listener carries a source id, which
 * _internalCallbackOnClick maps back to the mData and mCallBack current at the moment of the tap.
 */
package com.syvodor.cabo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.syvodor.cabo.data.entities.ConnectionRequest;
import com.syvodor.cabo.generated.callback.OnClickListener;
import com.syvodor.cabo.utils.OnListItemClickListener;
import com.syvodor.cabo.utils.Utils;

public class ItemChatsRequestBindingImpl extends ItemChatsRequestBinding implements OnClickListener.Listener {

	@Nullable
	private static final IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	/**
	 * Created once in the constructor; the numeric suffix is not the source id, e.g. mCallback32
	 * has source 3 and is attached to deleteButton.
	 */
	private final View.OnClickListener mCallback32;
	private final View.OnClickListener mCallback33;
	@NonNull
	private final ConstraintLayout mboundView0;
	private final View.OnClickListener mCallback30;
	private final View.OnClickListener mCallback31;
	/**
	 * Bits: 0x2 data, 0x4 callback, 0x8 full rebind. Starts with every bit set; the constructor's
	 * invalidateAll then replaces that with 0x8.
	 */
	private long mDirtyFlags = -1L;

	public ItemChatsRequestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings collects 8 views into slots 0 to 7; with no id table, every one is found by
		// its tag.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	private ItemChatsRequestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 0 is the root ConstraintLayout; slots 1 to 7 are blockRequestButton, rejectButton,
		// deleteButton, acceptButton, img, userLanguageTextView and textView4 in that order.
		super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatButton) bindings[4],
				(android.widget.Button) bindings[1], (androidx.appcompat.widget.AppCompatButton) bindings[3],
				(de.hdodenhof.circleimageview.CircleImageView) bindings[5], (android.widget.Button) bindings[2],
				(android.widget.TextView) bindings[7], (android.widget.TextView) bindings[6]);
		// Clears the tags mapBindings used to find each view.
		this.acceptButton.setTag(null);
		this.blockRequestButton.setTag(null);
		this.deleteButton.setTag(null);
		this.img.setTag(null);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.rejectButton.setTag(null);
		this.textView4.setTag(null);
		this.userLanguageTextView.setTag(null);
		// Stores this binding on the root view so it can later be retrieved from that view.
		setRootTag(root);
		// listeners
		mCallback32 = new OnClickListener(this, 3);
		mCallback33 = new OnClickListener(this, 4);
		mCallback30 = new OnClickListener(this, 1);
		mCallback31 = new OnClickListener(this, 2);
		// Schedules the first bind pass, the only one that attaches click listeners.
		invalidateAll();
	}

	@Override
	public void setCallBack(@Nullable OnListItemClickListener CallBack) {
		this.mCallBack = CallBack;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		// Reports the change under id 1, the id setVariable routes to setCallBack; the rebind sets
		// no view for bit 0x4 because the click handler reads mCallBack at tap time.
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public void setData(@Nullable ConnectionRequest Data) {
		this.mData = Data;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		// Id 2 matches setVariable's route to setData; bit 0x2 makes executeBindings rewrite the
		// image, language and name.
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	public void setUtils(@Nullable Utils Utils) {
		// Only stores the value: it sets no dirty bit, requests no rebind, and executeBindings
		// never reads mUtils.
		this.mUtils = Utils;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any nonzero bit, including the initial 0x8, means a bind pass is still owed.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Unknown ids return false and change nothing; a value of the wrong type throws
		// ClassCastException at the cast.
		boolean variableSet = true;
		if (17 == variableId) {
			setUtils((Utils) variable);
		} else if (2 == variableId) {
			setData((ConnectionRequest) variable);
		} else if (1 == variableId) {
			setCallBack((OnListItemClickListener) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered (local field count 0), so there is never a field
		// change to handle.
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, dropping pending data or callback bits; 0x8 alone still
			// triggers every update, because each test in executeBindings includes it.
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
		// Source ids: 1 blockRequestButton, 2 rejectButton, 3 deleteButton, 4 acceptButton. Only
		// deleteButton passes 1 as the last argument; the others pass 0. For example, tapping
		// acceptButton calls onListItemClick(mData, view, 0). No case does anything while
		// mCallBack is null.
		switch (sourceId) {
		case 1: {
			// data
			com.syvodor.cabo.data.entities.ConnectionRequest roomdata = mData;
			// callBack != null
			boolean callBackJavaLangObjectNull = false;
			// callBack
			com.syvodor.cabo.utils.OnListItemClickListener callBackIncome = mCallBack;

			callBackJavaLangObjectNull = (callBackIncome) != (null);
			if (callBackJavaLangObjectNull) {

				// mData is passed even when null, so the listener must handle a null request.
				callBackIncome.onListItemClick(roomdata, callbackArg_0, 0);
			}
			break;
		}
		case 2: {
			// data
			com.syvodor.cabo.data.entities.ConnectionRequest roomdata = mData;
			// callBack != null
			boolean callBackJavaLangObjectNull = false;
			// callBack
			com.syvodor.cabo.utils.OnListItemClickListener callBackIncome = mCallBack;

			callBackJavaLangObjectNull = (callBackIncome) != (null);
			if (callBackJavaLangObjectNull) {

				callBackIncome.onListItemClick(roomdata, callbackArg_0, 0);
			}
			break;
		}
		case 3: {
			// data
			com.syvodor.cabo.data.entities.ConnectionRequest roomdata = mData;
			// callBack != null
			boolean callBackJavaLangObjectNull = false;
			// callBack
			com.syvodor.cabo.utils.OnListItemClickListener callBackIncome = mCallBack;

			callBackJavaLangObjectNull = (callBackIncome) != (null);
			if (callBackJavaLangObjectNull) {

				callBackIncome.onListItemClick(roomdata, callbackArg_0, 1);
			}
			break;
		}
		case 4: {
			// data
			com.syvodor.cabo.data.entities.ConnectionRequest roomdata = mData;
			// callBack != null
			boolean callBackJavaLangObjectNull = false;
			// callBack
			com.syvodor.cabo.utils.OnListItemClickListener callBackIncome = mCallBack;

			callBackJavaLangObjectNull = (callBackIncome) != (null);
			if (callBackJavaLangObjectNull) {

				callBackIncome.onListItemClick(roomdata, callbackArg_0, 0);
			}
			break;
		}
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Copying and then zeroing under the lock means a setter that runs during this pass sets
		// fresh bits and gets another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// data
		com.syvodor.cabo.data.entities.ConnectionRequest data = mData;
		String dataUserImage = null;
		String dataUserLanguage = null;
		String dataUserName = null;
		String textViewJavaLangStringDataUserName = null;
		boolean dataJavaLangObjectNull = false;

		dataJavaLangObjectNull = (data) != (null);
		// 0xa is 0x2 | 0x8: the data changed or a full rebind is due. With null data all three
		// strings stay null and are still pushed to the views below.
		if ((dirtyFlags & 0xaL) != 0) {
			// read data.userImage
			if (dataJavaLangObjectNull) {
				dataUserImage = data.getUserImage();
				dataUserLanguage = data.getUserLanguage();
				dataUserName = data.getUserName();
			}

			// read data.userName
			textViewJavaLangStringDataUserName = dataUserName;
		}
		// Listeners never need replacing after this, since each one looks up mCallBack per click.
		if ((dirtyFlags & 0x8L) != 0) {

			this.acceptButton.setOnClickListener(mCallback33);
			this.blockRequestButton.setOnClickListener(mCallback30);
			this.deleteButton.setOnClickListener(mCallback32);
			this.rejectButton.setOnClickListener(mCallback31);
		}
		if ((dirtyFlags & 0xaL) != 0) {

			// userImage goes to loadImage on img, userLanguage through setLanguageName into
			// textView4, and userName becomes the text of userLanguageTextView.
			com.syvodor.cabo.utils.BindingAdapterKt.loadImage(this.img, dataUserImage);
			com.syvodor.cabo.view.home.chat.requests.ChatRequestsBindingAdapterKt.setLanguageName(this.textView4,
					dataUserLanguage);
			this.userLanguageTextView.setText(textViewJavaLangStringDataUserName);
		}
	}
}
