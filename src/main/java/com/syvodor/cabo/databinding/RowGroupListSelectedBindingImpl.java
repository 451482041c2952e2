/*
 * Binds a row for a selected member. The avatar is drawn from the friend, and a single remove
 * button passes the current friend, the clicked view and the position to an
 * OnListItemClickListener. Each setter stores its value under a dirty bit and requests a rebind.
 * executeBindings takes the bits, redraws the avatar when the friend bit or the initial bit is set
 * (mask 0x11), and attaches the remove listener only on a pass that sees bit 0x10. Clicks read the
 * fields when they happen, so they do not depend on a binding pass having run since the last
 * setter call.
 */
package com.syvodor.cabo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.data.entities.Friend;
import com.syvodor.cabo.utils.OnListItemClickListener;
import com.syvodor.cabo.utils.Utils;

public class RowGroupListSelectedBindingImpl extends RowGroupListSelectedBinding implements com.syvodor.cabo.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // adminTitle and tvFriendName take slots 3 and 4. Slots 0 to 2 are the root, the avatar and
    // the remove button.
    sViewsWithIds.put(R.id.adminTitle, 3);
    sViewsWithIds.put(R.id.tvFriendName, 4);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  private final android.view.View.OnClickListener mCallback16;

  public RowGroupListSelectedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: root, avatar, remove button, admin title and friend name.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private RowGroupListSelectedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[3]
      , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
      , (android.widget.ImageView) bindings[2]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
      );
    this.ivDp.setTag(null);
    // The root ConstraintLayout has no public field and is kept here only so its tag can be
    // cleared.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.removeUser.setTag(null);
    setRootTag(root);
    // listeners
    mCallback16 = new com.syvodor.cabo.generated.callback.OnClickListener(this, 1);
    // Sets mDirtyFlags to 0x10, so the first pass draws the avatar and attaches mCallback16, whose
    // id is 1.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any earlier bits; 0x10 lies inside both masks that executeBindings tests.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Uses the same variable ids as RowGroupListBindingImpl: friend 5, position 15, utils 17 and
    // callback 1. Any other id returns false.
    if (5 == variableId) {
      setFriend((com.syvodor.cabo.data.entities.Friend) variable);
    }
    else if (15 == variableId) {
      setPosition((java.lang.Integer) variable);
    }
    else if (17 == variableId) {
      setUtils((com.syvodor.cabo.utils.Utils) variable);
    }
    else if (1 == variableId) {
      setCallBack((com.syvodor.cabo.utils.OnListItemClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFriend(@Nullable Friend Friend) {
    this.mFriend = Friend;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  public void setPosition(@Nullable Integer Position) {
    // Bit 0x2 triggers a pass that updates no view here, because the position is read only at
    // click time.
    this.mPosition = Position;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }
  public void setUtils(@Nullable Utils Utils) {
    // Only stores the value: no rebind is requested, and no binding reads mUtils.
    this.mUtils = Utils;
  }
  public void setCallBack(@Nullable OnListItemClickListener CallBack) {
    this.mCallBack = CallBack;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the bits under the lock keeps setter calls made during this pass for
      // the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.syvodor.cabo.data.entities.Friend friend = mFriend;
    // Example: after only setFriend, the bits are 0x1. Since 0x1 & 0x11 is nonzero, the avatar is
    // redrawn, and since 0x1 & 0x10 is zero, the listener is left as it is.
    if ((dirtyFlags & 0x11L) != 0) {
      com.syvodor.cabo.utils.BindingAdapterKt.loadImageWithTextDrawable(this.ivDp, friend);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      this.removeUser.setOnClickListener(mCallback16);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.syvodor.cabo.data.entities.Friend friend = mFriend;
    // sourceId is not checked, because mCallback16 is the only listener. The position is passed as
    // it is and may be null.
    java.lang.Integer position = mPosition;
    boolean callBackJavaLangObjectNull = false;
    com.syvodor.cabo.utils.OnListItemClickListener callBack = mCallBack;

    callBackJavaLangObjectNull = (callBack) != (null);
    // If no callback is set, the click does nothing.
    if (callBackJavaLangObjectNull) {
      callBack.onListItemClick(friend, callbackArg_0, position);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): friend
      flag 1 (0x2L): position
      flag 2 (0x4L): utils
      flag 3 (0x8L): callBack
      flag 4 (0x10L): null
    flag mapping end*/
}
