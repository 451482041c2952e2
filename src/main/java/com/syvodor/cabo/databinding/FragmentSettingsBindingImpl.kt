/*
 * Wires the settings screen's seven tappable rows to navigation and analytics through the data
 * binding library. The constructor pulls all 24 views out of the inflated layout, passes them to
 * the superclass, and creates one numbered click forwarder per tappable row. invalidateAll sets
 * the 0x4 dirty bit and requests a rebind, and executeBindings then attaches those forwarders to
 * their rows. A tap reaches _internalCallbackOnClick with the forwarder's number. That method
 * reads whatever fragment setFragment stored at that moment and, if one is present, navigates and
 * logs an analytics event.
 */
package com.syvodor.cabo.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.syvodor.cabo.R
import com.syvodor.cabo.generated.callback.OnClickListener
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.view.home.settings.SettingsFragment
import com.syvodor.cabo.view.home.settings.SettingsViewModel

class FragmentSettingsBindingImpl : FragmentSettingsBinding, OnClickListener.Listener {

    /**
     * Dirty bits are guarded by synchronized(this): 0x1 marks a new fragment and 0x4 a full
     * rebind. The starting value of -1 sets every bit until the constructor's invalidateAll
     * replaces it with 0x4.
     */
    private var mDirtyFlags: Long = -1
    /**
     * The constructor and executeBindings pair each forwarder's number with a row: 1 feedback, 2
     * privacy policy, 3 community guidelines, 4 terms, 5 profile, 6 blocked users, 7 reset
     * password.
     */
    private val mCallback13: View.OnClickListener?
    private val mCallback11: View.OnClickListener?
    private val mCallback8: View.OnClickListener?
    private val mCallback14: View.OnClickListener?
    private val mCallback12: View.OnClickListener?
    private val mCallback10: View.OnClickListener?
    private val mCallback9: View.OnClickListener?

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        // Maps each view found by id to its slot in the 24-entry array from mapBindings. No id
        // here uses slots 0 to 7, which the constructor reads for the tagged rows and the root
        // scroll view.
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.imageView6, 8)
            sViewsWithIds.put(R.id.textView10, 9)
            sViewsWithIds.put(R.id.imageView7, 10)
            sViewsWithIds.put(R.id.textView11, 11)
            sViewsWithIds.put(R.id.imageView8, 12)
            sViewsWithIds.put(R.id.textView12, 13)
            sViewsWithIds.put(R.id.rlBiometric, 14)
            sViewsWithIds.put(R.id.swBiometric, 15)
            sViewsWithIds.put(R.id.rlRememberMe, 16)
            sViewsWithIds.put(R.id.swRememberMe, 17)
            sViewsWithIds.put(R.id.logout, 18)
            sViewsWithIds.put(R.id.rlCheckForUpdate, 19)
            sViewsWithIds.put(R.id.rlLocation, 20)
            sViewsWithIds.put(R.id.swLocation, 21)
            sViewsWithIds.put(R.id.deleteUser, 22)
            sViewsWithIds.put(R.id.backUpUser, 23)
        }
    }

    /**
     * Collects the layout's views into a 24-slot array and hands it to the private constructor,
     * which casts each slot in the superclass field order.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            24,
            sIncludes,
            sViewsWithIds
        )
    );

    /**
     * The 0 passed to super is the count of observed local fields, so onFieldChange never has work
     * to do.
     */
    private constructor(
        bindingComponent: DataBindingComponent?, root: View,
        bindings: Array<Any>
    ) : super(
        bindingComponent,
        root,
        0,
        bindings[23] as RelativeLayout?,
        bindings[6] as RelativeLayout?,
        bindings[3] as RelativeLayout?,
        bindings[22] as RelativeLayout?,
        bindings[1] as RelativeLayout?,
        bindings[8] as ImageView?,
        bindings[10] as ImageView?,
        bindings[12] as ImageView?,
        bindings[18] as RelativeLayout?,
        bindings[2] as RelativeLayout?,
        bindings[5] as RelativeLayout?,
        bindings[7] as RelativeLayout?,
        bindings[14] as RelativeLayout?,
        bindings[19] as RelativeLayout?,
        bindings[20] as RelativeLayout?,
        bindings[16] as RelativeLayout?,
        bindings[0] as androidx.core.widget.NestedScrollView?,
        bindings[15] as androidx.appcompat.widget.SwitchCompat?,
        bindings[21] as androidx.appcompat.widget.SwitchCompat?,
        bindings[17] as androidx.appcompat.widget.SwitchCompat?,
        bindings[4] as RelativeLayout?,
        bindings[9] as TextView?,
        bindings[11] as TextView?,
        bindings[13] as TextView?
    ) {
        // Resets the tags of the views this binding drives; setRootTag then associates the root
        // view with this binding.
        this.blockedUsers.setTag(null)
        this.communityGuidelines.setTag(null)
        this.feedback.setTag(null)
        this.privacyPolicy.setTag(null)
        this.profile.setTag(null)
        this.resetPW.setTag(null)
        settingsParentView.setTag(null)
        termsAndConditions.setTag(null)
        setRootTag(root)
        // listeners
        mCallback13 = OnClickListener(this, 6)
        // Each number here becomes the sourceId in _internalCallbackOnClick, so changing one means
        // changing its matching case there as well.
        mCallback11 = OnClickListener(this, 4)
        mCallback8 = OnClickListener(this, 1)
        mCallback14 = OnClickListener(this, 7)
        mCallback12 = OnClickListener(this, 5)
        mCallback10 = OnClickListener(this, 3)
        mCallback9 = OnClickListener(this, 2)
        // Sets the 0x4 bit so that the first executeBindings attaches the click listeners; without
        // this call the rows would never respond.
        invalidateAll()
    }

    /**
     * Returns true while any dirty bit remains, that is, from construction until executeBindings
     * clears the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != (0).toLong()) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped; nothing is lost, because
            // executeBindings acts on 0x4 alone.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Unknown variable ids return false, so the caller can tell that this layout has no such
        // variable.
        if (4 == variableId) {
            setFragment(variable as SettingsFragment?)
        } else if (18 == variableId) {
            setViewModel(variable as SettingsViewModel?)
        } else {
            return false
        }
        return true
    }

    override fun setFragment(Fragment: SettingsFragment?) {
        this.mFragment = Fragment
        synchronized(this) {
            // The 0x1 bit triggers a rebind, but executeBindings acts only on 0x4. A new fragment
            // needs no relistening, because the listeners read mFragment when a row is tapped.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(4)
        super.requestRebind()
    }

    override fun setViewModel(ViewModel: SettingsViewModel?) {
        // The value is only stored: no dirty bit is set, no rebind is requested, and nothing in
        // this binding reads it back.
        this.mViewModel = ViewModel
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Snapshot and clear the flags under the lock, so a setter called during binding marks
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Example: after construction the flags are 0x4, and setFragment makes them 0x5. Since 0x5
        // and 0x4 is nonzero, the listeners attach. A later setFragment alone gives 0x1, and 0x1
        // and 0x4 is 0, so nothing is reattached.
        if ((dirtyFlags and 0x4L) != (0).toLong()) {
            this.blockedUsers.setOnClickListener(this.mCallback13)
            this.communityGuidelines.setOnClickListener(this.mCallback10)
            this.feedback.setOnClickListener(this.mCallback8)
            this.privacyPolicy.setOnClickListener(this.mCallback9)
            this.profile.setOnClickListener(this.mCallback12)
            this.resetPW.setOnClickListener(this.mCallback14)
            this.termsAndConditions.setOnClickListener(this.mCallback11)
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    // sourceId is the id each OnClickListener was created with in the constructor
    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        // Every case reads mFragment at tap time and does nothing when it is null. Otherwise it
        // navigates and then logs the event through requireActivity, which throws if the fragment
        // has no activity.
        when (sourceId) {
            1 -> {
                val Fragment: SettingsFragment? = mFragment
                if (Fragment != null) {
                    Fragment.navigate(R.id.EditFeedbackFragment)

                    FBAnalyticsHelper.logEvent(
                        Fragment.requireActivity(),
                        "settings_feedback_click"
                    )
                }
            }
            2 -> {
                val Fragment: SettingsFragment? = mFragment
                if (Fragment != null) {
                    // The three web-view rows share one navigation action and differ only in the
                    // "pagename" value placed in the bundle.
                    Fragment.navigateWithBundle(
                        R.id.action_settings_to_webView,
                        bundleOf("pagename" to "privacy")
                    )

                    FBAnalyticsHelper.logEvent(
                        Fragment.requireActivity(),
                        "settings_privacy_click"
                    )
                }
            }
            3 -> {
                val Fragment: SettingsFragment? = mFragment
                if (Fragment != null) {
                    Fragment.navigateWithBundle(
                        R.id.action_settings_to_webView,
                        bundleOf("pagename" to "community_guidelines")
                    )

                    FBAnalyticsHelper.logEvent(
                        Fragment.requireActivity(),
                        "settings_privacy_click"
                    )
                }
            }
            4 -> {
                val Fragment: SettingsFragment? = mFragment
                if (Fragment != null) {
                    Fragment.navigateWithBundle(
                        R.id.action_settings_to_webView,
                        bundleOf("pagename" to "terms")
                    )

                    FBAnalyticsHelper.logEvent(
                        Fragment.requireActivity(),
                        "settings_terms_click"
                    )
                }
            }
            5 -> {
                val Fragment: SettingsFragment? = mFragment
                if (Fragment != null) {
                    Fragment.navigate(R.id.EditAccountFragment)

                    FBAnalyticsHelper.logEvent(
                        Fragment.requireActivity(),
                        "settings_profile_click"
                    )
                }
            }
            6 -> {
                val Fragment: SettingsFragment? = mFragment
                if (Fragment != null) {
                    Fragment.navigate(R.id.BlockedUsersFragment)

                    FBAnalyticsHelper.logEvent(
                        Fragment.requireActivity(),
                        "settings_blocked_users_click"
                    )
                }
            }
            7 -> {
                val Fragment: SettingsFragment? = mFragment
                if (Fragment != null) {
                    Fragment.navigate(R.id.changePasswordFragment)

                    FBAnalyticsHelper.logEvent(
                        Fragment.requireActivity(),
                        "settings_change_pw_click"
                    )
                }
            }
        }
    }
}
