/*
 * Handles LiveData emissions for three different fragments, choosing the branch by classId and
 * casting both the fragment and the emitted value to the types that branch expects. A classId
 * paired with the wrong fragment or value type fails with a ClassCastException. The report branch
 * copies the list into the fragment and the hosting activity, then adjusts the global
 * ChatSDK.reportedMessageCount. The scan branch starts or stops the ripple and bounce animations.
 * The participant branch starts asynchronous user lookups, filters the sheet's friend list, then
 * posts view-model values and toggles views depending on the static deep-link and search flags of
 * ViewGroupBottomSheet.
 */
package com.syvodor.cabo.view.home.scan

import android.animation.ObjectAnimator
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.data.entities.ThreadDetailsReport
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.view.MainActivity
import com.syvodor.cabo.view.home.chat.GroupSearchFragment
import com.syvodor.cabo.view.home.chat.chatdetail.ViewGroupBottomSheet
import sdk.chat.core.dao.User
import sdk.chat.core.interfaces.ThreadType
import sdk.chat.core.session.ChatSDK
import sdk.guru.common.RX

// classId 0: scan state of ScanFragment, 1: reported messages of GroupSearchFragment,
// otherwise: participant ids of ViewGroupBottomSheet
class ScanFragmentObserver(private val fragment: Fragment, private val classId: Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when(classId){
            1 -> {
                val viewObject = fragment as GroupSearchFragment
                (it as List<ThreadDetailsReport>?)?.let { result ->
                    if (result.isNotEmpty()) {
                        // The list is cleared and refilled so it mirrors the latest emission; a
                        // null or empty emission leaves the previous contents untouched.
                        viewObject.reportedMessageListDBFormat.clear()
                        result.forEach {
                            viewObject.reportedMessageListDBFormat.add(it)
                        }
                        // requireActivity throws if the fragment is not attached, so this branch
                        // assumes an attached fragment.
                        if (viewObject.requireActivity() is MainActivity) {
                            (viewObject.requireActivity() as MainActivity).reportedMessageList =
                                result.toMutableList()
                        }
                        // Whether any global search entry is named "report_group_title" decides
                        // whether the count below may decrease.
                        val reportedMessagesFilter =
                            viewObject.mSearchGlobalData.any { it.name == "report_group_title" }

                        // With that entry present the count is set to the list size; otherwise it
                        // is only raised. For example, with a count of 5 and 3 reports, it becomes
                        // 3 with the entry and stays 5 without it.
                        if (reportedMessagesFilter) {
                            ChatSDK.reportedMessageCount =
                                viewObject.reportedMessageListDBFormat.size
                        } else if (ChatSDK.reportedMessageCount < viewObject.reportedMessageListDBFormat.size) {
                            ChatSDK.reportedMessageCount =
                                viewObject.reportedMessageListDBFormat.size
                        }
                    }
                }
            }
            0 -> {
                val viewObject = fragment as ScanFragment
                // A null emission is ignored, so neither animation changes.
                val data = it as Boolean?

                if (data != null) {
                    if (data) {
                        val numberOfFriends = viewObject.viewModel.scanResult.value?.size
                        // scanResult must already hold a list whenever true is emitted, because
                        // its size is forced non-null here.
                        viewObject.updateScanResultText(numberOfFriends!!)
                        viewObject.binding?.rippleLayout?.startRippleAnimation()
                        // Each true emission creates a new animator with ObjectAnimator.INFINITE
                        // repeats and replaces the stored reference, so pause below acts only on
                        // the latest one.
                        viewObject.animation = viewObject.binding?.scanCardView?.let {
                            Utils.getBounceAnimation(it, ObjectAnimator.INFINITE, 1000)
                        }
                        viewObject.animation?.start()
                    } else {
                        // A false emission passes -1 instead of a friend count.
                        viewObject.updateScanResultText(-1)
                        viewObject.binding?.rippleLayout?.let { rippleLayout ->
                            if (rippleLayout.animationRunning) {
                                rippleLayout.animatorSet.end()
                                rippleLayout.animationRunning = false
                            }
                        }
                        // The bounce animator is paused rather than cancelled, so it stays stored
                        // on the fragment.
                        viewObject.animation?.pause()
                    }
                }
            }
            else -> {
                val viewObject = fragment as ViewGroupBottomSheet
                // The value is cast non-null, so this branch expects a list on every emission.
                val result = it as List<*>
                // The isCalled flag lets this block run once per sheet instance; later or empty
                // emissions fall through to the final else.
                if (result.isNotEmpty() && !viewObject.isCalled){
                    viewObject.isCalled = true
                    viewObject.binding?.participants?.visibility = View.VISIBLE
                    // Shows the participants label followed by " : " and the list size, e.g. three
                    // ids give the count 3.
                    viewObject.binding?.participants?.text = "${viewObject.getString(R.string.participants)} : ${result.size}"
                    viewObject.mFriendsList?.clear()
                    result.forEach { entityId ->
                        (entityId as String).apply {
                            if (isNotEmpty()) {
                                // Errors are swallowed by the empty handlers, and the success
                                // callback is delivered through RX.main().
                                val disposable = ChatSDK.db()
                                    .fetchOrCreateEntityWithEntityIDAsync(User::class.java, entityId)
                                    .observeOn(RX.main())
                                    .doOnError {
                                    }
                                    .doOnSuccess { item ->
                                        if (!item.name.isNullOrEmpty() && item.name.equals(item.entityID)) {
                                            // A Friend is added only when the user's name is
                                            // non-empty and equal to its entity id, and it is
                                            // marked with isSelected "none".
                                            viewObject.mFriendsList?.add(
                                                Friend(
                                                    name = item.entityID,
                                                    chatID = entityId,
                                                    isSelected = "none"
                                                )
                                            )
                                        }
                                    }.subscribe({}, {})
                                // Each lookup's subscription is collected in the sheet's
                                // disposable container.
                                viewObject.disposable.add(disposable)
                            }
                        }
                    }

                    // Only entries whose isSelected differs from "none" are kept, so Friends
                    // created by the lookups above with "none" never survive this filter.
                    viewObject.mFriendsList = viewObject.mFriendsList?.toMutableList()
                        ?.filter { it.isSelected != "none" }?.toMutableList()
                    // This collects friends with an empty firstName; the main branch below needs
                    // this list to be empty.
                    val checkIsName = viewObject.mFriendsList?.toMutableList()
                        ?.filter { it.firstName == "" }

                    // setJoinOrMessage runs before any of the deep-link handling.
                    viewObject.setJoinOrMessage()

                    // isFromSearch must be exactly false; a null flag fails this test, just like
                    // true.
                    if((checkIsName != null && checkIsName.isEmpty())
                        && (ViewGroupBottomSheet.isFromSearch == false)){
                        // A non-empty deep link is sent for validation, and the user list is
                        // reset.
                        if (!ViewGroupBottomSheet.mDeepLink.isNullOrEmpty()) {
                            viewObject.viewModel.checkValidDeepLink(ViewGroupBottomSheet.mDeepLink)
                            viewObject.viewModel.userListLiveData.postValue(null)
                        } else if ((viewObject.mFriendsList?.isEmpty() == true)
                            && (ViewGroupBottomSheet.mDeepLink?.isEmpty() == true)) {
                            // This path runs when both the friend list and the deep link are
                            // empty; it clears link validity and hides both indicators.
                            viewObject.viewModel.mIsValidLink.postValue(null)
                            viewObject.viewModel.userListLiveData.postValue(null)
                            viewObject.binding?.linkExpired?.visibility = View.GONE
                            viewObject.binding?.progressbar?.visibility = View.GONE
                            if(!viewObject.mFriendsList.isNullOrEmpty()){
                                viewObject.binding?.joinGroup?.post { viewObject.showJoinGroup() }

                            }
                            viewObject.binding?.participants?.visibility = View.VISIBLE
                        }
                        else if(ViewGroupBottomSheet.isFromSearch == true){
                            viewObject.binding?.joinGroup?.post { viewObject.showJoinGroup() }
                            viewObject.binding?.linkExpired?.visibility = View.GONE
                        } else if((!ViewGroupBottomSheet.mDeepLink.isNullOrEmpty())){
                            if(viewObject.mThread?.type !=null && viewObject.mThread?.type == ThreadType.PrivateGroup){
                                // For a non-empty link, validity is posted as true only for
                                // private group threads.
                                viewObject.viewModel.mIsValidLink.postValue(true)
                            }
                        }else{
                            // The remaining case resets state and always schedules the join view
                            // through post, so it runs after the current layout pass.
                            viewObject.viewModel.mIsValidLink.postValue(null)
                            viewObject.viewModel.userListLiveData.postValue(null)
                            viewObject.binding?.linkExpired?.visibility = View.GONE
                            viewObject.binding?.progressbar?.visibility = View.GONE
                            viewObject.binding?.joinGroup?.post { viewObject.showJoinGroup() }
                            viewObject.binding?.participants?.visibility = View.VISIBLE
                        }
                    } else if (ViewGroupBottomSheet.mDeepLink?.isEmpty() == true) {
                        // This fallback applies when the deep link is an empty string; a null link
                        // does not qualify.
                        viewObject.viewModel.mIsValidLink.postValue(null)
                        viewObject.viewModel.userListLiveData.postValue(null)
                        viewObject.binding?.linkExpired?.visibility = View.GONE
                        viewObject.binding?.progressbar?.visibility = View.GONE
                        viewObject.binding?.joinGroup?.post { viewObject.showJoinGroup() }
                        viewObject.binding?.participants?.visibility = View.VISIBLE
                    }
                }else{
                    // This runs on an empty list or any emission after the first one; the join
                    // view is shown only if friends are already present.
                    viewObject.viewModel.mIsValidLink.postValue(null)
                    viewObject.binding?.linkExpired?.visibility = View.GONE
                    viewObject.binding?.progressbar?.visibility = View.GONE
                    if(!viewObject.mFriendsList.isNullOrEmpty()){
                        viewObject.binding?.joinGroup?.post { viewObject.showJoinGroup() }
                    }
                }
            }
        }
    }
}
