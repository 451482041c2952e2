/*
 * Dispatches a click on classId. A value of 0 treats target as an optional no-argument callback
 * and invokes it. Any other value treats target as a TranslationFragment and passes its selected
 * source and target language codes and names to checkVoiceTranslationRequest on that fragment's
 * view model.
 */
package com.syvodor.cabo.view.home.chat.group

import android.view.View
import com.syvodor.cabo.view.home.translation.TranslationFragment
import com.syvodor.cabo.view.home.translation.checkVoiceTranslationRequest

class ClickDispatchListener(
    val target: Any?,
    val classId: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (classId) {
            // A null target makes the click do nothing, because the safe call skips invoke.
            0 -> {   // runs the given callback
                (target as (() -> Unit)?)?.invoke()
            }

            else -> {   // requests a voice translation for the selected languages
                // A nonzero classId with any other kind of target fails here with a
                // ClassCastException.
                val fragment = target as TranslationFragment
                val viewModel = fragment.viewModel
                val selectedSourceLanguageCode = fragment.selectedSourceLanguageCode
                val selectedSourceLanguageName = fragment.selectedSourceLanguageName
                val selectedTargetLanguageCode = fragment.selectedTargetLanguageCode
                val selectedTargetLanguageName = fragment.selectedTargetLanguageName
                viewModel.checkVoiceTranslationRequest(
                    selectedSourceLanguageCode,
                    selectedSourceLanguageName,
                    selectedTargetLanguageCode,
                    selectedTargetLanguageName
                )
            }
        }
    }
}
