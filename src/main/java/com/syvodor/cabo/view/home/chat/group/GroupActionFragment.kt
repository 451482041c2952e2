/*
 * Shows the messages of one chat thread, chosen by the "thread" argument read in onCreate.
 * onViewCreated wires the header buttons and the list, subscribes to detail, user and role events
 * for that thread, and starts a load of messages dated before now. The loaded batch is kept in
 * messageList; both the load result and each matching event call updateAdapterData, which hands
 * the list, minus repeated ids, to GroupActionsAdapter. The event subscription ends in
 * onDestroyView and the load in onStop.
 */
package com.syvodor.cabo.view.home.chat.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvodor.cabo.R
import com.syvodor.cabo.databinding.FragmentGroupActionBinding
import com.syvodor.cabo.view.base.RegularBaseFragment
import com.syvodor.cabo.view.home.chat.ChatListViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import kotlinx.coroutines.launch
import sdk.chat.core.dao.Message
import sdk.chat.core.dao.Thread
import sdk.chat.core.events.EventType
import sdk.chat.core.events.NetworkEvent
import sdk.chat.core.session.ChatSDK
import sdk.guru.common.DisposableMap
import java.util.Date

class GroupActionFragment :
    RegularBaseFragment(R.layout.fragment_group_action, false) {

    private var binding: FragmentGroupActionBinding? = null

    /**
     * Shared with the host activity; this fragment only hands it back through getViewModelClass.
     */
    private val viewModel by activityViewModels<ChatListViewModel>()


    private var actionAdapter: GroupActionsAdapter? = null

    private var mThreadId: String = ""

    private val disposableList = DisposableMap()

    private var eventDisposable: Disposable? = null


    override fun getViewModelClass(): ViewModel {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stays empty when no "thread" argument is given, and that value is then used both by the
        // event filter and by the thread lookup.
        mThreadId = arguments?.getString("thread") ?: ""
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_group_action, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        eventDisposable?.dispose()
        eventDisposable = null
    }

    override fun onStop() {
        super.onStop()
        // Ends the pending message load when the fragment stops. The event subscription lives
        // with the view, so it is ended in onDestroyView instead.
        disposableList.dispose()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The logo opens the signed-in user's own profile.
        binding?.ivCabo?.setOnClickListener{
            navigate(R.id.profileFragment)
        }

        binding?.ivBack?.setOnClickListener {
            popBackStack()
        }

        binding?.actionRecyclerView?.layoutManager = LinearLayoutManager(requireActivity())
        actionAdapter = GroupActionsAdapter()
        binding?.actionRecyclerView?.adapter = actionAdapter

        // Events arrive on the main thread; a matching event re-sends the current messageList to
        // the adapter and does not load messages again.
        eventDisposable = (
            ChatSDK.events().sourceOnMain()
                .filter(NetworkEvent.filterType(EventType.ThreadDetailsUpdated, EventType.ThreadUsersUpdated, EventType.ThreadUserRoleUpdated))
                .filter(NetworkEvent.filterThreadEntityID(mThreadId))
                .subscribe({ networkEvent ->
                    lifecycleScope.launch { updateAdapterData() }
                }, Functions.ON_ERROR_MISSING)
        )



        // Looks up the Thread entity for mThreadId, which the message load below takes as input.
        val thread = ChatSDK.db().fetchOrCreateEntityWithEntityID(
            Thread::class.java,
            mThreadId
        )
        // Loads messages dated before the current time. The result replaces messageList instead of
        // adding to it, and a failure is only printed. The subscription is held in disposableList
        // so onStop can end it.
        disposableList.add(ChatSDK.thread().loadMoreMessagesBefore(thread, Date(), true)
            .subscribe({ messagesList ->
                messageList.clear()
                messageList.addAll(messagesList)
                lifecycleScope.launch { updateAdapterData() }
            }, { throwable: Throwable ->
                throwable.printStackTrace()
            })
        )

    }

    /**
     * Holds the last loaded batch and may contain messages with repeated ids.
     */
    private val messageList = ArrayList<Message>()

    /**
     * Keeps the first message for each id, so ids [a, b, a] become [a, b]. Nothing happens while
     * actionAdapter is still null.
     */
    fun updateAdapterData() {
        val list = messageList.distinctBy { it.id }
        if(actionAdapter != null) actionAdapter!!.setAdapterData(list)
    }

}
