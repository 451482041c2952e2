/*
 * Binds a list-item layout with a name and a message text view to a Translation model. The static
 * table puts the two view ids in slots 1 and 2 of the array that mapBindings fills, with the root
 * ConstraintLayout in slot 0. The private constructor passes those slots to the superclass fields,
 * tags the root and schedules a first rebind. Variable id 14 routes to setModel, which only stores
 * the model, and executeBindings only clears the dirty flags, so no model value is written to the
 * views.
 */
package com.syvodor.cabo.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.syvodor.cabo.R;
import com.syvodor.cabo.data.entities.syvodor_api.translation.Translation;

public class TranslationItemBindingImpl extends TranslationItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the casts in the private constructor: textViewName is read
        // from bindings[1] and textViewMsg from bindings[2].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textViewName, 1);
        sViewsWithIds.put(R.id.textViewMsg, 2);
    }

    public TranslationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: the root at slot 0 plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TranslationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.topLayer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, leaving only bit 0x2 (the "null" flag
                // in the mapping below), so hasPendingBindings returns true until executeBindings
                // runs.
                mDirtyFlags = 0x2L;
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
        // Any id other than 14 returns false, telling the caller this binding has no such
        // variable.
        if (14 == variableId) {
            setModel((Translation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(Translation Model) {
        this.mModel = Model;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
