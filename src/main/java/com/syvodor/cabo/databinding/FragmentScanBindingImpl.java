/*
 * Connects the scan screen's view tree to its data. The static id table and the constructor
 * collect the twelve views and pass them to the superclass constructor. The only live binding puts
 * the view model's scanResultAdapter into scanRecyclerView. Setters and invalidateAll record work
 * as bits in mDirtyFlags under the instance lock and then ask for a rebind. executeBindings later
 * takes and clears those bits, and it updates the list only when bit 0x2 (view model set) or bit
 * 0x4 (full invalidation) is present.
 */
package com.syvodor.cabo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;

public class FragmentScanBindingImpl extends FragmentScanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        // Maps layout ids to slots 2 through 11 of the bindings array. Slots 0 and 1 are left for
        // the root layout and scanRecyclerView, which mapBindings locates by their binding tags
        // rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.innercircleBig, 2);
        sViewsWithIds.put(R.id.innercircleSmall, 3);
        sViewsWithIds.put(R.id.outercircle, 4);
        sViewsWithIds.put(R.id.rippleLayout, 5);
        sViewsWithIds.put(R.id.scanCardView, 6);
        sViewsWithIds.put(R.id.scanProfileImage, 7);
        sViewsWithIds.put(R.id.scanTextView, 8);
        sViewsWithIds.put(R.id.textViewSearchResult, 9);
        sViewsWithIds.put(R.id.circleLayout, 10);
        sViewsWithIds.put(R.id.addButton, 11);
    }

    public FragmentScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the slot count. mapBindings walks the view tree once and returns the array
        // that the private constructor casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[11]
            , (com.syvodor.cabo.utils.customviews.CircularIconLayout) bindings[10]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (com.syvodor.cabo.utils.customviews.RippleBackground) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that let mapBindings find these two bound views, since they are no
        // longer needed once the array is filled.
        this.mboundView0.setTag(null);
        this.scanRecyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so a new binding sets the adapter once even if no view model
        // was given; in that case the adapter is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so a pending 0x2 is dropped; 0x4 alone still passes
                // the 0x6 test in executeBindings, so nothing is lost.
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
        // Id 4 selects the fragment and 18 the view model. Any other id returns false, which tells
        // the caller this layout has no such variable.
        if (4 == variableId) {
            setFragment((com.syvodor.cabo.view.home.scan.ScanFragment) variable);
        }
        else if (18 == variableId) {
            setViewModel((com.syvodor.cabo.view.home.scan.ScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.syvodor.cabo.view.home.scan.ScanFragment Fragment) {
        // Only stored: no binding reads the fragment, so no dirty bit is set and no rebind is
        // requested.
        this.mFragment = Fragment;
    }
    public void setViewModel(@Nullable com.syvodor.cabo.view.home.scan.ScanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as changed. Property 18 is then announced, the same id
            // setVariable maps to the view model, and a rebind is scheduled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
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
            // Snapshot and clear under the lock, so a setter running during this pass sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvodor.cabo.view.home.scan.ScanViewModel viewModel = mViewModel;
        com.syvodor.cabo.view.home.scan.ScanResultAdapter viewModelScanResultAdapter = null;
        // 0x6 is 0x2 | 0x4. For example, after setViewModel the flags hold 0x2, and 0x2 & 0x6 =
        // 0x2, so the adapter is read. A null view model yields a null adapter, which setAdapter
        // treats as removing the current one.
        if ((dirtyFlags & 0x6L) != 0) {
                // read viewModel.scanResultAdapter
                viewModelScanResultAdapter = (((dirtyFlags & 0x6L) != 0) && (viewModel != null)) ? viewModel.scanResultAdapter : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.scanRecyclerView.setAdapter(viewModelScanResultAdapter);
        }
    }
}
