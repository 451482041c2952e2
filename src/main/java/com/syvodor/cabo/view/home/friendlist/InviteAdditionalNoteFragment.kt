/*
 * Lets the user add a personal note to an invite message, optionally translate the invite and note
 * into a chosen language, and send the result by SMS or through another app. The label of btnSend
 * works as the screen's state. Editing the note or picking a language sets it to "Translate", and
 * a successful translation sets it to "Send" and shows the translated text and the row of send
 * options. TranslationViewModel reports languages and translations through viewState, which
 * onViewCreated observes. inviteText then builds the outgoing message from whichever of the note
 * and the translation is filled in.
 */
package com.syvodor.cabo.view.home.friendlist

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.LanguageMap
import com.syvodor.cabo.databinding.FragmentInviteAdditionalNoteBinding
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.utils.bindFlagImage
import com.syvodor.cabo.utils.hideKeyboard
import com.syvodor.cabo.utils.isNetworkAvailable
import com.syvodor.cabo.view.base.RegularBaseFragment
import com.syvodor.cabo.view.home.translation.LanguageSelectionBottomSheet
import com.syvodor.cabo.view.home.translation.TranslationViewModel
import com.syvodor.cabo.view.home.translation.TranslationViewState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint

/**
 * Implements LanguageInterface so the language-selection sheet can report back through
 * callbackMethod.
 */
