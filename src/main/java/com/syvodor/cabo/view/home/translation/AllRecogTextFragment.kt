/*
 * Runs four ML Kit text recognizers (Latin default, Devanagari, Japanese and Korean) over one
 * image, whose URI is read from the companion's shared string, and shows each non-empty result in
 * its own row. Each row is labelled with the language that ML Kit language identification detects
 * for it. Every row keeps its text and language code in a paired field (text1/lang1 through
 * text4/lang4). checkIfLangSame compares rows 2–4 against row 1 and hides any that match. Tapping
 * a row's text or label calls handleClick with the row number, which passes that pair to the
 * translation screen and closes the sheet. The recognition and identification tasks complete
 * asynchronously and independently, so their callbacks can arrive in any order.
 */
package com.syvodor.cabo.view.home.translation

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.syvodor.cabo.R
import com.syvodor.cabo.databinding.AllRecogonisationsImageBinding
import com.syvodor.cabo.data.entities.LanguageMap
import com.syvodor.cabo.utils.Utils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.devanagari.DevanagariTextRecognizerOptions
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions
import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

class AllRecogTextFragment : BottomSheetDialogFragment() {



    /**
     * The URI string is shared by every instance of this sheet and must be set before the view is
     * created. While it is empty, onViewCreated starts no recognition, and all rows keep their
     * layout-defined state.
     */
    companion object{ var uri : String = "" }


    /**
     * Set in onCreateView and cleared in onDestroyView. Every access goes through ?., so a
     * recognition or identification callback that arrives after the view is gone does nothing.
     */
    var binding: AllRecogonisationsImageBinding? = null
    /**
     * Each row's recognized text, later sent by handleClick as the text to translate. The fields
     * stay empty until that row's recognizer returns text.
     */
    var text1 : String = ""
    var text2 : String = ""
    var text3 : String = ""
    var text4 : String = ""
    /**
     * The defaults are deliberately distinct placeholders, so checkIfLangSame hides nothing before
     * identification finishes. For example, lang1 "1" never equals lang2 "2". Each value is
     * replaced by a real code only when identification returns something other than "und".
     */
    var lang1 : String = "1"
    var lang2 : String = "2"
    var lang3 : String = "3"
    var lang4 : String = "4"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before the dialog is built, so the custom bottom-sheet theme applies
        // to it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated with attachToRoot false because the dialog attaches the returned
        // root itself. setFragment exposes this fragment to the layout's binding expressions.
        binding = DataBindingUtil.inflate(inflater, R.layout.all_recogonisations_image, container, false)
        binding?.setFragment(this)
        return binding?.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy and turns any late callback
        // into a no-op.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        if(uri.length>0){
            val imageUri : Uri = Uri.parse(uri)
            // The same InputImage is handed to all four recognizers, so the file is read once per
            // view creation.
            val inputImage : InputImage  = InputImage.fromFilePath(requireContext(), imageUri)


            // The Latin recognizer fills row 1. Row 1 is also the reference language that
            // checkIfLangSame compares the other rows against.
            val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
            val result = recognizer.process(inputImage)
                .addOnSuccessListener { visionText ->
                    // Task completed successfully
                    text1 = visionText.text
                    // text1 is assigned before this check, so an empty result leaves text1 as "".
                    // Rows 2–4 assign their text only inside their checks.
                    if(text1.length>0) {
                        binding?.tvRecogText1?.visibility = VISIBLE
                        binding?.divider1?.visibility = VISIBLE
                        binding?.tvLang1?.visibility = VISIBLE
                        binding?.tvRecogText1?.text = "${visionText.text}"

                        // identifyLanguage returns "und" when no language can be determined. That
                        // case hides the row, even though text was recognized.
                        val languageIdentifier = LanguageIdentification.getClient()
                        languageIdentifier.identifyLanguage(visionText.text)
                            .addOnSuccessListener { languageCode ->
                                if (languageCode == "und") {
                                    binding?.tvRecogText1?.visibility = GONE
                                    binding?.tvLang1?.visibility = GONE
                                    binding?.divider1?.visibility = GONE

                                } else {

                                    // Once row 1 has a real code, checkIfLangSame runs again,
                                    // because rows 2–4 may already hold codes that now match it.
                                    lang1 = languageCode
                                    val lmap: LanguageMap? =
                                        activity?.let { Utils.getLanguageMapWithCode(it, languageCode) }
                                    binding?.tvLang1?.text = lmap?.displayName
                                    checkIfLangSame()
                                }
                            }
                            .addOnFailureListener {
                                    e -> "error : ${e.localizedMessage}"
                            }

                    }else{
                        binding?.tvRecogText1?.visibility = GONE
                        binding?.tvLang1?.visibility = GONE
                        binding?.divider1?.visibility = GONE
                    }
                    // This call runs as soon as row 1's recognition succeeds. Identification is
                    // still pending at this point, so lang1 may still be the placeholder "1" and
                    // nothing is hidden yet.
                    checkIfLangSame()
                }
                .addOnFailureListener { e ->
                    // Task failed with an exception
                    binding?.tvRecogText1?.visibility = GONE
                    binding?.tvLang1?.visibility = GONE
                    binding?.divider1?.visibility = GONE
                }


