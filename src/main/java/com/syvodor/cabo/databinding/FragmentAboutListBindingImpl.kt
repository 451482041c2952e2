/*
 * Binds the About list layout to an AboutListFragment and routes taps on three rows to the
 * fragment. mapBindings fills a 13-slot view array, sViewsWithIds maps layout ids to slot indexes,
 * and the constructor casts those slots into the base class fields. Three OnClickListener
 * wrappers, numbered 1 to 3, send taps back to _internalCallbackOnClick. mDirtyFlags, guarded by
 * synchronized(this), records what must be rebound, and bit 0x4 makes executeBindings attach the
 * listeners. Taps read mFragment when they happen, so setFragment can run before or after the
 * listeners are attached.
 */
package com.syvodor.cabo.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.syvodor.cabo.generated.callback.OnClickListener
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.view.home.settings.SettingsViewModel
import com.syvodor.cabo.view.settings.AboutListFragment
import com.syvodor.cabo.R

class FragmentAboutListBindingImpl : FragmentAboutListBinding, OnClickListener.Listener {
    // IDs for views with Ids & Binding Impls
    companion object {
        /**
         * Indexes 4 to 12 are the slots these ids fill in the array the constructor reads.
         */
        private val sViewsWithIds = SparseIntArray()
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        init {
            sViewsWithIds.put(R.id.toolbar, 4)
            sViewsWithIds.put(R.id.about_invites, 5)
            sViewsWithIds.put(R.id.about_version, 6)
            sViewsWithIds.put(R.id.about_cabo_icon, 7)
            sViewsWithIds.put(R.id.about_cabo, 8)
            sViewsWithIds.put(R.id.about_feedback_icon, 9)
            sViewsWithIds.put(R.id.feedback, 10)
            sViewsWithIds.put(R.id.about_rate_icon, 11)
            sViewsWithIds.put(R.id.rate_on_play_store, 12)
        }
    }

    // views
    private val mboundView0: ConstraintLayout
    private val mCallback3: View.OnClickListener
    private val mCallback1: View.OnClickListener
    private val mCallback2: View.OnClickListener

    // Dirty flags
    private var mDirtyFlags: Long = -1

    /**
     * Asks mapBindings for 13 slots, covering every index from 0 to 12 that the private
     * constructor casts.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds))

    /**
     * The slot order in this super call must match the base class parameter order, or a view would
     * be cast to the wrong type and stored in the wrong field.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 0, bindings[1] as RelativeLayout,
    bindings[3] as RelativeLayout, bindings[5] as ImageView, bindings[7] as ImageView, bindings[9] as ImageView, bindings[11] as ImageView, bindings[2] as RelativeLayout,
            bindings[8] as TextView, bindings[10] as TextView, bindings[12] as TextView, bindings[6] as TextView, bindings[4] as View) {
        this.aboutCabo.tag = null
        this.feedback.tag = null
        this.inviteAFriend.tag = null
        this.mboundView0 = bindings[0] as ConstraintLayout
        this.mboundView0.tag = null
        setRootTag(root)
        // Each wrapper carries the source id that _internalCallbackOnClick switches on: 1 for
        // aboutCabo, 2 for inviteAFriend and 3 for feedback, as executeBindings assigns them.
        mCallback3 = OnClickListener(this, 3)
        mCallback1 = OnClickListener(this, 1)
        mCallback2 = OnClickListener(this, 2)
        // Sets the full-rebind bit so that the first executeBindings attaches the listeners.
        invalidateAll()
    }

    /**
     * {@inheritDoc}
     */
    override fun invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x4, the only bit executeBindings checks.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * {@inheritDoc}
     */
    override fun hasPendingBindings() = synchronized(this) {
        // Any nonzero bit counts as pending work, for example 0x1 from setFragment.
        if (mDirtyFlags != 0L) true else false
    }

    /**
     * {@inheritDoc}
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Id 4 selects the fragment and id 18 the view model. Any other id returns false, so the
        // caller knows this binding did not take the variable.
        when (variableId) {
            4 -> setFragment(variable as AboutListFragment?)
            18 -> setViewModel(variable as SettingsViewModel?)
            else -> return false
        }
        return true
    }

    /**
     * {@inheritDoc}
     */
    override fun setViewModel(ViewModel: SettingsViewModel?) {
        // Stores the view model without setting a dirty bit or requesting a rebind.
        this.mViewModel = ViewModel
    }

    /**
     * {@inheritDoc}
     */
    override fun setFragment(Fragment: AboutListFragment?) {
        this.mFragment = Fragment
        synchronized(this) {
            // Bit 0x1 marks a fragment change. executeBindings acts only on 0x4, so this bit alone
            // does not reattach the listeners.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(4)
        super.requestRebind()
    }

    /**
     * {@inheritDoc}
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId : Int) : Boolean {
        return false
    }

    override fun executeBindings() {
        // Reads and clears the flags in one locked step, so a bit set during binding waits for the
        // next pass instead of being lost.
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // The click listeners are only attached on a full rebind
        if ((dirtyFlags and 0x4L) != 0L) {
            this.aboutCabo.setOnClickListener(mCallback1)
            this.feedback.setOnClickListener(mCallback3)
            this.inviteAFriend.setOnClickListener(mCallback2)
        }
    }

    /**
     * A null fragment turns each of the three taps into a no-op.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        when (sourceId) {
            1 -> {
                // localize variables for thread safety
                val Fragment = mFragment

                if (Fragment != null) {
                    // Navigation runs before the event is logged, and requireActivity throws if
                    // the fragment is not attached to an activity.
                    Fragment.navigate(R.id.action_aboutus_to_webview)
                    FBAnalyticsHelper.logEvent(Fragment.requireActivity(), "about_cabo_click")
                }
            }
            2 -> {
                // localize variables for thread safety
                val Fragment = mFragment
                var FragmentViewRefer = ""
                var fragmentContextAsContext: Context? = null

                if (Fragment != null) {
                    // requireContext throws if the fragment has no context, so the share and log
                    // steps would not run.
                    fragmentContextAsContext = Fragment.requireContext()
                    Utils.shareApp(fragmentContextAsContext, FragmentViewRefer);
                    FBAnalyticsHelper.logEvent(Fragment.requireActivity(), "about_invite_click")
                }
            }
            3 -> {
                // localize variables for thread safety
                val Fragment = mFragment

                if (Fragment != null) {
                    Fragment.navigate(R.id.action_aboutus_to_feedbackfragment)
                    FBAnalyticsHelper.logEvent(Fragment.requireActivity(), "about_feedback_click")
                }
            }
        }
    }
}
