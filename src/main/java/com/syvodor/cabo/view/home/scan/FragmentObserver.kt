/*
 * Routes LiveData updates by classId: 0 treats the value as scan results for ScanFragment, and any
 * other id treats it as group search results for GroupSearchFragment. Scan results update a count
 * and start a coroutine that consumes the scan list and the circle layout's section list as flows.
 * Group results rebuild the fragment's mSearchGlobalData as up to three sections (reported
 * messages, my groups, public groups), each under a title row, and then pass a copy to
 * setEmptyAndData. The order of steps matters because each section's insert index comes from title
 * positions (getTitlePos) and counts set earlier in the same pass.
 */
package com.syvodor.cabo.view.home.scan

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.view.base.RegularBaseFragment
import com.syvodor.cabo.view.home.chat.GroupSearchFragment
import com.syvodor.cabo.view.home.chat.ThreadModel
import com.syvodor.cabo.view.home.translation.TranslationViewState
import com.google.gson.Gson
import java.util.Date
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch
import sdk.chat.core.interfaces.ThreadType
import sdk.chat.core.session.ChatSDK

/**
 * classId picks both the branch and the cast, so a fragment of the wrong type for its id fails
 * with a ClassCastException on the first line of the branch.
 */
class FragmentObserver(private val fragment: RegularBaseFragment,val classId: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(classId){
            0-> {
                fragment as ScanFragment
                if (value !=null){
                    // A null value skips the update; otherwise the count is shown before the flows
                    // start.
                    val list = value as List<*>
                    fragment.updateScanResultText(value.size)

                    val flowScanList = list.asFlow()
                    // This is null when binding, circleLayout or sectionList is null, and it is
                    // passed on as null.
                    val flowBleList = fragment.binding?.circleLayout?.sectionList?.asFlow()
                    // The job is kept on the fragment and runs in the view lifecycle scope, so it
                    // ends when the fragment's view is destroyed.
                    fragment.backgrounJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.observeDataFlows(flowBleList, flowScanList)
                    }
                }
            }
            else-> {
                fragment as GroupSearchFragment
                // Unchecked cast; an empty list leaves the displayed data untouched.
                val listMyGroup = value as List<ThreadModel>
                if (listMyGroup.isNotEmpty()) {
                    fragment.mSearchGlobalData.clear()
                    val mList = fragment.mSearchGlobalData
                    val header = "my_group_title"
                    val header1 = "public_group_title"
                    // These checks run on the list just cleared, so within this pass both flags
                    // are false and both titles are added further down.
                    val publicGroupsTitleExist = mList.any {
                        it.name == header1
                    }
                    val myGroupsTitleExist = mList.any {
                        it.name == header
                    }

                    // Ids come from the current time truncated to Int, so rows built in the same
                    // millisecond share an id.
                    val item = ThreadModel("", -1, "report_group_title", "3", false, null, "",
                        id = System.currentTimeMillis().toInt())

                    var updatedNeeded = false
                    val reportedMessageListDBFormat = fragment.reportedMessageListDBFormat
                    if (reportedMessageListDBFormat.isNotEmpty()) {
                        val reportTitleExist = mList.any { it.name == "report_group_title" }
                        if (reportTitleExist) {
                            ChatSDK.reportedMessageCount = reportedMessageListDBFormat.size
                            updatedNeeded = true
                        }
                       else {
                            // The report title always sits at index 0, which the swap below relies
                            // on.
                            mList.add(0, item)
                            // The stored count only grows here, e.g. a stored 2 with 5 reports
                            // becomes 5 and marks the title for replacement.
                            if (ChatSDK.reportedMessageCount < reportedMessageListDBFormat.size) {
                                ChatSDK.reportedMessageCount = reportedMessageListDBFormat.size
                                updatedNeeded = true
                            }
                        }

                        if (updatedNeeded) {
                            val itemUpdated = ThreadModel("red", -1, "report_group_title", "3", false, null, "",
                                id = System.currentTimeMillis().toInt())

                            // Replaces the plain title with one whose first field is "red",
                            // keeping it at index 0.
                            mList.removeAt(0)
                            mList.add(0, itemUpdated)
                        }


                        val reportedList = fragment.reportedMessageList
                        reportedList.clear()
                        var time = ""
                        // map is used only for its side effects; each report becomes one row in
                        // reportedList.
                        reportedMessageListDBFormat.map {
                            try {
                                // A missing time falls back to now; a non-numeric string throws
                                // NumberFormatException, which the catch also turns into now.
                                val timestamp = it?.reportedTime?.toLong() ?: System.currentTimeMillis()
                                val date = Date(timestamp)
                                time = fragment.context?.let { context -> Utils.getTimeSpanString(context, date) } ?: ""
                            }catch (e: Exception){
                                val date = Date(System.currentTimeMillis())
                                time = fragment.context?.let { context -> Utils.getTimeSpanString(context, date) } ?: ""
                            }
                            // Fetches or creates the local thread for the group so its stored
                            // title translations can be read.
                            val thread = ChatSDK.db().fetchOrCreateThreadWithEntityID(it?.groupEntityID)

                            var myLanguageTitle = ""
                            if(thread?.metaValueForKey("title_translations") != null) {
                                val res: TranslationViewState.TitleTranslationSuccess? = Gson().fromJson(
                                    thread.metaValueForKey("title_translations")?.stringValue,
                                    TranslationViewState.TitleTranslationSuccess::class.java
                                )
                                val mCodeForCurrentUser= ChatSDK.currentUser().metaStringForKey("primary_language")
                                // Keeps translations whose target code equals the user's
                                // primary_language (case-sensitive); the first match is used,
                                // otherwise the title stays empty.
                                val titleList = res?.translations?.filter { it.targetLanguageCode.equals(mCodeForCurrentUser, false) }
                                myLanguageTitle = if (titleList.isNullOrEmpty()) "" else titleList[0].translatedText?:""
                            }

                            // Reported rows carry isReported true and the report's message text as
                            // their last message.
                            reportedList.add(ThreadModel(it?.groupImage?:"",
                                ChatSDK.db().fetchOrCreateThreadWithEntityID(it?.groupEntityID)?.type ?: ThreadType.None,
                                it?.groupName?:"", it?.groupEntityID?:"",
                                true,
                                null,
                                time,
                                lastMessageString = it?.reportedMessageText?:"",
                                isReported = true,
                                reportedMessageId = it?.reportedMessageId?:"",
                                titleTranslationList = thread?.metaValueForKey("title_translations")?.stringValue,
                                currentTranslatedTitle = myLanguageTitle,
                                id = System.currentTimeMillis().toInt()))
                        }

                        // Reported messages go right below the report title, one per message id
                        val list= reportedList.distinctBy { it.reportedMessageId }
                        // Each row is inserted at index 1, so the order is reversed: distinct [a,
                        // b, c] ends up as title, c, b, a.
                        for (l in list) {
                            mList.add(1, l)
                        }
                       // Stored so the my-groups title can be placed after the whole report block.
                       fragment.reportedMessageCount = list.size
                    }

                    val reportedGroupsTitleExist = mList.any {
                        it.name == "report_group_title"
                    }
                    // Without a report title the my-groups title goes first; otherwise it follows
                    // the title plus its rows, e.g. report title at 0 with 3 reports gives index
                    // 4.
                    if (!myGroupsTitleExist) {
                        val itemMyGroup = ThreadModel("", -1, header, "1", false, null, "",
                            id = System.currentTimeMillis().toInt())
                        if (!reportedGroupsTitleExist) {
                            mList.add(0, itemMyGroup)
                        } else {
                            val reportCount = fragment.getTitlePos("report_group_title")
                            if (reportCount != -1) {
                                mList.add(reportCount + fragment.reportedMessageCount + 1, itemMyGroup)
                            }
                        }
                    }
                    // The public title is inserted right after the my-groups title and is also
                    // kept on the fragment for the fallback further down.
                    if(!publicGroupsTitleExist) {
                        fragment.publicGroupTitle = ThreadModel("", -1, header1, "1", false, null, "",
                            id = System.currentTimeMillis().toInt())
                        val titles = fragment.getTitlePos(header)
                        if (titles != -1)
                            fragment.publicGroupTitle?.let { mList.add(titles+1, it) }

                    }

                    // Marks on the view model that the first public-group load has happened.
                    fragment.viewModelChatList.loadedFirstPublicGroup = true
                    fragment.viewModelChatList.loadedPublicGroup.postValue(true)

                    // My groups are rebuilt only when listenersAdded is set; otherwise the
                    // previous myGroupList is reused as it is.
                    if (fragment.listenersAdded) {
                        var myGroups = mutableListOf<ThreadModel>()
                        val roomList = fragment.viewModelChatList.fetchAllThreadsPublicAndPrivateHold()
                        roomList?.let { room->
                            room.map {thread ->
                                // Last message that is not a mention
                                val regex = Regex("@-")
                                // Takes the latest message whose text has no "@-", scanning the
                                // thread's messages in order.
                                val lastMessage = thread?.messages?.asSequence()?.lastOrNull { !regex.containsMatchIn(it.text) }
                                val message = lastMessage?.text?: ""
                                // Used as the name when the thread has no name, and as the
                                // displayed translated title.
                                val roomTitle = thread?.let { th ->
                                    fragment.viewModelChatList.getTranslatedTitle(th)
                                }
                                // Time and timeStamp come from that message, else the thread's
                                // creation date, else now.
                                val groupItem = ThreadModel(thread?.imageUrl ?: "", thread?.type ?: -1,
                                    thread?.name ?: roomTitle,
                                    thread?.entityID?:"",
                                    false,
                                    thread?.lastMessage?.text ?: "",
                                    Utils.getTimeSpanString(fragment.requireActivity(),lastMessage?.date ?: thread?.creationDate ?: Date()),
                                    lastMessageString = message,
                                    deleted = thread?.metaValueForKey("isdeleted")?.booleanValue?.toString()?:"false",
                                    isdeleted = thread?.metaValueForKey("deleted")?.stringValue?:"false",
                                    timeStamp = lastMessage?.date?.time ?: (thread?.creationDate?: Date()).time,
                                    aLlListPublic = false,
                                    currentTranslatedTitle = roomTitle,
                                    id = System.currentTimeMillis().toInt())
                                myGroups.add(groupItem)
                            }
                        }

                        /** Adds the incoming non-public groups and removes duplicates and deleted or unnamed groups **/
                        val listInFirebase = listMyGroup.filter { it.aLlListPublic == false && it.name !="" && it.deleted !="true" && it.isdeleted != "true"}
                        myGroups .addAll(listInFirebase)
                        // distinctBy keeps the first occurrence, so locally built rows win over
                        // incoming rows with the same entityID.
                        myGroups = myGroups.distinctBy { it?.entityID }.filter { it.name!="" && it.deleted !="true" && it.isdeleted != "true"}.toMutableList()
                        fragment.myGroupList = myGroups
                        fragment.myGroupsCount = myGroups.size
                    }

                    val counts = fragment.getTitlePos(header)
                    if (counts != -1 ) {
                        // My groups go right after their title; if the title is absent they are
                        // not shown.
                        mList.addAll(counts +1, fragment.myGroupList)
                    }

                    val publicGroups = fragment.publicGroupList

                    // Incoming public groups are flagged isSearch and appended to the fragment's
                    // public list, which is not cleared first, so earlier entries stay in it until
                    // filtered.
                    val pubGroups = listMyGroup.filter { it.aLlListPublic && it.isdeleted != "true" && it.deleted != "true"}
                    pubGroups.forEach { it.isSearch = true }
                    publicGroups .addAll(pubGroups)

                    // Public groups without an id, duplicates and groups already in my groups are dropped
                    val filteredList = publicGroups.toList().filter { !it.entityID.isNullOrEmpty() }
                        .distinctBy { it.entityID?:"" }
                        .filter { pgl ->
                            val myGroupListFiltered = fragment.myGroupList.toList()
                                .filter { !it.entityID.isNullOrEmpty() }
                            // Drops public groups whose entityID is already among my groups, so a
                            // group appears in one section only.
                            myGroupListFiltered.none { it.entityID != null && it.entityID == pgl.entityID }
                        }

                    // The fragment's public list is replaced with the filtered result, so the next
                    // pass starts from this deduplicated set.
                    publicGroups.clear()
                    publicGroups.addAll(filteredList)
                    val publicGroupsPos =  fragment.getTitlePos(header1)

                    // Public rows follow their title when it was found in the list.
                    if (publicGroupsPos != -1) {
                       mList.addAll(publicGroupsPos +1, publicGroups)
                    } else {
                       // Fallback when the public title is missing: it is inserted at the
                       // my-groups title index plus the my-groups count, then looked up again.
                       fragment.publicGroupTitle?.let {
                           mList.addAll(counts + fragment.myGroupsCount, listOf(it))
                       }
                        val rePos =  fragment.getTitlePos(header1)
                        if (rePos != -1) {
                           mList.addAll(rePos +1, fragment.publicGroupList)
                       }
                    }

                    // The count reflects the filtered public list.
                    fragment.publicGroupCount = publicGroups.size

                    // Passes a snapshot so later changes to mList do not alter what was shown.
                    fragment.setEmptyAndData(mList.toList(), true)
                }
            }
        }


    }



}
