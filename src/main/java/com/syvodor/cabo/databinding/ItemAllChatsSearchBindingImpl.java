/*
 * Fills one search-result chat row from a ThreadModel. Each setter stores its value, ORs a dirty
 * bit and asks for a rebind. executeBindings then clears the bits under the object lock and
 * updates only the views whose masks match. The row image comes from the image string. A preview
 * line, a date line and a title line come from the data. A click on the root view is routed
 * through mCallback15 to _internalCallbackOnClick, which reads the current callback and data at
 * click time.
 */
package com.syvodor.cabo.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.syvodor.cabo.R;
import com.syvodor.cabo.utils.Utils;

public class ItemAllChatsSearchBindingImpl extends ItemAllChatsSearchBinding implements com.syvodor.cabo.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * These views have ids but no bound expressions. mapBindings stores them in slots 5 to 7 of an
     * 8-slot array, after the root (slot 0) and the four bound views (slots 1 to 4).
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_relative, 5);
        sViewsWithIds.put(R.id.group_type_image, 6);
        sViewsWithIds.put(R.id.divider2, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built once with source id 1. It sends clicks on the row root back to
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback15;

    public ItemAllChatsSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 8 covers the root, the four bound views and the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemAllChatsSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // mapBindings found these views through their tags. Clearing the tags afterwards leaves
        // them free for other use.
        this.img.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.userNameTextView.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        mCallback15 = new com.syvodor.cabo.generated.callback.OnClickListener(this, 1);
        // The first executeBindings then loads the image, installs the click listener and sets all
        // three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 alone is enough because every mask tested in
                // executeBindings contains it.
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

    /**
     * Maps variable ids to setters: 8 to image, 17 to utils, 2 to data and 1 to callback. Any
     * other id leaves the binding unchanged and returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setImage((java.lang.String) variable);
        }
        else if (17 == variableId) {
            setUtils((com.syvodor.cabo.utils.Utils) variable);
        }
        else if (2 == variableId) {
            setData((com.syvodor.cabo.view.home.chat.ThreadModel) variable);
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
    public void setImage(String Image) {
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Only stores the value. No dirty bit is set, no change is notified, no rebind is requested,
     * and executeBindings never reads mUtils.
     */
    @Override
    public void setUtils(com.syvodor.cabo.utils.Utils Utils) {
        this.mUtils = Utils;
    }
    @Override
    public void setData(com.syvodor.cabo.view.home.chat.ThreadModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * No mask in executeBindings includes bit 0x8, so a new callback only schedules a pass that
     * changes no view. The click handler picks the callback up by reading mCallBack when a click
     * arrives.
     */
    @Override
    public void setCallBack(com.syvodor.cabo.utils.OnListItemClickListener CallBack) {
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

    /**
     * Takes and clears the dirty bits under the lock, then applies three masks. 0x11 (image or
     * full refresh) reloads the picture, 0x10 installs the click listener, and 0x14 (data or full
     * refresh) refills the texts. For example, setData alone leaves 0x4, so only the text block
     * runs and the image is not reloaded.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields once so that every view in this pass sees the same values.
        String image = mImage;
        com.syvodor.cabo.view.home.chat.ThreadModel data = mData;
        if ((dirtyFlags & 0x11L) != 0) {
            com.syvodor.cabo.utils.BindingAdapterKt.loadImageGroup(this.img, image);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            android.widget.TextView textView4 = this.textView4;
            if (textView4 != null) {
                try {
                    // A non-empty getLastMessageString wins. Otherwise getLastMessage is used,
                    // with null turned into "" only for the isActionGroup test. When data is null,
                    // that test runs on "" and the text can end up null.
                    String lastMessageString = data != null ? data.getLastMessageString() : null;
                    if (lastMessageString != null && lastMessageString.length() != 0) {
                        textView4.setText(data != null ? data.getLastMessageString() : null);
                    } else {
                        String lastMessage = data != null && data.getLastMessage() != null ? data.getLastMessage() : "";
                        // group action messages are shown as an empty preview
                        if (!Utils.isActionGroup(lastMessage)) {
                            textView4.setText(data != null ? data.getLastMessage() : null);
                        } else {
                            textView4.setText("");
                        }
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                    textView4.setText(data != null && data.getLastMessageString() != null ? data.getLastMessageString() : "");
                }
            }
            // Uses the library adapter, which leaves textView5 untouched when the date text has
            // not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, data != null ? data.getLastMsgDate() : null);
            android.widget.TextView userNameTextView = this.userNameTextView;
            if (userNameTextView != null) {
                try {
                    // Both branches apply the same title rule; the split only decides whether data
                    // may be null. For example, a non-empty translation list with an empty
                    // translated title shows getName. With data null, the else branch sets the
                    // text to null.
                    boolean hasTranslations = data != null && data.getTitleTranslationList() != null
                            && data.getTitleTranslationList().length() > 0;
                    // a non-empty translated title takes precedence over the name
                    if (hasTranslations) {
                        String currentTranslatedTitle = data.getCurrentTranslatedTitle();
                        if (currentTranslatedTitle != null && currentTranslatedTitle.length() > 0) {
                            String translatedTitle = data.getCurrentTranslatedTitle();
                            userNameTextView.setText(translatedTitle != null ? translatedTitle : "1");
                        } else {
                            userNameTextView.setText(data.getName());
                        }
                    } else {
                        if (data != null && data.getCurrentTranslatedTitle() != null
                                && data.getCurrentTranslatedTitle().length() > 0) {
                            String translatedTitle = data.getCurrentTranslatedTitle();
                            userNameTextView.setText(translatedTitle != null ? translatedTitle : "1");
                        } else {
                            userNameTextView.setText(data != null ? data.getName() : null);
                        }
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                    userNameTextView.setText(data != null ? data.getName() : null);
                }
            }
        }
    }
    /**
     * Reads mData and mCallBack when the click happens, so values set after binding still apply.
     * With no callback the click is dropped. sourceId is not checked because mCallback15 is the
     * only listener, and the third argument is 0 here where the title row passes 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.syvodor.cabo.view.home.chat.ThreadModel data = mData;
        com.syvodor.cabo.utils.OnListItemClickListener callBack = mCallBack;
        boolean callBackJavaLangObjectNull;
        callBackJavaLangObjectNull = (callBack) != (null);
        if (callBackJavaLangObjectNull) {
            callBack.onListItemClick(data, callbackArg_0, 0);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x10 before any
     * binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