            // Click listeners are attached right away, before any results arrive. Both the text
            // and the language label route to the same row number.
            binding?.tvRecogText1?.setOnClickListener{
                handleClick(1)
            }

            binding?.tvLang1?.setOnClickListener{
                handleClick(1)

            }


            // The Devanagari recognizer fills row 2. Row 2 is hidden if recognition fails, the
            // text is empty, identification fails or returns "und", or its language matches row 1.
            val recognizer2 = TextRecognition.getClient(DevanagariTextRecognizerOptions.Builder().build())
            val result2 = recognizer2.process(inputImage)
                .addOnSuccessListener { visionText ->
                    // Task completed successfully
                    if(visionText.text.length>0) {
                        text2 = visionText.text
                        binding?.tvRecogText2?.visibility = VISIBLE
                        binding?.divider2?.visibility = VISIBLE
                        binding?.tvLang2?.visibility = VISIBLE
                        binding?.tvRecogText2?.text = "${visionText.text}"

                        val languageIdentifier = LanguageIdentification.getClient()
                        languageIdentifier.identifyLanguage(visionText.text)
                            .addOnSuccessListener { languageCode ->
                                if (languageCode == "und") {
                                    binding?.tvRecogText2?.visibility = GONE
                                    binding?.divider2?.visibility = GONE
                                    binding?.tvLang2?.visibility = GONE
                                } else {
                                    lang2 = languageCode
                                    val lmap: LanguageMap?  =  activity?.let { Utils.getLanguageMapWithCode(it, languageCode) }

                                    binding?.tvLang2?.text = lmap?.displayName
                                }
                                // checkIfLangSame runs after every identification result for this
                                // row, including "und". If row 1 already resolved to the same
                                // code, row 2 is hidden.
                                checkIfLangSame()
                            }
                            .addOnFailureListener {
                                    e ->"error : ${e.localizedMessage}"
                                binding?.tvRecogText2?.visibility = GONE
                                binding?.divider2?.visibility = GONE
                                binding?.tvLang2?.visibility = GONE
                            }


                    }else{
                        binding?.tvRecogText2?.visibility = GONE
                        binding?.divider2?.visibility = GONE
                        binding?.tvLang2?.visibility = GONE
                    }

                }
                .addOnFailureListener { e ->
                    e.localizedMessage
                    binding?.tvRecogText2?.visibility = GONE
                    binding?.divider2?.visibility = GONE
                    binding?.tvLang2?.visibility = GONE
                }

            binding?.tvRecogText2?.setOnClickListener{
                handleClick(2)

            }

            binding?.tvLang2?.setOnClickListener{
                handleClick(2)

            }




            // The Japanese recognizer fills row 3, with the same show-and-hide rules as row 2.
            val recognizer3 = TextRecognition.getClient(JapaneseTextRecognizerOptions.Builder().build())
            val result3 = recognizer3.process(inputImage)
                .addOnSuccessListener { visionText ->
                    // Task completed successfully
                     if(visionText.text.length>0){
                         text3 = "${visionText.text}"
                         binding?.tvRecogText3?.visibility = VISIBLE
                         binding?.tvLang3?.visibility = VISIBLE
                         binding?.divider3?.visibility = VISIBLE
                         binding?.tvRecogText3?.text = "${visionText.text}"

                         val languageIdentifier = LanguageIdentification.getClient()
                         languageIdentifier.identifyLanguage(visionText.text)
                             .addOnSuccessListener { languageCode ->
                                 if (languageCode == "und") {
                                     binding?.tvRecogText3?.visibility = GONE
                                     binding?.tvLang3?.visibility = GONE
                                     binding?.divider3?.visibility = GONE
                                 } else {
                                    lang3 = languageCode
                                    val lmap: LanguageMap? = activity?.let { Utils.getLanguageMapWithCode(it, languageCode) }
                                    binding?.tvLang3?.text = lmap?.displayName
                                 }
                                 // Running the comparison here covers the case where row 1's
                                 // language resolved before row 3's.
                                 checkIfLangSame()

                             }
                             .addOnFailureListener {
                                     e ->"error : ${e.localizedMessage}"
                                 binding?.tvRecogText3?.visibility = GONE
                                 binding?.tvLang3?.visibility = GONE
                                 binding?.divider3?.visibility = GONE
                             }

                     }else{
                         binding?.tvRecogText3?.visibility = GONE
                         binding?.tvLang3?.visibility = GONE
                         binding?.divider3?.visibility = GONE
                     }



                }
                .addOnFailureListener { e ->
                    binding?.tvRecogText3?.visibility = GONE
                    binding?.tvLang3?.visibility = GONE
                    binding?.divider3?.visibility = GONE
                    e.localizedMessage
                }


