/*
 * Implements the send-row binding by locating fourteen view slots once at construction and
 * tracking pending work in a bit mask. executeBindings writes the thread title into groupName
 * through BindingAdapterKt.setTranslatedThreadMessageTitle. setDataThread sets bit 0x1 and
 * invalidateAll sets bit 0x8, and either one makes the next pass write the title. setData and
 * setCallBack only store their values and set no bits, so they never cause a rebind on their own.
 * Flag access is always done under the instance lock.
 */
package com.syvodor.cabo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.utils.BindingAdapterKt;
import com.syvodor.cabo.utils.OnListItemClickListener;
import com.syvodor.cabo.view.home.chat.group.ThreadDetails;

import sdk.chat.core.dao.Message;

public class ItemChatGroupSendBindingImpl extends ItemChatGroupSendBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Begins with all bits set; the constructor's invalidateAll then overwrites it with 0x8.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // view id -> slot in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Slots 0 (the root, used as parent) and 1 (groupName) are missing from this table because
        // mapBindings locates them through their binding tags, which the constructor clears
        // afterwards.
        sViewsWithIds.put(R.id.textViewDate, 2);
        sViewsWithIds.put(R.id.constraintLayout3, 3);
        sViewsWithIds.put(R.id.chatImage, 4);
        sViewsWithIds.put(R.id.voiceMessageGroup, 5);
        sViewsWithIds.put(R.id.view3, 6);
        sViewsWithIds.put(R.id.textViewMsg1, 7);
        sViewsWithIds.put(R.id.groupImage, 8);
        sViewsWithIds.put(R.id.descTextView, 9);
        sViewsWithIds.put(R.id.viewGroup, 10);
        sViewsWithIds.put(R.id.textViewSeeMOre, 11);
        sViewsWithIds.put(R.id.textMessageGroup, 12);
        sViewsWithIds.put(R.id.verifiedImageView, 13);
    }

    public ItemChatGroupSendBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, one more than the highest index 13 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemChatGroupSendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[9]
            , (ImageView) bindings[8]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (Group) bindings[12]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[11]
            , (ImageView) bindings[13]
            , (View) bindings[6]
            , (TextView) bindings[10]
            , (Group) bindings[5]
            );
        this.groupName.setTag(null);
        this.parent.setTag(null);
        setRootTag(root);
        // Guarantees the first executeBindings writes the title even if setDataThread never runs,
        // in which case it passes null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 3, 2 or 1 returns false, telling the caller the variable is not part
        // of this layout.
        if (3 == variableId) {
            setDataThread((ThreadDetails) variable);
        }
        else if (2 == variableId) {
            setData((Message) variable);
        }
        else if (1 == variableId) {
            setCallBack((OnListItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallBack(OnListItemClickListener CallBack) {
        this.mCallBack = CallBack;
    }
    @Override
    public void setData(Message Data) {
        this.mData = Data;
    }
    @Override
    public void setDataThread(ThreadDetails DataThread) {
        this.mDataThread = DataThread;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses property id 3, the same id setVariable routes to setDataThread.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so a concurrent setDataThread either
        // lands in this pass or stays pending for the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThreadDetails dataThread = mDataThread;

        // 0x9 is 0x1 | 0x8: after invalidateAll the flags are 0x8 and 0x8 & 0x9 = 8, and after
        // setDataThread alone they are 0x1 and 0x1 & 0x9 = 1, so either case writes the title.
        if ((dirtyFlags & 0x9L) != 0) {
                BindingAdapterKt.setTranslatedThreadMessageTitle(this.groupName, dataThread);
        }
    }

}
