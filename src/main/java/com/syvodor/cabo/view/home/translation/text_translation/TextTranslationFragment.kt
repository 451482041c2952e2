/*
 * Shows a text translation screen: the user types or dictates a sentence, picks languages, and
 * sees the translation with copy, speech output and back-translation. Arguments are read into
 * fields in onCreateView, and onViewCreated then wires the views and observes the view model's
 * languageMap and viewState LiveData. Those states drive the progress indicator, alerts, label
 * updates and result binding. Voice input is a loop: ivListenToAudio asks the view model to check
 * the request, ApiRequestGood starts speech recognition, and the recognised sentence returns
 * through onActivityResult to executeTranslation, whose TranslationSuccess state binds the result.
 * Speech output creates a TextToSpeech engine, which answers in onInit.
 */
package com.syvodor.cabo.view.home.translation.text_translation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController

import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.LanguageMap
import com.syvodor.cabo.data.entities.syvodor_api.translation.Translation
import com.syvodor.cabo.databinding.FragmentTextTranslationBinding
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.utils.OnSingleClickListener
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.utils.hideKeyboard
import com.syvodor.cabo.utils.isPackageInstalled
import com.syvodor.cabo.utils.toSentence
import com.syvodor.cabo.view.home.translation.LanguageSelectionBottomSheet
import com.syvodor.cabo.view.home.translation.TranslationFragment
import com.syvodor.cabo.view.home.translation.TranslationViewState
import com.syvodor.cabo.view.registration.FragmentClickListener
import com.syvodor.cabo.view.registration.RegistrationFragmentLambda13
import com.syvodor.cabo.view.registration.RegistrationFragmentLambda14

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

/**
 * The base class gets the layout resource and a flag. The fragment is its own TextToSpeech init
 * listener and its own callback for the language selection sheet.
 */
