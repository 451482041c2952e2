/*
 * Runs the voice translation screen from viewState: a spinner, alerts, the result panel and, on
 * ApiRequestGood, the system speech recognizer. The recognizer's result comes back to
 * onActivityResult and goes to viewModel.executeTranslation with the target code. The four
 * selected* fields are the shared language state. The saved pair, the device language from
 * languageMap, swapLanguages and the language sheet all write them, and showSelectedLanguages
 * copies them to the labels. A TextToSpeech engine is built on each listen tap and speaks from
 * onInit.
 */
package com.syvodor.cabo.view.home.translation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.LanguageMap
import com.syvodor.cabo.databinding.FragmentTranslationBinding
import com.syvodor.cabo.event.RxBus
import com.syvodor.cabo.event.WizardEvent
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.utils.OnSingleClickListener
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.utils.hideKeyboard
import com.syvodor.cabo.utils.isPackageInstalled
import com.syvodor.cabo.utils.toSentence
import com.syvodor.cabo.view.home.chat.group.ClickDispatchListener
import com.syvodor.cabo.view.home.chat.group.TranslationVoiceCopyListener
import com.syvodor.cabo.view.home.scan.ScanClickListener
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.Locale

/**
 * The translation tab: speak a sentence in the source language and get it translated (with
 * back-translation, copy and listen), open text translation, or translate the text in an image
 * (pick, crop, recognise in AllRecogTextFragment, then text translation).
 */
