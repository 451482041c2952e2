/*
 * Fills the translation pop-up views from the bound Message and language string. Each setter
 * records its change as a bit in mDirtyFlags and requests a rebind. executeBindings then copies
 * and clears the flags under the lock and writes only the views whose inputs changed: the sender
 * avatar, message text and sender name for messageData, and the language label for language. The
 * constructor maps nine view slots, clears their tags and marks everything dirty through
 * invalidateAll, so the first pass sets every view. Fragment and view model are stored for callers
 * but are not read by executeBindings.
 */
package com.syvodor.cabo.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.syvodor.cabo.R;
import com.syvodor.cabo.view.home.chat.ChatListViewModel;
import com.syvodor.cabo.view.home.chat.chatdetail.TranslationPopUpBottomSheet;

import sdk.chat.core.dao.Message;

public class TranslationPopupBottomsheetLayoutBindingImpl extends TranslationPopupBottomsheetLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 5 to 8 come from this table; slots 1 to 4 (img, textViewName, tvLanguage,
        // textViewMsg1) are the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.linearLayout2, 5);
        sViewsWithIds.put(R.id.close_button, 6);
        sViewsWithIds.put(R.id.translation_recyclerview, 7);
        sViewsWithIds.put(R.id.handle, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TranslationPopupBottomsheetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root at slot 0 plus slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TranslationPopupBottomsheetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // mapBindings located these views by their tags, so clearing the tags here leaves them
        // empty for other uses.
        this.img.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewMsg1.setTag(null);
        this.textViewName.setTag(null);
        this.tvLanguage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the "null" flag. executeBindings tests the masks 0x12 and 0x14, so this
                // single bit runs both branches on the first pass; for example, 0x10 & 0x12 =
                // 0x10.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 4, 13, 10 and 18 route to the four setters; any other id returns false.
        if (4 == variableId) {
            setFragment((TranslationPopUpBottomSheet) variable);
        }
        else if (13 == variableId) {
            setMessageData((Message) variable);
        }
        else if (10 == variableId) {
            setLanguage((String) variable);
        }
        else if (18 == variableId) {
            setViewModel((ChatListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(TranslationPopUpBottomSheet Fragment) {
        // Stores the fragment without setting a dirty bit or requesting a rebind, and
        // executeBindings does not read it.
        this.mFragment = Fragment;
    }

    @Override
    public void setLanguage(String language) {
        this.mLanguage = language;
        synchronized(this) {
            // Bit 0x4 selects the tvLanguage branch in executeBindings; notifyPropertyChanged(10)
            // lets listeners on this binding see the change.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setMessageData(Message messageData) {
        this.mMessageData = messageData;
        synchronized(this) {
            // Bit 0x2 selects the branch that sets the avatar, message text and sender name.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ChatListViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a setter that runs during this pass
        // sets a new bit and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Message messageData = mMessageData;
        String language = mLanguage;

        java.lang.String messageDataText = null;
        sdk.chat.core.dao.User messageDataSender = null;
        java.lang.String messageDataSenderName = null;
        java.lang.String messageDataSenderAvatarURL = null;

        // 0x12 covers messageData (0x2) and the initial null flag (0x10). A change to language
        // alone (0x4) skips this branch and leaves the message views as they are.
        if ((dirtyFlags & 0x12L) != 0) {

                // A null message leaves text and sender null, and a null sender leaves name and
                // avatar null, so the views below still receive null values instead of being
                // skipped.
                if (messageData != null) {
                    // read messageData.text
                    messageDataText = messageData.getText();
                    // read messageData.sender
                    messageDataSender = messageData.getSender();
                }


                if (messageDataSender != null) {
                    // read messageData.sender.name
                    messageDataSenderName = messageDataSender.getName();
                    // read messageData.sender.avatarURL
                    messageDataSenderAvatarURL = messageDataSender.getAvatarURL();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The avatar URL, possibly null, goes to loadImageGroup in the app's BindingAdapterKt.
            com.syvodor.cabo.utils.BindingAdapterKt.loadImageGroup(this.img, messageDataSenderAvatarURL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMsg1, messageDataText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewName, messageDataSenderName);
        }
        // 0x14 covers language (0x4) and null (0x10). For example, after setLanguage alone
        // dirtyFlags is 0x4, and 0x4 & 0x14 = 0x4, so only tvLanguage is set.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLanguage, language);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): messageData
        flag 2 (0x4L): language
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
