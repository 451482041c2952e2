/*
 * Builds the fragment_create_group binding from an inflated view tree. A static table gives each
 * of 24 view ids a slot from 1 to 24. mapBindings collects those views, with the root at slot 0,
 * into a 25-slot array, and the private constructor casts each slot into the typed fields. No
 * layout is included and no field is observed, so a binding pass only clears the dirty flags. The
 * stored fragment and view model never reach a view.
 */
package com.syvodor.cabo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;

public class FragmentCreateGroupBindingImpl extends FragmentCreateGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null here.
        sIncludes = null;
        // Slot numbers follow the order of the entries below; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.parentRelative, 3);
        sViewsWithIds.put(R.id.ivAddPhoto, 4);
        sViewsWithIds.put(R.id.roundedBg, 5);
        sViewsWithIds.put(R.id.textView18, 6);
        sViewsWithIds.put(R.id.nameTextInput, 7);
        sViewsWithIds.put(R.id.groupNameEditText, 8);
        sViewsWithIds.put(R.id.updateGroup, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.groupType, 11);
        sViewsWithIds.put(R.id.publicContainer, 12);
        sViewsWithIds.put(R.id.imageView13, 13);
        sViewsWithIds.put(R.id.textView19, 14);
        sViewsWithIds.put(R.id.publicImageCheckBox, 15);
        sViewsWithIds.put(R.id.privateContainer, 16);
        sViewsWithIds.put(R.id.imageView14, 17);
        sViewsWithIds.put(R.id.textView20, 18);
        sViewsWithIds.put(R.id.privateImageCheckBox, 19);
        sViewsWithIds.put(R.id.participantsCreateGroup, 20);
        sViewsWithIds.put(R.id.selectedGroupContactRecyclerview, 21);
        sViewsWithIds.put(R.id.btnCreateGroup, 22);
        sViewsWithIds.put(R.id.chatLoadingAnimation, 23);
        sViewsWithIds.put(R.id.lottieLayer, 24);
    }
    /**
     * Root ConstraintLayout from slot 0. It has no entry in sViewsWithIds and is held here rather
     * than in a public field.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCreateGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: the root plus the 24 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentCreateGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because nothing in this layout is observed for changes.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (com.github.siyamed.shapeimageview.CircularImageView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag; setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags from its all-ones start to 0x4 and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With nothing observed, this is the only place flags become nonzero after a pass
                // has cleared them.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only between an invalidateAll and the next executeBindings.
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
        // BR ids 4 and 18; any other id returns false. A value of the wrong type fails at the cast
        // with ClassCastException.
        if (4 == variableId) {
            setFragment((com.syvodor.cabo.view.home.chat.group.CreateGroupFragment) variable);
        }
        else if (18 == variableId) {
            setViewModel((com.syvodor.cabo.view.home.chat.ChatListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.syvodor.cabo.view.home.chat.group.CreateGroupFragment Fragment) {
        // Stores the value without setting a dirty bit or requesting a rebind.
        this.mFragment = Fragment;
    }
    public void setViewModel(@Nullable com.syvodor.cabo.view.home.chat.ChatListViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable object is registered for this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass; no expression in this layout updates a view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