@AndroidEntryPoint
class TranslationFragment : Hilt_TranslationFragment(R.layout.fragment_translation, false),
    LanguageSelectionBottomSheet.LanguageInterface, TextToSpeech.OnInitListener {

    companion object {
        /** The cropped image whose text is being translated; text translation shows it. */
        @JvmStatic
        var croppedImageUri: Uri? = null

        /** Request code of the speech recognizer started from this screen. */
        const val SPEECH_REQUEST = 1922

        /** uCrop's request code; the crop result comes back to MainActivity. */
        const val CROP_REQUEST = 69
    }

    /**
     * Valid only between onCreateView and onDestroyView; callbacks arriving later, such as onInit
     * or activity results, go through ?. and leave the view alone.
     */
    var binding: FragmentTranslationBinding? = null
    val viewModel: TranslationViewModel by viewModels()

    /**
     * Empty means not chosen yet; the languageMap observer fills the source only while it is still
     * empty.
     */
    var selectedSourceLanguageCode: String = ""
    var selectedSourceLanguageName: String = ""
    var selectedTargetLanguageCode: String = ""
    var selectedTargetLanguageName: String = ""
    var selectLanguageType: String = ""

    /**
     * Back-translation of the last result; empty keeps its button hidden.
     */
    private var backTranslatedText = ""
    /**
     * Replaced on each listen tap and shut down in onDestroy rather than onDestroyView, since it
     * outlives the view.
     */
    private var tts: TextToSpeech? = null
    /**
     * Subscription to crop events, disposed with the view so a finished crop doesn't reach a
     * destroyed screen.
     */
    private var cropDisposable: Disposable? = null

    override fun getViewModelClass(): ViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_translation, container, false)
        // The layout gets the fragment itself as a variable, besides the view model.
        binding?.fragment = this
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        logFBScreenView("Voice translation page", requireActivity())
    }

    override fun onDestroyView() {
        // Disposed before super, so no crop event lands while the view is torn down.
        cropDisposable?.dispose()
        cropDisposable = null
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        // stop comes before shutdown so any speech still playing is halted.
        tts?.stop()
        tts?.shutdown()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The device language comes back through languageMap below.
        viewModel.fetchPrimaryLanguageAndShow(activity?.baseContext)
        viewModel.languageMap.observe(viewLifecycleOwner) {
            // The device language is the source until one is chosen or saved.
            if (it != null && selectedSourceLanguageCode == "") {
                selectedSourceLanguageCode = it.languageCode
                selectedSourceLanguageName = it.displayName
                binding?.tvSourceLanguage?.text = selectedSourceLanguageName
            }
        }

        // Every state except SourceAndTargetLanguages and the unlisted ones sets the spinner:
        // Loading shows it and the rest hide it.
        viewModel.viewState.observe(viewLifecycleOwner) {
            when (it) {
                is TranslationViewState.Loading -> binding?.ttsLoading?.visibility = View.VISIBLE
                is TranslationViewState.EmptySearch, is TranslationViewState.EmptyVoiceSearch -> {
                    binding?.ttsLoading?.visibility = View.GONE
                }
                is TranslationViewState.Error -> {
                    binding?.ttsLoading?.visibility = View.GONE
                    showSimpleAlert(getString(it.stringResourceId))
                }
                is TranslationViewState.ApiError -> {
                    binding?.ttsLoading?.visibility = View.GONE
                    activity?.let { act ->
                        showSimpleAlert(Utils.getErrorMessageFromErrorCode(act, it.errorCode, fromTextEditor = false))
                    }
                }
                is TranslationViewState.ApiErrorMsg -> {
                    binding?.ttsLoading?.visibility = View.GONE
                    showSimpleAlert(it.message)
                }
                is TranslationViewState.ApiRequestGood -> {
                    binding?.ttsLoading?.visibility = View.GONE
                    // Listening starts only from this state, never straight from a tap in this
                    // class.
                    startListening()
                }
                is TranslationViewState.TranslationSuccess -> {
                    binding?.ttsLoading?.visibility = View.GONE
                    // An empty translation list leaves the previous result on screen.
                    if (it.translations.isNotEmpty()) {
                        binding?.tvResultSource?.text = it.translatingText
                        // Only the first translation is shown; a missing back-translation becomes
                        // an empty string, which hides its button.
                        binding?.tvResultTarget?.text = it.translations.first().translatedText
                        backTranslatedText = it.translations.first().backTranslatedText.orEmpty()
                        binding?.llTranslationResult?.visibility = View.VISIBLE
                        binding?.buttonBacktranslation?.visibility =
                            if (backTranslatedText.isNotEmpty()) View.VISIBLE else View.GONE
                    }
                }
                is TranslationViewState.SourceAndTargetLanguages -> {
                    // An empty saved code keeps the current choice; for example, a saved target
                    // with no saved source keeps the device language as source.
                    if (it.sourceLanguageCode.isNotEmpty()) {
                        selectedSourceLanguageCode = it.sourceLanguageCode
                        selectedSourceLanguageName = it.sourceLanguageName
                    }
                    if (it.targetLanguageCode.isNotEmpty()) {
                        selectedTargetLanguageCode = it.targetLanguageCode
                        selectedTargetLanguageName = it.targetLanguageName
                    }
                    showSelectedLanguages()
                }
                else -> {}
            }
        }
        // Labels are filled from whatever is already set, then the saved pair is requested; it
        // arrives as SourceAndTargetLanguages above.
        showSelectedLanguages()
        viewModel.getSourceAndTargetLanguages()

        // The result panel starts hidden, and only TranslationSuccess shows it.
        binding?.llTranslationResult?.visibility = View.GONE
        binding?.buttonBacktranslation?.visibility = View.GONE

        // Source picker: the sheet saves the pick as source when its title is source_language.
        binding?.clSourceLanguage?.setOnClickListener {
            selectLanguageType = "source"
            hideKeyboard()
            val sheet = LanguageSelectionBottomSheet()
            // title and hint are static on the sheet class, so they are set before show and apply
            // to whichever sheet opens next.
            LanguageSelectionBottomSheet.title = getString(R.string.source_language)
            LanguageSelectionBottomSheet.hint = ""
            // The sheet reports back through callbackMethod.
            sheet.callback = this
            sheet.show(parentFragmentManager, sheet.tag)
        }
        // Target picker (any other title saves the pick as target).
        binding?.clTargetLanguage?.setOnClickListener { v ->
            selectLanguageType = "target"
            ScanClickListener(this, 3).onClick(v)
        }
        binding?.imageViewLanguageSwitch?.setOnClickListener { swapLanguages() }

        binding?.ivSTT?.setOnClickListener(ClickDispatchListener(this, 1))
        binding?.ivCopyToClipboard?.setOnClickListener(TranslationVoiceCopyListener(this))
        binding?.ivListenToAudio?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                speakTranslation()
            }
        })
        binding?.buttonBacktranslation?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                showBackTranslationDialog(backTranslatedText)
                FBAnalyticsHelper.logEvent(requireActivity(), "translation_voice_back_translation")
            }
        })
        binding?.llTranslateText?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                // Cleared so text translation doesn't show an image left from an earlier image
                // flow.
                croppedImageUri = null
                navigateWithBundle(R.id.action_loggedinFragment_to_translateTextFragment, Bundle())
                FBAnalyticsHelper.logEvent(requireActivity(), "translation_text_click")
            }
        })
        binding?.llTranslateImage?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                // The picked image comes back to onActivityResult under PICK_GALLERY_IMAGE_REQUEST
                // or PICK_CAMERA_IMAGE_REQUEST.
                checkGalleryPermission()
                FBAnalyticsHelper.logEvent(requireActivity(), "translation_image_click")
            }
        })

        // MainActivity publishes WizardEvent(4) once the crop result (with croppedImageUri) is in.
        cropDisposable = RxBus.listen(WizardEvent::class.java).subscribe { event ->
            if (event.action == 4) activity?.runOnUiThread { showRecognisedText() }
        }
    }

    private fun showSelectedLanguages() {
        // Empty names leave the picker labels as they are, but the result labels always copy the
        // names, empty ones included.
        if (selectedSourceLanguageName != "") binding?.tvSourceLanguage?.text = selectedSourceLanguageName
        if (selectedTargetLanguageName != "") binding?.tvTargetLanguage?.text = selectedTargetLanguageName
        binding?.tvResultSourceLanguage?.text = selectedSourceLanguageName
        binding?.tvResultTargetLanguage?.text = selectedTargetLanguageName
    }

    private fun swapLanguages() {
        // With no target chosen there is nothing to swap, so the source stays.
        if (selectedTargetLanguageName == "") return
        // For example, source en/English with target fr/French becomes source fr/French with
        // target en/English.
        val oldSourceCode = selectedSourceLanguageCode
        val oldSourceName = selectedSourceLanguageName
        selectedSourceLanguageCode = selectedTargetLanguageCode
        selectedSourceLanguageName = selectedTargetLanguageName
        selectedTargetLanguageCode = oldSourceCode
        selectedTargetLanguageName = oldSourceName
        // The old result is cleared because it belongs to the previous direction.
        binding?.tvResultSource?.text = ""
        binding?.tvResultTarget?.text = ""
        binding?.llTranslationResult?.visibility = View.GONE
        showSelectedLanguages()
        // The swapped pair is saved through the repository, so the next
        // getSourceAndTargetLanguages returns it.
        viewModel.translationRepository.saveSourceAndTargetLanguagesToPrefs(
            selectedSourceLanguageCode, selectedSourceLanguageName,
            selectedTargetLanguageCode, selectedTargetLanguageName
        )
    }

    /** The language check passed: listen for a sentence in the source language. */
    private fun startListening() {
        val rippleLayout = binding?.rippleLayout ?: return
        // The call acts as a toggle: while the ripple runs, it stops listening instead of starting
        // again.
        if (rippleLayout.animationRunning) {
            stopListening()
            return
        }
        rippleLayout.startRippleAnimation()
        binding?.tvListening?.visibility = View.VISIBLE
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        // The source code is passed as the recognizer's language.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, selectedSourceLanguageCode)
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speak_prompt))
        try {
            // Started from the fragment, so the result returns to this fragment's onActivityResult
            // under SPEECH_REQUEST.
            startActivityForResult(intent, SPEECH_REQUEST)
        } catch (e: ActivityNotFoundException) {
            // No recognizer is installed, so the listening UI is undone before the toast.
            stopListening()
            Toast.makeText(requireContext(), getString(R.string.sr_not_supported), Toast.LENGTH_SHORT).show()
        }
        // Logged on every path, including a stop and a missing recognizer.
        FBAnalyticsHelper.logEvent(requireActivity(), "translation_mic_click")
    }

    private fun stopListening() {
        binding?.rippleLayout?.let {
            // The animation is ended and the flag is reset by hand, so the next startListening
            // sees it stopped.
            it.animatorSet.end()
            it.animationRunning = false
        }
        binding?.tvListening?.visibility = View.GONE
    }

    private fun speakTranslation() {
        val text = binding?.tvResultTarget?.text?.toString().orEmpty()
        if (text.isNotEmpty()) {
            if (requireContext().isPackageInstalled()) {
                binding?.ttsLoading?.visibility = View.VISIBLE
                // Any earlier engine is shut down before a new one is bound; speaking waits for
                // onInit.
                tts?.shutdown()
                // The engine package is named explicitly, which is why the install check comes
                // first.
                tts = TextToSpeech(requireContext(), this, "com.google.android.tts")
            } else {
                Utils.showInstallTTSDialog(requireContext())
            }
        }
        // Logged even when there is no text to speak.
        FBAnalyticsHelper.logEvent(requireActivity(), "translation_voice_to_audio")
    }

    override fun onInit(status: Int) {
        // The spinner hides on every init outcome, failures included.
        binding?.ttsLoading?.visibility = View.GONE
        // A null engine or a failed init ends here without a message.
        val engine = tts ?: return
        if (status != TextToSpeech.SUCCESS) return
        // The target code becomes the speech locale; an unsupported language or missing voice data
        // leads to the install flow instead of speaking.
        val result = engine.setLanguage(Locale(selectedTargetLanguageCode))
        if (result == TextToSpeech.LANG_NOT_SUPPORTED || result == TextToSpeech.LANG_MISSING_DATA) {
            Toast.makeText(requireContext(), getText(R.string.tts_not_supported), Toast.LENGTH_LONG).show()
            Utils.handleTTSLanguageInstallation(requireContext(), selectedTargetLanguageCode)
        } else {
            // The text is read again at init time because init is asynchronous; QUEUE_FLUSH drops
            // anything still queued.
            engine.speak(binding?.tvResultTarget?.text, TextToSpeech.QUEUE_FLUSH, null, "")
        }
    }

    /** Shows what the back-translation of the last translation reads. */
    fun showBackTranslationDialog(backTranslation: String) {
        showSimpleAlert(getString(R.string.title_back_translation), backTranslation)
    }

    /** The recognised-text sheet for the cropped image. */
    private fun showRecognisedText() {
        // With no image, or with the fragment no longer attached, nothing is shown.
        val uri = croppedImageUri ?: return
        if (!isAdded) return
        // The uri is handed over as a string through a static field, set before the sheet is
        // created.
        AllRecogTextFragment.uri = uri.toString()
        val sheet = AllRecogTextFragment()
        // Shown on the activity's fragment manager, so the sheet isn't tied to this fragment.
        sheet.show(requireActivity().supportFragmentManager, sheet.tag)
    }

    /** Crops the picked image with uCrop; its result goes to MainActivity (request 69). */
    private fun cropImage(source: Uri) {
        // A timestamped name in the cache directory gives each crop its own output file.
        val destination = Uri.fromFile(File(requireContext().cacheDir, "translate_crop_${System.currentTimeMillis()}.jpg"))
        // Launched by class name with uCrop's extra keys; because the activity starts it, the
        // result goes to MainActivity, not here.
        val intent = Intent().setClassName(requireContext(), "com.yalantis.ucrop.UCropActivity")
            .putExtra("com.yalantis.ucrop.InputUri", source)
            .putExtra("com.yalantis.ucrop.OutputUri", destination)
        try {
            requireActivity().startActivityForResult(intent, CROP_REQUEST)
        } catch (e: ActivityNotFoundException) {
            // No crop screen: the picked image is translated as it is.
            croppedImageUri = source
            showRecognisedText()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            SPEECH_REQUEST -> {
                // The recognizer has returned, so the listening UI stops whatever the result.
                stopListening()
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The candidate list, empty when missing, becomes one sentence through
                    // toSentence and is shown as the source before translation.
                    val sentence = (data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS) ?: arrayListOf()).toSentence()
                    binding?.tvResultSource?.text = sentence
                    // Only the target code is passed; the result comes back as TranslationSuccess.
                    viewModel.executeTranslation(sentence, selectedTargetLanguageCode)
                    FBAnalyticsHelper.logEventWithParam(requireActivity(), "translation_voice_from_language", "language_name", selectedSourceLanguageName)
                    FBAnalyticsHelper.logEventWithParam(requireActivity(), "translation_voice_to_language", "language_name", selectedTargetLanguageName)
                }
            }
            PICK_GALLERY_IMAGE_REQUEST, PICK_CAMERA_IMAGE_REQUEST -> {
                // Reset on any gallery or camera return, cancellations included.
                userNavigatedToGallery = false
                if (resultCode == Activity.RESULT_OK) {
                    // A gallery pick arrives in data, while a camera picture is read from fileUri.
                    val picked = if (requestCode == PICK_GALLERY_IMAGE_REQUEST) data?.data else fileUri
                    // A missing uri skips the crop.
                    picked?.let { cropImage(it) }
                }
            }
        }
    }

    /** The language sheet closed: on a pick, reload the saved pair. */
    override fun callbackMethod(action: String, languageMap: LanguageMap?) {
        // "dismiss" only hides the keyboard; any other action reloads the pair, which arrives as
        // SourceAndTargetLanguages.
        if (action == "dismiss") {
            hideKeyboard()
        } else {
            viewModel.getSourceAndTargetLanguages()
        }
    }
}
