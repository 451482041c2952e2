/*
 * Implements the join-group bottom sheet binding, where only the thread image drives view updates.
 * setMThreadImage sets bit 0x20 and requests a rebind, and executeBindings then passes the image
 * string to loadImageGroup for img. The other five setters only store their values, and no click
 * listener is installed. Dirty bits are kept in one long, copied and cleared under a lock at the
 * start of each pass.
 */
package com.syvodor.cabo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.BR;
import com.syvodor.cabo.R;

public class JoinGroupBottomsheetLayoutBindingImpl extends JoinGroupBottomsheetLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Twelve id-only views occupy slots 2 through 13. The root (slot 0) and img (slot 1) are
        // not listed; the constructor clears their tags after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout2, 2);
        sViewsWithIds.put(R.id.textViewName, 3);
        sViewsWithIds.put(R.id.closeButton, 4);
        sViewsWithIds.put(R.id.view3, 5);
        sViewsWithIds.put(R.id.participants, 6);
        sViewsWithIds.put(R.id.selectedGroupContactRecyclerview, 7);
        sViewsWithIds.put(R.id.linkExpired, 8);
        sViewsWithIds.put(R.id.cancel_action, 9);
        sViewsWithIds.put(R.id.joinGroup, 10);
        sViewsWithIds.put(R.id.handle, 11);
        sViewsWithIds.put(R.id.progressbar, 12);
        sViewsWithIds.put(R.id.progressbar_member, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public JoinGroupBottomsheetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots, 0 through 13, matching the highest index read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private JoinGroupBottomsheetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers come from sViewsWithIds; for example, R.id.cancel_action maps to slot 9,
        // which is cast to TextView and becomes cancelAction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.img.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This sets the mask to 0x40, so the first pass loads the thread image even if
        // setMThreadImage was never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidate-all is bit 0x40 here, and only bits 0x20 and 0x40 are given meaning.
                mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Six variable ids are checked in turn; an id that matches none of them returns false.
        if (BR.fragment == variableId) {
            setFragment((com.syvodor.cabo.view.home.chat.chatdetail.TranslationPopUpBottomSheet) variable);
        }
        else if (BR.messageData == variableId) {
            setMessageData((sdk.chat.core.dao.Message) variable);
        }
        else if (BR.mThreadName == variableId) {
            setMThreadName((java.lang.String) variable);
        }
        else if (BR.language == variableId) {
            setLanguage((java.lang.String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.syvodor.cabo.view.home.chat.ChatListViewModel) variable);
        }
        else if (BR.mThreadImage == variableId) {
            setMThreadImage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(com.syvodor.cabo.view.home.chat.chatdetail.TranslationPopUpBottomSheet Fragment) {
        // Like setLanguage, setMThreadName, setMessageData and setViewModel, this stores the value
        // without a dirty bit or a rebind, so the views do not change when it is set.
        this.mFragment = Fragment;
    }
    @Override
    public void setLanguage(java.lang.String Language) {
        this.mLanguage = Language;
    }
    @Override
    public void setMThreadImage(java.lang.String MThreadImage) {
        this.mMThreadImage = MThreadImage;
        synchronized(this) {
            // Bit 0x20 marks mThreadImage changed.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.mThreadImage);
        super.requestRebind();
    }
    @Override
    public void setMThreadName(java.lang.String MThreadName) {
        this.mMThreadName = MThreadName;
    }
    @Override
    public void setMessageData(sdk.chat.core.dao.Message MessageData) {
        this.mMessageData = MessageData;
    }
    @Override
    public void setViewModel(com.syvodor.cabo.view.home.chat.ChatListViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps a concurrent setMThreadImage bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String mThreadImage = mMThreadImage;

        // 0x60 is 0x20 | 0x40. Example: after setMThreadImage alone, the mask is 0x20, which is
        // nonzero under 0x60, so the image reloads; a null image string is passed as is.
        if ((dirtyFlags & 0x60L) != 0) {
                com.syvodor.cabo.utils.BindingAdapterKt.loadImageGroup(this.img, mThreadImage);
        }
    }
    /**
     * Starts with all bits set, then the constructor's invalidateAll replaces that with 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 5 (0x20L): mThreadImage
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