            binding?.tvRecogText3?.setOnClickListener{
                handleClick(3)

            }

            binding?.tvLang3?.setOnClickListener{
                handleClick(3)

            }



            // The Korean recognizer fills row 4, with the same show-and-hide rules as rows 2 and
            // 3.
            val recognizer4 = TextRecognition.getClient(KoreanTextRecognizerOptions.Builder().build())
            val result4 = recognizer4.process(inputImage)
                .addOnSuccessListener { visionText ->
                    // Task completed successfully
                    if(visionText.text.length>0){
                        text4 = "${visionText.text}"

                        binding?.tvRecogText4?.visibility = VISIBLE
                        binding?.divider4?.visibility = VISIBLE
                        binding?.tvLang4?.visibility = VISIBLE
                        binding?.tvRecogText4?.text = "${visionText.text}"

                        val languageIdentifier = LanguageIdentification.getClient()
                        languageIdentifier.identifyLanguage(visionText.text)
                            .addOnSuccessListener { languageCode ->
                                if (languageCode == "und") {
                                    binding?.tvRecogText4?.visibility = GONE
                                    binding?.tvLang4?.visibility = GONE
                                    binding?.divider4?.visibility = GONE
                                } else {
                                     lang4 = languageCode
                                    val lmap: LanguageMap? = activity?.let { Utils.getLanguageMapWithCode(it, languageCode) }
                                    binding?.tvLang4?.text = lmap?.displayName
                                }
                                // Row 4 is compared with row 1 again here, because the
                                // identification tasks can finish in any order.
                                checkIfLangSame()
                            }
                            .addOnFailureListener {
                                    e ->"error : ${e.localizedMessage}"
                                binding?.tvRecogText4?.visibility = GONE
                                binding?.tvLang4?.visibility = GONE
                                binding?.divider4?.visibility = GONE
                            }

                    }else{
                        binding?.tvRecogText4?.visibility = GONE
                        binding?.tvLang4?.visibility = GONE
                        binding?.divider4?.visibility = GONE
                    }

                }
                .addOnFailureListener { e ->
                    "errror : ${e.localizedMessage}"
                    binding?.tvRecogText4?.visibility = GONE
                    binding?.tvLang4?.visibility = GONE
                    binding?.divider4?.visibility = GONE
                }




            binding?.tvRecogText4?.setOnClickListener{
                handleClick(4)

            }
            binding?.tvLang4?.setOnClickListener{
                handleClick(4)

            }

        }


    }

    /**
     * handleClick maps a row number from 1 to 4 onto its text and language fields. Any other
     * number leaves both as "", which are still sent. The bundle keys "textToTranslate" and
     * "textLocale" are what the destination screen receives.
     */
    fun handleClick(language: Int) {
        var t = "";var l = ""
        if(language == 1){
            t = text1;l = lang1
        }
        if(language == 2){
            t = text2;l = lang2
        }
        if(language == 3){
            t = text3;l = lang3
        }
        if(language == 4){
            t = text4;l = lang4
        }
        val bundle = bundleOf("textToTranslate" to t, "textLocale" to l)
        // Navigation goes through the fragment hosted in main_nav_host rather than through this
        // sheet. A dialog fragment does not sit inside that host's view tree, so the host view is
        // used to locate the nav controller.
        val fragment: Fragment? =
            requireActivity().supportFragmentManager.findFragmentById(R.id.main_nav_host)
        // If no fragment is found, controller is null and navigate is skipped, but dismiss still
        // closes the sheet. requireView throws if the host fragment has no view.
        val controller =
            fragment?.requireView()?.let { Navigation.findNavController(it) }
        controller?.navigate(R.id.action_loggedinFragment_to_translateTextFragment, bundle)
        // dismiss runs after navigate, so the sheet closes whether or not navigation happened.
        dismiss()
    }

    /**
     * checkIfLangSame only hides rows and never shows them again, and it only compares each row
     * with row 1, not rows 2–4 with each other. For example, with lang1 "en", lang2 "hi" and lang3
     * "en", row 3 is hidden and row 2 stays visible. Rows whose codes are still placeholders never
     * match row 1.
     */
    fun checkIfLangSame() {
        if(lang1 == lang2){
                binding?.tvRecogText2?.visibility = GONE
                binding?.tvLang2?.visibility = GONE
                binding?.divider2?.visibility = GONE
        }
        if(lang1 == lang3){
                binding?.tvRecogText3?.visibility = GONE
                binding?.tvLang3?.visibility = GONE
                binding?.divider3?.visibility = GONE
        }

        if(lang1 == lang4){
                binding?.tvRecogText4?.visibility = GONE
                binding?.tvLang4?.visibility = GONE
                binding?.divider4?.visibility = GONE
        }
    }


}
