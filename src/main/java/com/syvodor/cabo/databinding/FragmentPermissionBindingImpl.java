/*
 * Builds the binding for the contact permission screen. The constructor maps five view slots,
 * passes them to the base class in its parameter order, tags the root and schedules a first
 * rebind. setVariable accepts only BR.fragment, and setFragment just stores the value. So the
 * pending state is set only by invalidateAll, reported by hasPendingBindings and cleared by
 * executeBindings.
 */
package com.syvodor.cabo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.syvodor.cabo.BR;
import com.syvodor.cabo.R;

public class FragmentPermissionBindingImpl extends FragmentPermissionBinding {

	@Nullable
	private static final IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// No view has a binding expression, so the four views with ids follow the root at 0.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.permissionTitle, 1);
		sViewsWithIds.put(R.id.permissionDesc, 2);
		sViewsWithIds.put(R.id.buttonAllowContacts, 3);
		sViewsWithIds.put(R.id.noButton, 4);
	}

	@NonNull
	private final ConstraintLayout mboundView0;
	/**
	 * -1L has all bits set. The constructor's invalidateAll replaces it with 0x2 before
	 * construction finishes.
	 */
	private long mDirtyFlags = -1L;

	public FragmentPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private FragmentPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The arguments follow the base constructor's order, so the slots go 3, 4, 2, 1:
		// buttonAllowContacts, noButton, permissionDesc, permissionTitle. Reordering them would
		// put a view in the wrong field, or fail a Button cast on a plain TextView.
		super(bindingComponent, root, 0, (android.widget.Button) bindings[3], (android.widget.Button) bindings[4],
				(android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// A non-zero value marks a rebind as pending, and requestRebind then schedules
			// executeBindings.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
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
		boolean variableSet = true;
		// Any other id returns false. A value of another type throws ClassCastException at the
		// cast.
		if (BR.fragment == variableId) {
			setFragment((com.syvodor.cabo.view.home.friendlist.ContactPermissionFragment) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setFragment(@Nullable com.syvodor.cabo.view.home.friendlist.ContactPermissionFragment Fragment) {
		// No expression reads the fragment, so setting it schedules no rebind.
		this.mFragment = Fragment;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable field is tracked, so no change ever reaches this method.
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
}