@AndroidEntryPoint
class TextTranslationFragment() : Hilt_TextTranslationFragment(R.layout.fragment_text_translation, false), TextToSpeech.OnInitListener,
    LanguageSelectionBottomSheet.LanguageInterface {

    /**
     * Nullable, so every view access goes through binding?. and does nothing when no view is
     * inflated.
     */
    var binding: FragmentTextTranslationBinding? = null
    /**
     * Created fresh on each TTS button click with this fragment as listener, and stopped and shut
     * down in onDestroy.
     */
    private var tts: TextToSpeech? = null

    var isFromAppInvite = false
    private var isFromVoiceTrans = false
    var numList = ""

    val viewModel: TextTranslationViewModel by viewModels()
    /**
     * Filled from the first translation in bindTranslationResult and shown by the back-translation
     * button.
     */
    private var backTranslatedText = ""

    /**
     * The selected language fields are plain instance fields, so they survive view recreation
     * while the fragment instance lives. The onViewCreated code restores the labels from them.
     */
    var selectedSourceLanguageCode: String = ""
    var selectedSourceLanguageName: String = ""
    var selectedTargetLanguageCode: String = ""
    var selectedTargetLanguageName: String = ""
    private var translatingText: String = ""
    private var translationResultString: String = ""
    /**
     * Filled only when the translationResult argument looks like a JSON array. It is bound in
     * onViewCreated when not empty.
     */
    private var translationResult: List<Translation> = emptyList()

    /**
     * Set to "source" when the source sheet opens. The SourceAndTargetLanguages branch reads it to
     * decide which text to clear.
     */
    var selectLanguageType: String = ""


    /**
     * Hands the base class the instance created by viewModels(), not a Class object.
     */
    override fun getViewModelClass(): ViewModel {
        return viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_text_translation, container, false)

        isFromVoiceTrans = arguments?.getBoolean("isFromVoiceTrans") ?: false
        isFromAppInvite = arguments?.getBoolean("isFromAppInvite") ?: false
        translatingText = arguments?.getString("translatingText") ?: ""
        numList = arguments?.getString("inviteList") ?: ""

        // A missing argument gives "". Only a string containing "[" is parsed, so an empty or
        // non-array value leaves translationResult empty. A string with "[" that isn't valid JSON
        // makes Gson throw here.
        translationResultString = (arguments?.getString("translationResult").orEmpty())
        if (translationResultString.contains("[")){
            val listType = object : TypeToken<List<Translation>>() {}.type
            translationResult = Gson().fromJson(translationResultString, listType)
        }

        return binding?.root
    }


    override fun onDestroy() {
        // Stops any speech in progress and frees the engine before the fragment goes away.
        tts?.stop()
        tts?.shutdown()
        hideKeyboard(this)
        super.onDestroy()
    }

    /**
     * Called once the engine built in the TTS click handler is ready. Every branch calls
     * togglePlay(true), so the loading indicator shown before construction is always replaced by
     * the button again.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            // The target language code becomes a Locale. A missing or unsupported voice for it
            // sends the user to install language data instead of speaking.
            val validLanguage = tts!!.setLanguage(Locale(selectedTargetLanguageCode))
            if (validLanguage == TextToSpeech.LANG_NOT_SUPPORTED ||
                validLanguage == TextToSpeech.LANG_MISSING_DATA
            ) {
                //tts language pack is not downloaded or configured on the device
                Toast.makeText(requireContext(), getText(R.string.tts_not_supported), Toast.LENGTH_LONG).show()
                Utils.handleTTSLanguageInstallation(requireContext(), selectedTargetLanguageCode)
                togglePlay(true)
            } else {
                val text: CharSequence? = binding?.tvTranslatedResult?.text
                // QUEUE_FLUSH drops anything still queued, so repeated clicks speak only the
                // current result.
                tts!!.speak(text, TextToSpeech.QUEUE_FLUSH, null, "")
                togglePlay(true)
            }
        } else {
            togglePlay(true)

        }
    }

    override fun onResume() {
        super.onResume()
        hideKeyboard(this)
        logFBScreenView("Text translation page", requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            viewModel.fetchPrimaryLanguageAndShow(it.baseContext)
        }

        // Fills the source language only while none is chosen, so a later emission never overrides
        // the user's pick or a restored value.
        viewModel.languageMap.observe(viewLifecycleOwner, {
            it?.apply {
                if (selectedSourceLanguageCode == "") {
                    selectedSourceLanguageCode = it.languageCode
                    selectedSourceLanguageName = it.displayName
                    binding?.tvSourceLanguage?.text = selectedSourceLanguageName
                }
            }
        })

        // One observer maps every view model state to UI work. Each error state hides the progress
        // indicator before alerting, so a failed request never leaves it spinning.
        viewModel.viewState.observe(viewLifecycleOwner, {
            when (it) {
                is TranslationViewState.Loading -> {
                    showLoadingProgress(R.id.loading_progress)
                }
                is TranslationViewState.ApiError -> {
                    hideLoadingProgress(R.id.loading_progress)
                    activity?.let { act ->
                        showSimpleAlert(
                            Utils.getErrorMessageFromErrorCode(
                                act,
                                it.errorCode, fromTextEditor = false
                            )
                        )
                    }
                }
                is TranslationViewState.ApiErrorMsg -> {
                    hideLoadingProgress(R.id.loading_progress)
                    showSimpleAlert(
                        it.message
                    )
                }
                is TranslationViewState.Error -> {
                    hideLoadingProgress(R.id.loading_progress)
                    showSimpleAlert(getString(it.stringResourceId))
                }
                is TranslationViewState.ApiRequestGood -> {
                    // The voice request was accepted, so this starts or stops speech recognition.
                    handleTranslationAction()
                }
                is TranslationViewState.TranslationSuccess -> {
                    if (it.translations.isNotEmpty()) {
                        println("" + it.translations)
                    }
                    hideLoadingProgress(R.id.loading_progress)
                    // bindTranslationResult reads first(), so an empty list must not reach it.
                    // That is why this check exists.
                    if (it.translations.isNotEmpty()) bindTranslationResult(translatingText = it.translatingText, it.translations)
                }
                is TranslationViewState.SourceAndTargetLanguages -> {
                    // An empty code in either half leaves that side's selection and label
                    // unchanged.
                    if (it.targetLanguageCode.isNotEmpty()) {
                        binding?.tvTargetLanguage?.text = it.targetLanguageName
                        selectedTargetLanguageCode = it.targetLanguageCode
                        selectedTargetLanguageName = it.targetLanguageName
                    }
                    if (it.sourceLanguageCode.isNotEmpty()) {
                        binding?.tvSourceLanguage?.text = it.sourceLanguageName
                        selectedSourceLanguageCode = it.sourceLanguageCode
                        selectedSourceLanguageName = it.sourceLanguageName
                    }

                    // Changing the source invalidates both the typed text and the result. Changing
                    // the target only invalidates the result.
                    if (selectLanguageType == "source") {
                        binding?.etTranslate?.setText("")
                        binding?.tvTranslatedResult?.text = ""

                    } else if (selectLanguageType == "target") {
                        binding?.tvTranslatedResult?.text = ""
                    }

                }

                else -> {
                    println("do nothing")
                }
            }
        })

        if (selectedSourceLanguageName != "") {
            binding?.tvSourceLanguage?.text = selectedSourceLanguageName
        }
        if (selectedTargetLanguageName != "") {
            binding?.tvTargetLanguage?.text = selectedTargetLanguageName
        }

        // Setting the raw input type changes the keyboard type without replacing the field's own
        // input handling, so the keyboard shows a Done action.
        binding?.etTranslate?.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            setRawInputType(InputType.TYPE_CLASS_TEXT)
        }

        binding?.etTranslate?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // The clear icon shows only while the field holds text. For example, after deleting
            // the last character the text is "" and the icon goes GONE.
            override fun afterTextChanged(text: Editable?) {
                if (!(text.toString() == "")){
                    binding?.ivClear?.visibility = View.VISIBLE

                }else{
                    binding?.ivClear?.visibility = View.GONE

                }
            }

        })


        // Prefilled text and a prefilled result from the arguments are applied after the
        // listeners. The text watcher therefore also sets the clear icon for them.
        if (translatingText.isNotEmpty()) {
            binding?.etTranslate?.setText(translatingText)
        }
        if (translationResult.isNotEmpty()) {
            bindTranslationResult(translatingText = translatingText, translationResult)
        }

        binding?.voiceTransLayout?.visibility = if (isFromVoiceTrans) VISIBLE else GONE

        binding?.btnSend?.visibility = if (isFromAppInvite) VISIBLE else GONE

        binding?.btnSend?.setOnClickListener {
        }

        // Passes all four current selections. The view model answers through viewState, with
        // ApiRequestGood starting recognition.
        binding?.ivListenToAudio?.setOnClickListener {
            viewModel.checkVoiceTranslationRequest(
                selectedSourceLanguageCode,
                selectedSourceLanguageName,
                selectedTargetLanguageCode,
                selectedTargetLanguageName
            )

        }

        binding?.ivBack?.setOnClickListener {
            activity?.apply {
                onBackPressed()
            }
        }
        binding?.clRoot?.setOnClickListener {
            hideKeyboard(this)
        }


        // Pops back to the home destination, keeping it on the stack, rather than going back one
        // step.
        binding?.ivCabo?.setOnClickListener {
            findNavController().popBackStack(R.id.navigation_home, false)
        }

        binding?.sourceContainer?.setOnClickListener {
            selectLanguageType = "source"
            hideKeyboard(this)
            val title = getString(R.string.source_language)
            val sheet = LanguageSelectionBottomSheet()
            // Title and hint are set on the sheet's companion, so they are shared by every sheet
            // instance and must be set before show.
            LanguageSelectionBottomSheet.title = title
            LanguageSelectionBottomSheet.hint = ""
            sheet.callback = this
            sheet.show(fragmentManager!!, sheet.tag)

        }
        binding?.imageView17?.setOnClickListener(RegistrationFragmentLambda13(this, 1))
        binding?.targetContainer?.setOnClickListener(RegistrationFragmentLambda14(this, 1))

        binding?.btnTranslate?.setOnClickListener {
            hideKeyboard(this)
            val sentenceToTranslate = binding?.etTranslate?.text.toString()
            // Captures the target selection at click time, so a later language change can't alter
            // this request.
            val finalTargetLanguageCode = selectedTargetLanguageCode
            val finalTargetLanguageName = selectedTargetLanguageName

            viewModel.executeTranslation(finalTargetLanguageCode, sentenceToTranslate, finalTargetLanguageName)
            FBAnalyticsHelper.logEvent(requireActivity(), "translation_text_translate_button")
            FBAnalyticsHelper.logEventWithParam(requireActivity(), "translation_text_to_language", "language_name", selectedTargetLanguageName)
        }

        binding?.ivCopyToClipboard?.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val targetResultText = binding?.tvTranslatedResult?.text
            // The copied text is whatever the result view shows at click time, "Cabo" being the
            // clip label.
            val clip = ClipData.newPlainText("Cabo", targetResultText.toString())
            if (!clip.equals("")) {
                clipboard.setPrimaryClip(clip)
                showToast(getString(R.string.copied_to_clipboard))
            }
        }

        binding?.buttonTTS?.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick() {
                val targetText = binding?.tvTranslatedResult?.text
                if (targetText.toString().isNotEmpty()) {
                    val isPkgInstalled = context?.isPackageInstalled()

                    if (isPkgInstalled!!) {
                        togglePlay(false)
                        // Targets the Google TTS engine package. The instance is assigned before
                        // onInit can use it, and the button stays disabled until onInit re-enables
                        // it.
                        tts = TextToSpeech(requireContext(), this@TextTranslationFragment, "com.google.android.tts")
                    } else {
                        Utils.showInstallTTSDialog(requireContext())
                    }
                }
                FBAnalyticsHelper.logEvent(requireActivity(), "translation_text_to_audio")
            }
        })

        // OnSingleClickListener routes clicks to onSingleClick, as with the TTS button.
        binding?.buttonBacktranslation?.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick() {
                showBackTranslationDialog(backTranslatedText)
                FBAnalyticsHelper.logEvent(requireActivity(), "translation_text_back_translation")
            }
        })

        binding?.ivClear?.setOnClickListener(FragmentClickListener(this, 3))


        // Despite its name, this holds the text extracted for translation. When present, the
        // cropped image stored on TranslationFragment's companion is shown beside it.
        val imgUri = arguments?.getString("textToTranslate")
        if (!imgUri.isNullOrEmpty()) {
            binding?.etTranslate?.setText(arguments?.getString("textToTranslate"), TextView.BufferType.EDITABLE)
            binding?.ivTranslatedImage?.visibility = VISIBLE
            binding?.ivTranslatedImage?.setImageURI(TranslationFragment.croppedImageUri)
        } else {
            binding?.ivTranslatedImage?.visibility
        }

        // Opens the keyboard with the screen and resizes the layout so the input stays visible
        // above it.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Both branches amount to passing the locale argument or "". Either way the answer arrives
        // as a SourceAndTargetLanguages state.
        val locale = arguments?.getString("textLocale")
        if (!locale.isNullOrEmpty()) {
            viewModel.getTargetLanguage(locale)
        } else {
            viewModel.getTargetLanguage("")
        }
    }

    /**
     * languageMap isn't read here. Any type other than "dismiss" asks the view model again, and
     * the viewState observer applies the resulting labels and clearing rules.
     */
    override fun callbackMethod(type: String, languageMap: LanguageMap?) {
            if (type == "dismiss") {
                hideKeyboard(this)
            } else {
                viewModel.getTargetLanguage("")
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // request code of the speech recognition started in handleTranslationAction
        if (requestCode == 1922) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The recogniser returns candidate phrases. A missing list becomes empty before
                // being joined into one sentence.
                val activityList = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                val matchedWords = activityList ?: arrayListOf()

                val fullVoiceSentence = matchedWords.toSentence()
                val finalTargetLanguageCode = selectedTargetLanguageCode

                viewModel.executeTranslation(fullVoiceSentence, finalTargetLanguageCode)
                FBAnalyticsHelper.logEventWithParam(requireActivity(), "translation_voice_from_language", "language_name", selectedSourceLanguageName)
                FBAnalyticsHelper.logEventWithParam(requireActivity(), "translation_voice_to_language", "language_name", selectedTargetLanguageName)

            } else {
                // A cancelled or empty recognition result only hides the progress indicator, with
                // no translation request.
                hideLoadingProgress(R.id.loading_progress)
            }

            // The ripple was started before recognition launched. If it is still running, this
            // call ends it. Otherwise the call starts another recognition round.
            handleTranslationAction()
        }
    }


    /**
     * Toggles the mic. A running ripple means recognition is in progress, so it is ended.
     * Otherwise the back-translation button is hidden, the ripple starts and the recogniser
     * launches.
     */
    private fun handleTranslationAction() {
        val rippleLayout = binding?.rippleLayout
        // if animation is running stop it
        if (rippleLayout?.animationRunning == true) {
            rippleLayout.animatorSet.end()
            rippleLayout.animationRunning = false
        } else {
            binding?.buttonBacktranslation?.visibility = View.GONE
            binding?.rippleLayout?.startRippleAnimation()
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            // Both extras carry the source code, so speech is recognised in the source language.
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, selectedSourceLanguageCode)
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, selectedSourceLanguageCode)
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speak_prompt))
            try {
                // show speech dialog, the result comes back in onActivityResult
                startActivityForResult(intent, 1922)
            } catch (e: ActivityNotFoundException) {
                activity?.let {
                    Toast.makeText(it, getString(R.string.sr_not_supported), Toast.LENGTH_SHORT)
                        .show()
                }
            }

            FBAnalyticsHelper.logEvent(requireActivity(), "translation_mic_click")

        }
    }

    /**
     * Callers guarantee a non-empty list, since first() throws on an empty one. Only the first
     * translation is shown. Setting the input text keeps it in step with the shown result, which
     * matters for voice input.
     */
    private fun bindTranslationResult(translatingText: String, translationResult: List<Translation>) {
        binding?.tvTranslatedResult?.text = translationResult.first().translatedText
        backTranslatedText = translationResult.first().backTranslatedText.toString()
        binding?.buttonTTS?.visibility = VISIBLE
        binding?.ivCopyToClipboard?.visibility = VISIBLE
        binding?.buttonBacktranslation?.visibility = View.VISIBLE
        binding?.etTranslate?.setText(translatingText)
    }
    /** Shows what the back-translation of the shown translation reads. */
    fun showBackTranslationDialog(backTranslation: String) {
        showSimpleAlert(getString(R.string.title_back_translation), backTranslation)
    }

    /**
     * true restores the usable TTS button. false shows the loading indicator and leaves the button
     * INVISIBLE and disabled, still holding its space, so it can't start a second engine while one
     * initialises.
     */
    private fun togglePlay(play: Boolean) {
        if (play) {
            binding?.ttsTextLoading?.visibility = View.GONE
            binding?.buttonTTS?.visibility = View.VISIBLE
            binding?.buttonTTS?.isEnabled = true
        } else {
            binding?.ttsTextLoading?.visibility = View.VISIBLE
            binding?.buttonTTS?.visibility = View.INVISIBLE
            binding?.buttonTTS?.isEnabled = false
        }
    }

}
