/*
 * A bottom sheet form for adding a contact by phone number, backed by the activity-scoped
 * ChatListViewModel, whose userToBeAdded draft and searchUser call it shares. The layout is
 * data-bound to the view model and to this fragment. onViewCreated clears the draft and wires the
 * phone field to keep phoneNumber and isValidPhone current. On save it validates the form and then
 * launches searchUser, leaving the button disabled until enableClick runs. A layout listener
 * expands the sheet and shows keyboardView while the soft keyboard seems to be open.
 */
package com.syvodor.cabo.view.home.friendlist

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

import com.syvodor.cabo.R
import com.syvodor.cabo.databinding.AddContactBottomsheetLayoutBinding
import com.syvodor.cabo.utils.OnSingleClickListener
import com.syvodor.cabo.view.home.chat.ChatListViewModel
import com.syvodor.cabo.view.home.chat.searchUser
import com.syvodor.cabo.view.registration.FieldValidator
import com.github.pelrarex.phoneinputview.CountryConfigurator
import com.github.pelrarex.phoneinputview.events.OnValidEntryListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AddContactBottomSheet : BottomSheetDialogFragment() {

    val viewModel: ChatListViewModel by activityViewModels()
    /**
     * The phone field's valid-entry listener sets this; while it is true, Save proceeds even if
     * the validator reports errors.
     */
    var isValidPhone = false
    /**
     * This is nullable so onDestroyView can drop it; every use goes through safe calls, which do
     * nothing once the view is gone.
     */
    var binding : AddContactBottomsheetLayoutBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.add_contact_bottomsheet_layout, container, false)
        binding?.viewModel = viewModel
        binding?.fragment = this
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.closeButton?.setOnClickListener {
            dismiss()
        }

        binding?.buttonSave?.setOnClickListener(object: OnSingleClickListener() {
            override fun onSingleClick() {
                val errorStates = FieldValidator.isAddContactFormValid(
                    viewModel.userToBeAdded,
                    false
                )
                // Errors block the save only while the phone is not valid; the field errors are
                // then cleared and one toast either names the phone problem or asks the user to
                // add a contact or cancel.
                if(!isValidPhone && errorStates.isNotEmpty()) {
                    binding?.tilScreenName?.error = null
                    binding?.tilFirstName?.error = null
                    if(errorStates.contains(FieldValidator.FormErrors.INVALID_PHONE)) {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.invalid_phone_entered),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.please_add_contact_or_cancel),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // The button is disabled before the coroutine starts so repeated taps cannot
                    // launch several searches; enableClick turns it back on.
                    binding?.buttonSave?.isEnabled = false
                    binding?.buttonSave?.isClickable = false
                    lifecycleScope.launch { viewModel.searchUser() }
                }
            }
        })
        // The activity-scoped view model outlives this sheet, so the draft is cleared each time
        // the view is created.
        viewModel.userToBeAdded.firstName = ""
        viewModel.userToBeAdded.lastName = ""
        viewModel.userToBeAdded.screenName = ""
        viewModel.userToBeAdded.phoneNumber = ""
        val country = CountryConfigurator()
        country.defaultCountry = "US"
        binding?.editTextPhNo?.config = country

        binding?.editTextPhNo?.validEntryListeners?.add(OnValidEntryListener() {
            // The listener receives the field's validity; the formatted number is copied into the
            // draft, or an empty string is stored when the field has none.
            isValidPhone = it

            // Store the formatted number, or clear it when there is none
            if(binding?.editTextPhNo?.getFormatedNumber() != null) {
                viewModel.userToBeAdded.phoneNumber = binding?.editTextPhNo?.getFormatedNumber()!!
            } else {
                viewModel.userToBeAdded.phoneNumber = ""
            }
        })
        // This stays null until the dialog's show listener finds the internal bottom-sheet frame,
        // so layout passes before that cannot expand the sheet.
        var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
        dialog?.setOnShowListener {
            val d = it as BottomSheetDialog //Dialog
            val bottomSheetInternal =
                d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            bottomSheetBehavior = BottomSheetBehavior.from<FrameLayout>(bottomSheetInternal)
        }
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            view.getWindowVisibleDisplayFrame(r)
            val screenHeight: Int = view.rootView.height
            // This is the height hidden below the visible frame; for example, a 2000-pixel root
            // with a 1200-pixel visible frame gives 800, which exceeds 500 and expands the sheet.
            val keypadHeight = screenHeight - (r.bottom - r.top)
            if (keypadHeight > 500) { // if more than 500 pixels, its probably a keyboard...
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                binding?.keyboardView?.visibility = View.VISIBLE
            } else {
                binding?.keyboardView?.visibility = View.GONE
            }
        }
    }

    /**
     * Undoes the disabling done when Save starts a search.
     */
    fun enableClick() {
        binding?.buttonSave?.isEnabled = true
        binding?.buttonSave?.isClickable = true
    }
}
