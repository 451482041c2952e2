/*
 * Binds one row of the multi-user list. The constructor collects the layout's views into an
 * indexed array, and the first binding pass installs a click listener on the row root. Later
 * passes copy the friend's avatar, primary language and screen name into views. Setters mark
 * changed variables in the mDirtyFlags bitmask under this object's lock and request a rebind.
 * executeBindings takes and clears that mask in one step and refreshes only the views whose bits
 * are set. A click on the root reaches _internalCallbackOnClick through mCallback21, which hands
 * the current friend to the current callback.
 */
package com.syvodor.cabo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.data.entities.Friend;
import com.syvodor.cabo.utils.OnListItemClickListener;
import com.syvodor.cabo.utils.Utils;

public class RowMultiUsersListBindingImpl extends RowMultiUsersListBinding implements com.syvodor.cabo.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views with no binding expression are located by id into slots 4 to 6. Slots 0 to 3 (root,
    // ivDp, tvScreenName, language) are found by mapBindings from the tags that their expressions
    // put on them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_friend_name, 4);
    sViewsWithIds.put(R.id.divider2, 5);
    sViewsWithIds.put(R.id.chat_or_invite_button, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // variables
  private final android.view.View.OnClickListener mCallback21;

  public RowMultiUsersListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the size of the bindings array, indices 0 to 6, matching the largest slot used.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private RowMultiUsersListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[6]
        , (android.view.View) bindings[5]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    // mapBindings has already read the marker tags, so they are cleared to leave each view's tag
    // free.
    this.ivDp.setTag(null);
    this.language.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvScreenName.setTag(null);
    setRootTag(root);
    // listeners
    mCallback21 = new com.syvodor.cabo.generated.callback.OnClickListener(this, 1);
    // Forces a first full binding pass. Without it, the row root would never get its click
    // listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 8L sets only flag 3. executeBindings tests both 0x9 and 0x8, so 8 & 0x9 = 8 and 8 & 0x8
        // = 8 are both nonzero, and a full invalidate refreshes the image and texts and reinstalls
        // the listener.
        mDirtyFlags = 8L;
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 5, 17 and 1 are the binding ids for friend, utils and CallBack. Any other id returns
    // false so the caller knows this layout has no such variable.
    if (5 == variableId) {
      setFriend((com.syvodor.cabo.data.entities.Friend) variable);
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

  @Override
  public void setFriend(@Nullable Friend Friend) {
    // Sets bit 0x1. The next pass then rebinds the image and texts (1 & 0x9 = 1) but leaves the
    // click listener alone (1 & 0x8 = 0).
    this.mFriend = Friend;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setCallBack(@Nullable OnListItemClickListener CallBack) {
    this.mCallBack = CallBack;
    synchronized(this) {
      // Bit 0x4 is not tested in executeBindings, so this pass changes no view. The new callback
      // still takes effect because each click reads mCallBack afresh.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setUtils(@Nullable Utils Utils) {
    // Neither sets a dirty bit nor requests a rebind, and executeBindings reads nothing from
    // mUtils.
    this.mUtils = Utils;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (local field count 0), so a field change never causes a
    // rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // Copying and zeroing the mask under the lock means a setter that runs during this pass sets a
    // fresh bit for the next pass and its change is kept.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String friendScreenName = null;
    java.lang.String friendPrimaryLanguage = null;
    com.syvodor.cabo.data.entities.Friend friend = mFriend;

    if ((dirtyFlags & 0x9L) != 0) {



        // A null friend leaves both strings null, so null is passed to the language and
        // screen-name adapters. The image adapter receives the null friend itself.
        if (friend != null) {
          // read friend.screenName
          friendScreenName = friend.getScreenName();
          // read friend.primaryLanguage
          friendPrimaryLanguage = friend.getPrimaryLanguage();
        }
    }
    if ((dirtyFlags & 0x9L) != 0) {

      com.syvodor.cabo.utils.BindingAdapterKt.loadImageWithTextDrawable(this.ivDp, friend);
      com.syvodor.cabo.view.home.chat.requests.ChatRequestsBindingAdapterKt.setLanguageName(this.language, friendPrimaryLanguage);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScreenName, friendScreenName);
    }
    if ((dirtyFlags & 0x8L) != 0) {

      // Set only when flag 3 is dirty, which happens after invalidateAll, so the same listener
      // object is not reinstalled on every friend change.
      this.mboundView0.setOnClickListener(mCallback21);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // CallBack != null
    boolean callBackJavaLangObjectNull = false;
    // friend
    com.syvodor.cabo.data.entities.Friend friend = mFriend;
    // CallBack
    com.syvodor.cabo.utils.OnListItemClickListener CallBack = mCallBack;



    // With no callback set, a click does nothing.
    callBackJavaLangObjectNull = (CallBack) != (null);
    if (callBackJavaLangObjectNull) {



      // The friend is read at click time and may be null. Position is always -1 because this
      // binding does not know the row's adapter position.
      CallBack.onListItemClick(friend, callbackArg_0, -1);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): friend
      flag 1 (0x2L): utils
      flag 2 (0x4L): CallBack
      flag 3 (0x8L): null
    flag mapping end*/
}
