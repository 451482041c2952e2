/*
 * Filters a ChatSearchFragment's group lists against the search text and rebuilds the results
 * shown in its list. Each edit filters the fragment's *Initial lists, so narrowing or widening the
 * query starts from the full data rather than from the previous result. Matches are grouped into
 * reported, my and public sections, each led by a header row, and handed to allChatsAdapter. When
 * nothing matches, the empty state is shown and the view model's getThreadListByName is called
 * with "refresh". Clearing the text restores the working lists and counts from their initial
 * copies and hands redrawing to the fragment's setMessageList.
 */
package com.syvodor.cabo.view.home.chat.group

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope

import com.syvodor.cabo.R
import com.syvodor.cabo.databinding.FragmentGroupChatsSearchBinding
import com.syvodor.cabo.view.home.chat.ThreadModel

import kotlinx.coroutines.launch

internal class GroupSearchTextWatcher(
    private val fragment: ChatSearchFragment,
    private val binding: FragmentGroupChatsSearchBinding
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Runs after every edit, so the whole filtering pass repeats on each keystroke.
     */
    override fun afterTextChanged(editable: Editable?) {
        if (editable.toString() != "") {
            val openGroups = mutableListOf<ThreadModel>()

            // A row matches when its translated title or its name contains the query, ignoring
            // case, so the query "ab" matches a name "Lab"; a null title or name counts as no
            // match. Reported rows are also reduced to one per entityID, keeping the first.
            val reportedList =
                fragment.reportedMessageListInitial.filter {
                    it.currentTranslatedTitle?.contains(editable.toString(), ignoreCase = true) == true ||
                            it.name?.contains(editable.toString(), ignoreCase = true) == true
                }.distinctBy {
                    it.entityID
                }
            // Counts always take the match size, but a working list is replaced only when it has
            // matches, so an empty section keeps its earlier list contents.
            fragment.reportedMessageCount = reportedList.size
            if (reportedList.isNotEmpty()) {
                fragment.reportedMessageList = reportedList.toMutableList()
            }

            val myGroupList =
                fragment.myGroupListInitial.filter {
                    it.currentTranslatedTitle?.contains(editable.toString(), ignoreCase = true) == true ||
                            it.name?.contains(editable.toString(), ignoreCase = true) == true
                }
            fragment.myGroupsCount = myGroupList.size
            if (myGroupList.isNotEmpty()) {
                fragment.myGroupList = myGroupList.toMutableList()
            }

            val publicGroupList =
                fragment.publicGroupListInitial.filter {
                    it.currentTranslatedTitle?.contains(editable.toString(), ignoreCase = true) == true ||
                            it.name?.contains(editable.toString(), ignoreCase = true) == true
                }
            fragment.publicGroupCount = publicGroupList.size
            if (publicGroupList.isNotEmpty()) {
                fragment.publicGroupList.addAll(publicGroupList)
            }

            // Sections are appended in the fixed order reported, my groups, public groups; this
            // order decides which copy survives the deduplication before the adapter is filled.
            if (reportedList.isNotEmpty()) {
                // Each non-empty section is preceded by a header row with type -1, named by the
                // key the adapter recognises headers by.
                val reportTitle =
                    ThreadModel(
                        imageUrl = "",
                        type = -1,
                        name = "",
                        entityID = "",
                        isSearch = false,
                        lastMsgDate = "",
                        id = System.currentTimeMillis().toInt()
                    )
                reportTitle.name = "report_group_title"
                openGroups.add(reportTitle)
                openGroups.addAll(reportedList)
            }else{
                fragment.reportedMessageCount = 0
            }

            if (myGroupList.isNotEmpty()) {
                val myGroupTitle =
                    ThreadModel(
                        imageUrl = "",
                        type = -1,
                        name = "",
                        entityID = "",
                        isSearch = false,
                        lastMsgDate = "",
                        id = System.currentTimeMillis().toInt()
                    )
                myGroupTitle.name = "my_group_title"
                openGroups.add(myGroupTitle)
                openGroups.addAll(myGroupList)
            }else{
                fragment.myGroupsCount = 0
            }

            if (publicGroupList.isNotEmpty()) {
                val groupTitle =
                    ThreadModel(
                        imageUrl = "",
                        type = -1,
                        name = "",
                        entityID = "",
                        isSearch = false,
                        lastMsgDate = "",
                        id = System.currentTimeMillis().toInt()
                    )
                groupTitle.name = "public_group_title"
                openGroups.add(groupTitle)
                openGroups.addAll(publicGroupList)
            }
            openGroups.size
            // The empty state shows only when no section has matches.
            if (reportedList.isEmpty() && myGroupList.isEmpty() && publicGroupList.isEmpty()) {
                // The request runs in the fragment's lifecycleScope, so it is cancelled when that
                // lifecycle is destroyed.
                fragment.lifecycleScope.launch {
                    fragment.viewModelChatList.getThreadListByName("refresh")
                }
                // Only the empty view stays visible; the result list is hidden at the end of this
                // branch.
                binding.emptyView.visibility = View.VISIBLE
                val rightImage =
                    binding.emptyView.findViewById<AppCompatImageView>(R.id.notification_search_image_1)
                if (rightImage != null) {
                    rightImage.visibility = View.VISIBLE
                }
                val imageView =
                    binding.emptyView.findViewById<AppCompatImageView>(R.id.notification_search_image_1)
                imageView?.setImageResource(R.drawable.searchcommon)

                val statusBtnopen = binding.emptyView.findViewById<TextView>(R.id.empty_state_textView)

                statusBtnopen.text = fragment.resources.getString(R.string.groupssearchempty)
                statusBtnopen.visibility = View.VISIBLE

                binding.groupList.visibility = View.GONE
            } else {
                binding.emptyView.visibility = View.GONE
                binding.groupList.visibility = View.VISIBLE
                // The three section click flags are cleared for each new non-empty result.
                fragment.reportGroupClicked = false
                fragment.publicGroupsClicked = false
                fragment.myGroupClicked = false
                // Matches are appended to mSearchGlobalData rather than replacing it; it is
                // cleared only when the query is emptied.
                fragment.mSearchGlobalData.addAll(openGroups)

                // Rows whose isdeleted is "true" are dropped, then header rows are deduplicated by
                // name and group rows by entityID, keeping the first. For example, a group
                // matching in both my and public groups appears only under my groups, while the
                // public header remains even if every public row was removed this way.
                fragment.allChatsAdapter.setAdapterData(
                    openGroups
                        .filter { it.isdeleted != "true" }
                        .distinctBy { if (it.type == -1) it.name else it.entityID }
                )

                fragment.allChatsAdapter.notifyDataSetChanged()
            }
        } else {
            // An empty query restores the state from before the search, using the *Initial lists
            // and the initial counts.
            fragment.publicGroupsClicked = false
            fragment.myGroupClicked = false
            fragment.reportGroupClicked = false
            fragment.myGroupsCount = fragment.initialMyGroupCount
            fragment.publicGroupCount = fragment.initialPublicGroupCount
            fragment.mSearchGlobalData.size

            // On restore, my groups are reduced to one per entityID, which filtering does not do
            // for this section.
            fragment.myGroupList =
                fragment.myGroupListInitial
                    .distinctBy {
                        it.entityID
                    }
                    .toMutableList()

            // publicGroupList is cleared and refilled in place instead of being reassigned, so
            // every reference to this list instance sees the restored contents.
            fragment.publicGroupList.clear()
            fragment.publicGroupList.addAll(fragment.publicGroupListInitial.toList())
            // reportedMessageList is pointed at the initial list itself, not at a copy.
            fragment.reportedMessageList = fragment.reportedMessageListInitial

            fragment.mSearchGlobalData.clear()

            // publicGroupListObserve gets its own copy of the initial public groups, refilled in
            // place.
            fragment.publicGroupListObserve.clear()
            fragment.publicGroupListObserve.addAll(fragment.publicGroupListInitial.toList())

            fragment.isPublicGroupAdded = false

            binding.emptyView.visibility = View.GONE
            binding.groupList.visibility = View.VISIBLE
            // Redrawing the restored lists is handed to the fragment's setMessageList, called with
            // false.
            fragment.setMessageList(false)
            // Reset scroll position to the top
            fragment.binding?.groupList?.layoutManager?.scrollToPosition(0)
        }
    }
}
