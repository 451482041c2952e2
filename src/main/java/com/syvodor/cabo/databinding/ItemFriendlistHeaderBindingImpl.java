/*
 * Backs the friend list header layout by attaching click listeners to buttonSyncInfo and btnImport
 * and forwarding taps, together with the current Friend, to the OnListItemClickListener. The
 * friend and callback setters mark bits in mDirtyFlags and request a rebind. executeBindings acts
 * only on the full-rebind bit 0x8, so no view content depends on the Friend, which is read only
 * when a button is tapped.
 */
package com.syvodor.cabo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.syvodor.cabo.R;
import com.syvodor.cabo.data.entities.Friend;
import com.syvodor.cabo.generated.callback.OnClickListener;
import com.syvodor.cabo.utils.OnListItemClickListener;
import com.syvodor.cabo.utils.Utils;

public class ItemFriendlistHeaderBindingImpl extends ItemFriendlistHeaderBinding implements OnClickListener.Listener {

	@Nullable
	private static final IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Views that take no bound values are found by android id, each mapped to its slot (3 to
		// 6); slots 0 to 2 are found by tag.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.cv_banner, 3);
		sViewsWithIds.put(R.id.iv_banner, 4);
		sViewsWithIds.put(R.id.tv_import, 5);
		sViewsWithIds.put(R.id.tv_description, 6);
	}

	/**
	 * mCallback17 has source 1 and goes on buttonSyncInfo; mCallback18 has source 2 and goes on
	 * btnImport.
	 */
	private final View.OnClickListener mCallback17;
	private final View.OnClickListener mCallback18;
	@NonNull
	private final ConstraintLayout mboundView0;
	/**
	 * Bits: 0x1 friend, 0x4 callback, 0x8 full rebind; the value is -1 until the constructor's
	 * invalidateAll sets 0x8.
	 */
	private long mDirtyFlags = -1L;

	public ItemFriendlistHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 7 slots: 0 root, 1 buttonSyncInfo, 2 btnImport, 3 cvBanner, 4 ivBanner, 5 tvImport, 6
		// tvDescription.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	private ItemFriendlistHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatButton) bindings[2],
				(android.widget.ImageView) bindings[1], (androidx.cardview.widget.CardView) bindings[3],
				(androidx.appcompat.widget.AppCompatImageView) bindings[4], (android.widget.TextView) bindings[6],
				(androidx.appcompat.widget.AppCompatTextView) bindings[5]);
		// Only tag-located views have their tags cleared; views found by id keep theirs.
		this.btnImport.setTag(null);
		this.buttonSyncInfo.setTag(null);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// listeners
		mCallback17 = new OnClickListener(this, 1);
		mCallback18 = new OnClickListener(this, 2);
		invalidateAll();
	}

	@Override
	public void setCallBack(@Nullable OnListItemClickListener CallBack) {
		this.mCallBack = CallBack;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public void setFriend(@Nullable Friend Friend) {
		this.mFriend = Friend;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		// Id 5 is the one setVariable routes to setFriend; the rebind changes no view, since
		// executeBindings ignores bit 0x1.
		notifyPropertyChanged(5);
		super.requestRebind();
	}

	@Override
	public void setUtils(@Nullable Utils Utils) {
		// Only stores the value: it is not marked dirty and no binding reads it.
		this.mUtils = Utils;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Unknown ids return false with no effect; a wrongly typed value throws ClassCastException
		// at the cast.
		boolean variableSet = true;
		if (5 == variableId) {
			setFriend((Friend) variable);
		} else if (17 == variableId) {
			setUtils((Utils) variable);
		} else if (1 == variableId) {
			setCallBack((OnListItemClickListener) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Overwrites pending bits with 0x8, the only bit executeBindings tests.
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
		// Both sources pass mFriend and 0, so the listener can tell the two buttons apart only by
		// the View argument; nothing happens while mCallBack is null.
		switch (sourceId) {
		case 1: {
			// callBack != null
			boolean callBackJavaLangObjectNull = false;
			// callBack
			com.syvodor.cabo.utils.OnListItemClickListener callBackIncome = mCallBack;
			// callBack
			com.syvodor.cabo.utils.OnListItemClickListener callBackCallBack = mCallBack;
			// friend
			com.syvodor.cabo.data.entities.Friend friendroom = mFriend;

			callBackJavaLangObjectNull = (callBackIncome) != (null);
			if (callBackJavaLangObjectNull) {

				callBackCallBack.onListItemClick(friendroom, callbackArg_0, 0);
			}
			break;
		}
		case 2: {
			// callBack != null
			boolean callBackJavaLangObjectNull = false;
			// callBack
			com.syvodor.cabo.utils.OnListItemClickListener callBackIncome = mCallBack;
			// callBack
			com.syvodor.cabo.utils.OnListItemClickListener callBackCallBack = mCallBack;
			// friend
			com.syvodor.cabo.data.entities.Friend friendroom = mFriend;

			callBackJavaLangObjectNull = (callBackIncome) != (null);
			if (callBackJavaLangObjectNull) {

				callBackCallBack.onListItemClick(friendroom, callbackArg_0, 0);
			}
			break;
		}
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Taking and clearing the bits under the lock lets a setter that runs meanwhile schedule a
		// new pass.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Only a full rebind attaches the listeners, which read mCallBack per click; friend or
		// callback changes leave the views untouched.
		if ((dirtyFlags & 0x8L) != 0) {

			this.btnImport.setOnClickListener(mCallback18);
			this.buttonSyncInfo.setOnClickListener(mCallback17);
		}
	}
}