@AndroidEntryPoint
class InviteAdditionalNoteFragment :
    Hilt_InviteAdditionalNoteFragment(R.layout.fragment_invite_additional_note, false),
    LanguageSelectionBottomSheet.LanguageInterface {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every access uses a safe call and
     * becomes a no-op once the view is gone.
     */
    var binding: FragmentInviteAdditionalNoteBinding? = null
    /**
     * Built from two string resources in onViewCreated and shown in tvShareText; inviteText reads
     * the view, not this field.
     */
    var shareText: String = ""
    /**
     * Empty means no target language is known yet, and Translate then shows a toast instead of
     * calling the view model; filled from the SourceAndTargetLanguages state.
     */
    var selectedTargetLanguageCode: String = ""
    /**
     * Records which send button was tapped last, so the Send branch can reuse that channel; it
     * starts false, which means the app share sheet.
     */
    var isFromSms: Boolean = false
    /**
     * Scoped to this fragment by viewModels() and handed to the base class through
     * getViewModelClass.
     */
    val viewModel: TranslationViewModel by viewModels()

    override fun getViewModelClass(): ViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_invite_additional_note, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the soft keyboard, which onViewCreated asks to show, when the fragment is
        // destroyed.
        hideKeyboard(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; any listener or observer that runs later sees null and does
        // nothing.
        binding = null
    }

    /**
     * The message the SMS, share and Send buttons send. A translation already covers the invite
     * text and the note, so it replaces the whole message. An untranslated note is appended after
     * a newline, e.g. "Invite…\nSee you soon". With neither, only the invite text goes.
     */
    private fun inviteText(): String =
        when {
            binding?.etTranslate?.text.toString().isNotEmpty() && binding?.etTranslatedTextView?.text.toString().isEmpty() -> {
                binding?.tvShareText?.text.toString() + "\n" + binding?.etTranslate?.text.toString()
            }
            binding?.etTranslatedTextView?.text.toString().isNotEmpty() -> {
                binding?.etTranslatedTextView?.text.toString()
            }
            else -> {
                binding?.tvShareText?.text.toString()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Applies to the whole activity window: it shows the keyboard on entry and resizes the
        // layout so the content is laid out above the keyboard.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )

        arguments?.getString("inviteList")

        // The invite text is the two resources joined as they are, with no separator added between
        // them.
        shareText = getString(R.string.invite_msg)
        shareText += getString(R.string.let_s_connect_invite_additional_string)

        binding?.tvShareText?.setText(shareText)

        binding?.ivBack?.setOnClickListener {
            popBackStack()
        }

        binding?.toolbarLogo?.setOnClickListener {
            navigateWithBundle(R.id.action_global_calendar, bundleOf("isLoggedIn" to true))

            FBAnalyticsHelper.logEvent(requireActivity(), "logo_click")
        }

        // A tap on the background hides the keyboard only when it is open, and taps are ignored
        // while the fragment is not visible.
        binding?.clRoot?.setOnClickListener{
            if (!this.isVisible)
                return@setOnClickListener

            var isKeyboardVisible = false
            try {
                val imm: InputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // If this reflective call fails, the exception is caught, isKeyboardVisible stays
                // false and the keyboard is left as it is.
                val heightDiff: Int = InputMethodManager::class.java.getMethod("getInputMethodWindowVisibleHeight").invoke(imm) as Int
                isKeyboardVisible = heightDiff > 0
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (isKeyboardVisible) {
                hideKeyboard(this@InviteAdditionalNoteFragment)
            }
        }

        // The same keyboard check for the top container, except that exceptions are dropped
        // without printing.
        binding?.topContainerRelative?.setOnClickListener {
            var isKeyboardVisible = false
            try {
                val imm: InputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Hidden API: height of the visible soft keyboard
                val heightDiff: Int = InputMethodManager::class.java.getMethod("getInputMethodWindowVisibleHeight").invoke(imm) as Int
                isKeyboardVisible = heightDiff > 0
            } catch (e: Exception) {
            }

            if (isKeyboardVisible) {
                hideKeyboard(this@InviteAdditionalNoteFragment)
            }
        }

        binding?.etTranslate?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Any edit to the note makes an earlier translation stale. The handler shows the grey
            // Translate button and hides the send-option row. If the translated panel is showing,
            // it hides the panel too.
            override fun afterTextChanged(editableText: Editable?) {
                binding?.btnSend?.visibility = View.VISIBLE
                binding?.linearSend?.visibility = View.GONE
                binding?.btnSend?.text = "Translate"
                binding?.btnSend?.setBackgroundResource(R.drawable.rounded_grey)
                requireActivity().resources?.getColor(R.color.black)?.let { binding?.btnSend?.setTextColor(it) }
                if (binding?.tvTranslatedText?.visibility == View.VISIBLE) {
                    binding?.tvTranslatedText?.visibility = View.INVISIBLE
                    binding?.etTranslatedTextView?.visibility = View.INVISIBLE
                    binding?.scrollView2?.visibility = View.INVISIBLE
                    // Clearing the text matters because inviteText prefers any non-empty
                    // translation over invite plus note.
                    binding?.etTranslatedTextView?.text = ""
                }

                if (binding?.btnSend?.text?.toString() != ""){
                    binding?.btnSend?.text = "Translate"
                    binding?.btnSend?.setBackgroundResource(R.drawable.rounded_grey)
                    requireActivity().resources?.getColor(R.color.black)?.let { binding?.btnSend?.setTextColor(it) }
                }
            }
        })

        // Sends at once with the current inviteText, and also marks SMS as the channel for a later
        // Send.
        binding?.btnSendSms?.setOnClickListener {
            isFromSms = true

            Utils.sendSMSInvite(requireActivity(),"",inviteText())
        }

        binding?.btnSendToOtherApps?.setOnClickListener {
            isFromSms = false
            Utils.shareApp(requireContext(), inviteText())
        }

        binding?.btnSend?.setOnClickListener {
            // Branches on the visible label, which this class sets only to the literal strings
            // "Translate" and "Send".
            if (binding?.btnSend?.text == "Translate") {
                // The input to translate is the invite text, a newline, then the note; with an
                // empty note the text ends in "\n".
                val textToTranslate = binding?.tvShareText?.text.toString() + "\n" + binding?.etTranslate?.text.toString()

                // True when the note is blank. Both branches below make the same request, so a
                // blank note still gets the invite text translated.
                var textVariable = binding?.etTranslate?.text?.toString()?.trim()?.isEmpty()
                if (textVariable != true) {
                    if (selectedTargetLanguageCode != "") {

                        // With no network, no request is made and an alert is shown instead.
                        if (isNetworkAvailable(requireActivity(), this)) {
                            viewModel.executeTranslation(textToTranslate,selectedTargetLanguageCode)
                        } else {
                            showSimpleAlert(getString(R.string.label_network_error),getString(R.string.msg_network_error))
                        }

                    } else {
                        Toast.makeText(requireActivity(), getString(R.string.please_select_the_language), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    if (selectedTargetLanguageCode != "") {

                        if (isNetworkAvailable(requireActivity(), this)) {
                            viewModel.executeTranslation(textToTranslate,selectedTargetLanguageCode)
                        } else {
                            showSimpleAlert(getString(R.string.label_network_error),getString(R.string.msg_network_error))
                        }

                    } else {
                        Toast.makeText(requireActivity(), getString(R.string.please_select_the_language), Toast.LENGTH_SHORT).show()
                    }
                }
            } else if (binding?.btnSend?.text == "Send") {
                // Uses the channel recorded by the last SMS or share tap, then leaves the screen.
                val textToSend = inviteText()

                if (isFromSms) {
                    Utils.sendSMSInvite(requireActivity(),"",textToSend)
                } else {
                    Utils.shareApp(requireContext(),textToSend)
                }
                popBackStack()

            } else {
                // Any other label just closes the screen.
                popBackStack()
            }
        }

        // Tied to the view lifecycle, so no state updates arrive after onDestroyView.
        viewModel.viewState.observe(viewLifecycleOwner) { result ->
            when (result) {
                is TranslationViewState.Loading -> {
                    showLoadingProgress(R.id.pbLoading)
                }

                is TranslationViewState.SourceAndTargetLanguages -> {
                    hideLoadingProgress(R.id.pbLoading)

                    // An empty target code leaves the previous selection and the header unchanged.
                    if (result.targetLanguageCode.isNotEmpty()) {
                        selectedTargetLanguageCode = result.targetLanguageCode
                        binding?.txtViewCountryName?.text = result.targetLanguageName
                        binding?.txtViewCountryName?.gravity = Gravity.START or Gravity.CENTER_VERTICAL

                        binding?.ivFlag?.visibility = View.VISIBLE
                        binding?.selectLanguage?.visibility = View.INVISIBLE

                        binding?.btnSend?.visibility = View.VISIBLE
                        binding?.linearSend?.visibility = View.GONE

                        // Parse language data from JSON file
                        val gson = Gson()
                        val type = object : TypeToken<List<LanguageMap>>() {}.type
                        // The language mapping is read from assets and parsed each time this state
                        // arrives.
                        val jsonString = requireActivity().assets.open("LanguageListMapping.json").bufferedReader().use { it.readText() }
                        val dataList: List<LanguageMap> = gson.fromJson(jsonString, type)

                        // Show the flag of the selected target language
                        var defaultLanguage = dataList.lastOrNull { it.languageCode == selectedTargetLanguageCode }
                        binding?.ivFlag?.let { bindFlagImage(it, defaultLanguage) }
                    }

                    // A fresh language state turns Send back into Translate, so the user has to
                    // translate again for the current language.
                    if (binding?.btnSend?.text?.toString() == "Send"){
                        binding?.btnSend?.text = "Translate"
                        binding?.btnSend?.setBackgroundResource(R.drawable.rounded_grey)
                        requireActivity().resources?.getColor(R.color.black)?.let { binding?.btnSend?.setTextColor(it) }
                    }

                    // Hides the translated panel, but leaves its text in place.
                    if (binding?.tvTranslatedText?.visibility == View.VISIBLE) {
                        binding?.tvTranslatedText?.visibility = View.INVISIBLE
                        binding?.etTranslatedTextView?.visibility = View.INVISIBLE
                        binding?.scrollView2?.visibility = View.INVISIBLE
                    }
                }

                is TranslationViewState.TranslationSuccess -> {
                    hideLoadingProgress(R.id.pbLoading)
                    if (result.translations.isNotEmpty()) {
                        println("${result.translations}")
                    }

                    hideLoadingProgress(R.id.pbLoading)
                    // Takes the first translation, or an empty string if there is none, in which
                    // case inviteText ignores the translation.
                    binding?.etTranslatedTextView?.text = result.translations.firstOrNull()?.translatedText ?: ""

                    // Only flips the state when the label reads Translate; a result arriving while
                    // the label is already Send just replaces the text.
                    if (binding?.btnSend?.text?.toString() == "Translate") {
                        // Swaps the single button for the row of SMS and share buttons, which send
                        // through inviteText.
                        binding?.linearSend?.visibility = View.VISIBLE
                        binding?.btnSend?.visibility = View.GONE
                        binding?.btnSend?.text = "Send"
                        binding?.btnSend?.setBackgroundResource(R.drawable.rounded_blue_)
                        requireActivity().resources?.getColor(R.color.white)?.let { binding?.btnSend?.setTextColor(it) }

                        binding?.tvTranslatedText?.visibility = View.VISIBLE
                        binding?.etTranslatedTextView?.visibility = View.VISIBLE
                        binding?.scrollView2?.visibility = View.VISIBLE
                    }
                }

                else -> {
                    // Any other state only hides the progress bar and shows nothing further.
                    hideLoadingProgress(R.id.pbLoading)
                }
            }
        }

        // Both calls report back only through the observer registered above, so it must be in
        // place first.
        viewModel.getSourceAndTargetLanguages()
        viewModel.fetchPrimaryLanguageAndShow(requireActivity())
    }

    /**
     * The "dismiss" value means the sheet closed without a choice. Any other value refetches the
     * languages, so the flag and name update through SourceAndTargetLanguages, and resets the
     * button to a grey Translate.
     */
    override fun callbackMethod(closeFrom: String, selectedItem: LanguageMap?) {
        if (closeFrom != "dismiss") {
            viewModel.getSourceAndTargetLanguages()

            binding?.btnSend?.visibility = View.VISIBLE
            binding?.linearSend?.visibility = View.GONE
            binding?.btnSend?.text = "Translate"
            binding?.btnSend?.setBackgroundResource(R.drawable.rounded_grey)
            requireActivity().resources?.getColor(R.color.black)?.let { binding?.btnSend?.setTextColor(it) }
        }
    }

}
