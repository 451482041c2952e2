/*
 * Binds the feedback screen's views to a FeedbackFragment and wires two click actions: sending
 * feedback and opening a category picker. The constructor takes views from the mapped bindings
 * array, clears their tags and creates two OnClickListener wrappers with ids 1 and 2. It then
 * calls invalidateAll, so the first executeBindings attaches those wrappers. Clicks come back
 * through _internalCallbackOnClick, which reads the fragment only at click time, so setFragment
 * may run before or after the listeners are attached. The view model is stored but no binding step
 * reads it.
 */
package com.syvodor.cabo.databinding

import android.util.AttributeSet
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.syvodor.cabo.generated.callback.OnClickListener
import com.syvodor.cabo.view.home.settings.SettingsViewModel
import com.syvodor.cabo.view.settings.FeedbackFragment
import com.syvodor.cabo.view.settings.FeedbackCategoryItemClickListener
import com.syvodor.cabo.view.settings.FeedbackSendClickHandler
import com.syvodor.cabo.view.settings.FeedbackSpinnerAdapter

import com.syvodor.cabo.R

class FragmentFeedbackBindingImpl : FragmentFeedbackBinding, OnClickListener.Listener {

    /**
     * mCallback25 carries id 2, which leads to the send branch. mCallback24 carries id 1, which
     * leads to the category popup branch.
     */
    private val mCallback25: View.OnClickListener
    private val mCallback24: View.OnClickListener
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 4.
     */
    private var mDirtyFlags: Long = -1
    private val mboundView0: ScrollView
    private val mboundView1: ConstraintLayout

    /**
     * mapBindings fills an 11-slot array. Slots 4 to 10 come from sViewsWithIds, and slots 0 to 3
     * are the tagged views read in the private constructor.
     */
    public constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds)) {
    }

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 0, bindings[3] as AppCompatButton?, bindings[9] as ConstraintLayout?, bindings[10] as AppCompatEditText?, bindings[7] as ConstraintLayout?, bindings[2] as LinearLayout?, bindings[5] as TextView?, bindings[6] as TextView?, bindings[4] as View?, bindings[8] as AppCompatTextView?) {
        // Once the views are mapped, their tags are cleared back to null.
        this.button!!.setTag(null as Any?)
        this.llCategorySelect!!.setTag(null as Any?)
        this.mboundView0 = bindings[0] as ScrollView
        this.mboundView0.setTag(null as Any?)
        this.mboundView1 = bindings[1] as ConstraintLayout
        this.mboundView1.setTag(null as Any?)
        this.setRootTag(root)
        // These ids must match the branches of the when in _internalCallbackOnClick, or clicks do
        // nothing.
        this.mCallback25 = OnClickListener(this, 2)
        this.mCallback24 = OnClickListener(this, 1)
        this.invalidateAll()
    }

    /**
     * If no fragment has been set, either click is silently ignored.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            2 -> {
                val fragment = this.mFragment
                if (fragment != null) {
                    FeedbackSendClickHandler(fragment).invoke(true)
                }
            }
            1 -> {
                val fragment2 = this.mFragment
                if (fragment2 != null) {
                    // Category picker anchored to the category row
                    val categories = listOf<Int>(R.string.feedback_category_bug, R.string.feedback_category_feature, R.string.feedback_category_translation, R.string.feedback_category_other)
                    // The popup is built again on every click, so each tap shows a fresh list.
                    val popup = ListPopupWindow(fragment2.requireContext(), null as AttributeSet?, R.attr.listPopupWindowStyle, 0)
                    val binding = fragment2.binding
                    // Without a fragment binding the popup still shows, only with no anchor view.
                    if (binding != null) {
                        popup.setAnchorView(binding.llCategorySelect)
                    }

                    popup.setAdapter(FeedbackSpinnerAdapter(fragment2.requireContext(), categories))
                    // The item listener receives the same categories list and popup that the
                    // adapter and show() use.
                    popup.setOnItemClickListener(FeedbackCategoryItemClickListener(fragment2, categories, popup))
                    popup.show()
                }
            }
        }

    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        // Copying and zeroing the flags under the lock means a flag set during this pass survives
        // for the next one.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        // Only bit 4, which invalidateAll sets, attaches listeners. Bit 1 from setFragment needs
        // no rebinding because the callbacks look up the fragment lazily.
        if (dirtyFlags and 4 != 0L) {
            this.button!!.setOnClickListener(this.mCallback25)
            this.llCategorySelect.setOnClickListener(this.mCallback24)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (this.mDirtyFlags != 0L) true else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This overwrites rather than ORs, so any pending bit 1 is replaced by 4.
            this.mDirtyFlags = 4
        }

        requestRebind()
    }

    /**
     * No observable fields are tracked, so a change never triggers a rebind.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setFragment(fragment: FeedbackFragment?) {
        this.mFragment = fragment
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1
        }

        // Uses the same id, 4, that setVariable maps to the fragment.
        this.notifyPropertyChanged(4)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Id 4 sets the fragment and id 18 sets the view model. Any other id is rejected with
        // false.
        if (4 == variableId) {
            this.setFragment(variable as FeedbackFragment?)
        } else if (18 == variableId) {
            this.setViewModel(variable as SettingsViewModel?)
        } else {
            variableSet = false
        }

        return variableSet
    }

    public override fun setViewModel(viewModel: SettingsViewModel?) {
        // No dirty bit is set and no rebind is requested.
        this.mViewModel = viewModel
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps each view id to its slot index in the bindings array.
         */
        private val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.toolbar, 4)
            sViewsWithIds.put(R.id.tv_title, 5)
            sViewsWithIds.put(R.id.tv_category, 6)
            sViewsWithIds.put(R.id.feedbackSelect, 7)
            sViewsWithIds.put(R.id.tv_message, 8)
            sViewsWithIds.put(R.id.et_message, 10)
            sViewsWithIds.put(R.id.ll_category, 9)
        }
    }
}
