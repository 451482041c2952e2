/*
 * A bottom sheet dialog in which each of the four rows dismisses the sheet and passes one fixed
 * string to the listener registered through setCallBack; the close button only dismisses. The
 * caller must call setCallBack before showing the sheet. The listener and from live in plain
 * fields, so with no listener, or in a sheet the system recreated, a tap only dismisses. The
 * binding is created in onCreateView, wired in onViewCreated and dropped in onDestroyView.
 */
package com.syvodor.cabo.view.home.chat.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.syvodor.cabo.R
import com.syvodor.cabo.databinding.AddGroupBottomsheetLayoutBinding
import com.syvodor.cabo.view.home.chat.ChatListViewModel

/**
 * The "new" sheet: send a chat to a Cabo user, send to a non-Cabo contact, invite to Cabo, or
 * create a group. The chosen row goes back to the caller as "fromSendChat", "fromSendChatNonCabo",
 * "fromInvite" or "createGroup", and the caller opens the next screen.
 */
class AddGroupBottomSheet : BottomSheetDialogFragment() {

    interface AddGroupBottomSheetInterface {
        fun callbackMethod(value: String)
    }

    val viewModel: ChatListViewModel by activityViewModels()
    var binding: AddGroupBottomsheetLayoutBinding? = null
    private var callBack: AddGroupBottomSheetInterface? = null

    /** Where the sheet was opened from: "" (chats), "contact" or "translation". */
    var from: String = ""

    fun setCallBack(callBack: AddGroupBottomSheetInterface, from: String) {
        this.callBack = callBack
        this.from = from
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here, before the dialog is built, for BottomSheetDialogTheme to apply
        // to it.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated through DataBindingUtil so that the layout's viewModel and fragment variables
        // can be set next.
        binding = DataBindingUtil.inflate(inflater, R.layout.add_group_bottomsheet_layout, container, false)
        binding?.viewModel = viewModel
        binding?.fragment = this
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.closeButton?.setOnClickListener { dismiss() }
        binding?.sendToCabo?.setOnClickListener { choose("fromSendChat") }
        binding?.sendToNonCabo?.setOnClickListener { choose("fromSendChatNonCabo") }
        binding?.inviteToCabo?.setOnClickListener { choose("fromInvite") }
        binding?.createGroup?.setOnClickListener { choose("createGroup") }
    }

    private fun choose(value: String) {
        // The sheet is dismissed before the caller hears the choice, so the sheet is already
        // closing when the caller acts on it.
        dismiss()
        callBack?.callbackMethod(value)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
