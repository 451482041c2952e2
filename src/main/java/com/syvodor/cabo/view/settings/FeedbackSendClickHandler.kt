/*
 * Runs with a confirmation flag to send the feedback mail. Checks run in order: connection and
 * confirmation, a picked category, a non-empty message, then a known sender address. The first
 * check that fails shows its toast and stops. When all pass, the progress circle shows and
 * MaildroidX sends over SMTP, with the English category in the subject and the message plus the
 * sender's address in the body. Success clears the form and leaves the screen, while failure only
 * hides the progress and shows a generic error.
 */
package com.syvodor.cabo.view.settings

import co.nedim.maildroidx.MaildroidX
import co.nedim.maildroidx.MaildroidXType

import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.utils.isNetworkAvailable

import com.syvodor.cabo.R

class FeedbackSendClickHandler(private val fragment: FeedbackFragment) : (Boolean) -> Unit {
    override fun invoke(isConfirmed: Boolean) {
        // Needs both a connection and a confirmed call; otherwise the network-error toast is
        // shown.
        if(isNetworkAvailable(fragment.requireContext(), fragment) && isConfirmed) {
            fragment.run {
                if(selectedCategory.isNotEmpty()) {
                    if(!binding?.etMessage?.text.isNullOrEmpty()) {
                        // Progress starts before the address check, so the null branch below must
                        // hide it again.
                        showLoadingProgress(R.id.progressCircular)
                        // Address of the account loaded by loadLoggedUser in onViewCreated; it is
                        // null when none is available.
                        val to = viewModel.loggedUserData.emailAddress
                        if(to != null) {
                            // The mail goes from and to one fixed mailbox, and the user's address
                            // appears only in the body text.
                            val b = MaildroidX.Builder()
                                .smtp("smtp.mail.example")
                                .smtpUsername("noreply@mail.example")
                                .smtpPassword("YOUR_SMTP_PASSWORD")
                                .port("587")
                                .type(MaildroidXType.PLAIN)
                                .isStartTLSEnabled(true)
                                .to("noreply@mail.example")
                                .from("noreply@mail.example")
                                .subject("Cabo Feedback Android: $selectedCategory")
                                .body("${binding?.etMessage?.text}\n\nFeedback sent from: $to")
                                .onCompleteCallback(object : MaildroidX.onCompleteCallback {
                                    override val timeout: Long = 20000

                                    // Resets the message, the category and its label to the prompt
                                    // before leaving, so the form starts empty next time.
                                    override fun onSuccess() {
                                        FBAnalyticsHelper.logEvent(requireActivity(), "feedback_send_click")
                                        hideLoadingProgress(R.id.progressCircular)
                                        val success = getString(R.string.feedback_success)
                                        showToast(success)
                                        binding?.etMessage?.text?.clear()
                                        selectedCategory = ""
                                        binding?.tvSelectedCategory?.text = getString(R.string.select_a_category)
                                        popBackStack()
                                    }

                                    // The form is kept so the user can send again, and
                                    // errorMessage is not shown.
                                    override fun onFail(errorMessage: String) {
                                        hideLoadingProgress(R.id.progressCircular)
                                        val unknownError = getString(R.string.msg_unknown_error)
                                        showToast(unknownError)
                                    }
                                })
                            // Starts the send; the outcome comes back only through the callback
                            // above.
                            b.mail()
                        } else {
                            hideLoadingProgress(R.id.progressCircular)
                            showToast(getString(R.string.msg_unknown_error))
                        }
                    } else {
                        val writeText = getString(R.string.feedback_type)
                        showToast(writeText)
                    }
                } else {
                    val selectOne = getString(R.string.feedback_error)
                    showToast(selectOne)
                }
            }
        } else {
            val internet = fragment.getString(R.string.msg_network_error)
            fragment.showToast(internet)
        }
    }
}
