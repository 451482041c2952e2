/*
 * Builds the fragment's public group list from fetched threads and splices it into the combined
 * search data just below the public group title row. Each incoming thread is copied into a fresh
 * ThreadModel with defaults for missing fields, one fixed ID is moved to the front, and empty or
 * duplicate IDs are dropped. Groups already present in the fragment's own group list are removed.
 * The result replaces both publicGroupList and publicGroupListInitial and sets both counts, and
 * then the search data is handed to setEmptyAndData.
 */
package com.syvodor.cabo.view.home.chat.group

import com.syvodor.cabo.view.home.chat.ThreadModel

class ChatSearchFragmentCreatePublicGroupList(private val fragment: ChatSearchFragment,private val publicGroups: List<ThreadModel>) {


    //this method fill public group list with public groups
    fun createPublicGroupList(){

        fragment.apply {

            // With an empty input nothing is touched: not the adapter flag, the lists, the counts
            // or the displayed data.
            if(publicGroups.isNotEmpty()){

                allChatsAdapter.isPublicAdded = true


                val mList = publicGroups.map {

                    // A missing image, name or ID becomes an empty string, and a missing
                    // last-message date becomes the current time in milliseconds, as text.
                    ThreadModel(

                        it.imageUrl ?: "",

                        -1,

                        it.name ?: "",

                        it.entityID ?: "",

                        true,

                        null,

                        it.lastMsgDate ?: System.currentTimeMillis().toString(),

                        titleTranslationList = it.titleTranslationList,

                        currentTranslatedTitle = it.currentTranslatedTitle,

                        id = System.currentTimeMillis().toInt()

                    )


                }

                val mList2 = ArrayList<ThreadModel>()

                mList.forEach {

                    if(it.entityID == "-O-qLtQd1sTygebQdCn1") {

                        //should at top of list
                        mList2.add(0, it)

                    }else {

                        //should in bottom of list
                        mList2.add(it)

                    }

                }

                // Empty IDs, including those turned from null into empty above, are dropped, and
                // only the first entry for each ID is kept, so the entry placed at the front wins
                // over any later duplicate.
                val mList3 = mList2.filterNot {

                    it.entityID.isNullOrEmpty()

                }.distinctBy {

                    it.entityID ?: ""

                }.toList()


                val myGroupListNotNull = fragment.myGroupList.filterNot {

                    it.entityID.isNullOrEmpty()

                }


                // Removes groups the user already has; for example, public A, B and C with own
                // group B leaves A and C.
                val mList4 = mList3.filter {

                    !myGroupListNotNull.any { thread -> thread.entityID == it.entityID }

                }


                fragment.publicGroupList.apply {

                    clear()

                    addAll(

                        mList4.distinctBy {

                            it.entityID

                        }.toList()

                    )
                }


                // Both counts start out equal to the size of the new list.
                fragment.publicGroupCount = fragment.publicGroupList.size

                fragment.initialPublicGroupCount = fragment.publicGroupList.size

                fragment.publicGroupListInitial.apply {

                    clear()

                    addAll(fragment.publicGroupList.toList())

                }


                val publicGroupPosition = getTitlePos("public_group_title")
                val mList6 = fragment.mSearchGlobalData

                // Rows are inserted only when the title row exists and some groups remain after
                // the filtering above.
                if(publicGroupPosition != -1 && fragment.publicGroupList.isNotEmpty()){

                    val mList5 = mList6.toList()

                    try {

                        // Checking the size of a snapshot keeps the insert index within bounds;
                        // for a title at position 3 the list needs at least 4 rows, and the new
                        // rows start at position 4.
                        if(mList5.size > publicGroupPosition){

                            
                            // Rows whose ID is already shown anywhere in the search data are
                            // skipped, so repeated calls do not duplicate them.
                            mList6.addAll(
                                publicGroupPosition + 1,

                                fragment.publicGroupList.distinctBy {

                                    it.entityID

                                }.toList().filter { publicGroup ->

                                    mList6.none { realData ->

                                        realData.entityID == publicGroup.entityID

                                    }

                                }

                            )
                        }

                    }catch (e: Exception){

                        e.localizedMessage
                        
                    }


                }


                // The list handed over is a new list built from the search data rather than the
                // fragment's mutable list itself.
                fragment.setEmptyAndData(
                    mList6.toList(),
                    forceRefresh = false
                )

            }

        }

    }


}
