/*
 * Supplies the concrete send-invite binding, which carries no binding expressions: it finds the
 * layout's views and hands them to the superclass. The id table and mapBindings fill a 22-slot
 * array, and the constructor casts each slot into the matching parameter. The setters just store
 * the fragment and view model. Dirty bits still mark a pending bind after construction or
 * invalidateAll, but executeBindings only clears them, so no view is changed by a bind.
 */
package com.syvodor.cabo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.syvodor.cabo.R;

public class FragmentSendInviteBindingImpl extends FragmentSendInviteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * All bits are set at first; the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        // Slots 1 to 21 come from ids. Slot 0 is left for the root RelativeLayout, found by its
        // tag, which becomes topContainerRelative.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topContainer, 1);
        sViewsWithIds.put(R.id.clTopsection, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tvAddConnection, 4);
        sViewsWithIds.put(R.id.toolbarLogo, 5);
        sViewsWithIds.put(R.id.divider1, 6);
        sViewsWithIds.put(R.id.nestedScrollView, 7);
        sViewsWithIds.put(R.id.clRoot, 8);
        sViewsWithIds.put(R.id.ivFlag, 9);
        sViewsWithIds.put(R.id.txtViewCountryName, 10);
        sViewsWithIds.put(R.id.ivSelected, 11);
        sViewsWithIds.put(R.id.btnTranslate, 12);
        sViewsWithIds.put(R.id.tvAdditionalText, 13);
        sViewsWithIds.put(R.id.etTranslate, 14);
        sViewsWithIds.put(R.id.selectLanguage, 15);
        sViewsWithIds.put(R.id.tvTranslatedText, 16);
        sViewsWithIds.put(R.id.scrollView2, 17);
        sViewsWithIds.put(R.id.etTranslatedTextView, 18);
        sViewsWithIds.put(R.id.verifiedImageView2, 19);
        sViewsWithIds.put(R.id.btnSendSms, 20);
        sViewsWithIds.put(R.id.btnSend, 21);
    }

    public FragmentSendInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 covers the root plus the 21 id-mapped views, so the count must exceed the highest
        // slot index used in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentSendInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow superclass parameter order, not slot order. For example, btnSend is slot 21
        // but comes first, and the root in slot 0 fills the topContainerRelative parameter.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ScrollView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.ImageView) bindings[19]
            );
        // Only the root was found by tag, so only its tag is cleared.
        this.topContainerRelative.setTag(null);
        setRootTag(root);
        // Schedules a first bind that changes no view but brings hasPendingBindings back to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Id 4 stands for the fragment and 18 for the view model; any other id returns false.
        if (4 == variableId) {
            setFragment((com.syvodor.cabo.view.home.friendlist.InviteAdditionalNoteFragment) variable);
        }
        else if (18 == variableId) {
            setViewModel((com.syvodor.cabo.view.home.chat.ChatListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.syvodor.cabo.view.home.friendlist.InviteAdditionalNoteFragment Fragment) {
        this.mFragment = Fragment;
    }
    /**
     * Stored only, with no dirty bit or rebind, since no view depends on the view model.
     */
    public void setViewModel(@Nullable com.syvodor.cabo.view.home.chat.ChatListViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole bind, which is all that hasPendingBindings needs to
        // report false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
