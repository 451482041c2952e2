/*
 * Callback that takes a permission result: when the network is available and permission is
 * granted, it hides the keyboard and asks the view model to translate the shared message into the
 * selected target language.
 */
package com.syvodor.cabo.view.home.friendlist

import com.syvodor.cabo.R
import com.syvodor.cabo.utils.hideKeyboard
import com.syvodor.cabo.utils.isNetworkAvailable

class TranslateOnNetworkCheck(private val fragment: SendChatFragment, private val mShareTextMessage:String?) : (Boolean)-> Unit {

    override fun invoke(isPermissionGranted: Boolean) {
        if (fragment.requireActivity().isNetworkAvailable(fragment) && isPermissionGranted) {
            hideKeyboard(fragment)
            val selectedTargetLanguageCode = fragment.selectedTargetLanguageCode
            fragment.viewModel.executeTranslation(mShareTextMessage ?: "", selectedTargetLanguageCode)
        } else {
            // Any other case, including denied permission, shows the network error alert.
            val title = fragment.getString(R.string.label_network_error)
            val message = fragment.getString(R.string.msg_network_error)
            fragment.showSimpleAlert(title, message)
        }
    }
}
