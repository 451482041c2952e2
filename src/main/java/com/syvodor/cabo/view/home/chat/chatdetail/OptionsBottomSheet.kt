/*
 * Shows a bottom sheet of chat actions whose visible rows depend on three boolean arguments, and
 * reports the tapped row to the host through ItemClickListener as a fixed string key. The host
 * supplies the arguments and sets mListener. onViewCreated reads the arguments, hides or shows
 * rows, then wires each row to dismiss the sheet before calling the listener. The binding exists
 * only between onCreateView and onDestroyView, and the listener is cleared on detach, so it must
 * be set again for each attachment.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.syvodor.cabo.R
import com.syvodor.cabo.databinding.ChatOptionsBottomsheetLayoutBinding
import com.syvodor.cabo.utils.OnSingleClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class OptionsBottomSheet() : BottomSheetDialogFragment() {

    private var binding: ChatOptionsBottomsheetLayoutBinding? = null
    private var isFriend: Boolean = false
    private var isFromChatDetails: Boolean = false
    /**
     * Set by the host after it creates the sheet. Every tap checks it for null, so with no
     * listener a tap only dismisses the sheet.
     */
    var mListener: ItemClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME,  R.style.AppBottomSheetDialogTheme);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.chat_options_bottomsheet_layout,
            container,
            false
        )
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Once this is cleared, a sheet that is attached again sends no callbacks until mListener
        // is assigned again.
        this.mListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing arguments bundle or a missing key reads as false, so with no arguments the
        // sheet takes the last branch below.
        isFriend = arguments?.getBoolean("isFriend") ?: false
        isFromChatDetails = this.arguments?.getBoolean("groupDetails")?: false
        val isGroupAdmin: Boolean = this.arguments?.getBoolean("groupAdmin") ?: false

        // isFriend takes precedence over the other flags: a friend loses only the add-to-contacts
        // row, even when groupAdmin or groupDetails is true.
        if(isFriend){
            binding?.txtAddToContacts?.visibility = View.GONE
            binding?.divider1?.visibility= View.GONE
        } else {
            // The admin case is the groupDetails layout plus the txtShowActions row and divider4.
            // For example, groupAdmin=true with isFriend=false hides add-to-contacts, profile and
            // block, and shows group details and actions.
            if (isGroupAdmin) {
                binding?.txtShowActions?.visibility = View.VISIBLE
                binding?.divider4?.visibility = View.VISIBLE
                binding?.txtAddToContacts?.visibility = View.GONE
                binding?.divider1?.visibility = View.GONE
                binding?.txtViewProfile?.visibility = View.GONE
                binding?.divider2?.visibility = View.GONE
                binding?.txtBlock?.visibility = View.GONE
                binding?.divider3?.visibility = View.VISIBLE
                binding?.groupDetails?.visibility = View.VISIBLE

            }else if(isFromChatDetails){
                binding?.txtAddToContacts?.visibility = View.GONE
                binding?.divider1?.visibility= View.GONE
                binding?.txtViewProfile?.visibility = View.GONE
                binding?.divider2?.visibility= View.GONE
                binding?.txtBlock?.visibility = View.GONE
                binding?.divider3?.visibility = View.VISIBLE
                binding?.groupDetails?.visibility = View.VISIBLE
            }else {
                // With neither flag set, only the profile row and its divider are hidden, which
                // leaves add-to-contacts and block showing.
                this.binding?.txtViewProfile?.visibility = View.GONE
                this.binding?.divider2?.visibility= View.GONE
            }
        }
        
        // Each handler dismisses first and then sends its key. dismissAllowingStateLoss avoids the
        // exception that dismiss() throws once the host has saved its state. These string keys are
        // the only thing the listener receives.
        this.binding?.txtShowActions?.setOnClickListener(object :OnSingleClickListener(){
            override fun onSingleClick() {
                dismissAllowingStateLoss()
                mListener?.onItemClick("groupAdmin")
            }
        })

        this.binding?.txtViewProfile?.setOnClickListener (object :OnSingleClickListener(){
            override fun onSingleClick() {
                dismissAllowingStateLoss()
                mListener?.onItemClick("Profile")
            }
        })

        this.binding?.txtAddToContacts?.setOnClickListener (object :OnSingleClickListener(){
            override fun onSingleClick() {
                dismissAllowingStateLoss()
                mListener?.onItemClick("AddToContact")
            }
        })

        this.binding?.txtBlock?.setOnClickListener (object :OnSingleClickListener(){
            override fun onSingleClick() {
                dismissAllowingStateLoss()
                mListener?.onItemClick("Block")
            }
        })

        binding?.groupDetails?.setOnClickListener (object :OnSingleClickListener(){
            override fun onSingleClick() {
                dismissAllowingStateLoss()
                mListener?.onItemClick("groupDetails")
            }
        })

        // Cancel closes the sheet without notifying the listener.
        this.binding?.txtCancel?.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick() {
                dismissAllowingStateLoss()
            }
        })
    }

    interface ItemClickListener {
        fun onItemClick(item: String)
    }
}
