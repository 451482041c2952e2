/*
 * Runs phone number verification with Firebase phone auth in a bottom sheet: it requests an SMS
 * code, collects the six-digit entry, signs in with the resulting credential and reports each
 * outcome to a host through string actions. The send button's label works as the flow's state: it
 * starts as send, becomes verify once onCodeSent runs, and becomes update-profile after a
 * successful sign-in, and the click handler branches on that text. mCallBack receives Firebase's
 * events and stores the verification id and resend token that verifyCode and the resend link rely
 * on. The caller sets the companion values before the sheet is shown.
 */
package com.syvodor.cabo.view.registration

import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.syvodor.cabo.BaseActivity
import com.syvodor.cabo.R
import com.syvodor.cabo.databinding.PhoneNumberBottomsheetLayoutBinding
import com.syvodor.cabo.utils.OnSingleClickListener
import com.syvodor.cabo.utils.customviews.otp.OTPListener
import com.syvodor.cabo.utils.hideKeyboard
import com.syvodor.cabo.utils.isNetworkAvailable
import com.syvodor.cabo.utils.showKeyboard
import com.syvodor.cabo.view.base.BaseViewModel
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseException
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class PhoneVerifyBottomSheet() : BottomSheetDialogFragment() {

    /**
     * Set to null in onDestroyView, so Firebase callbacks or delayed coroutines that arrive after
     * the view is gone reach no views through the safe calls.
     */
    private var binding: PhoneNumberBottomsheetLayoutBinding? = null
    private var mAuth: FirebaseAuth? = null
    private var baseActivity: BaseActivity? = null
    /**
     * Written only by onCodeSent and read when verifyCode builds a credential from a typed code.
     */
    private var verificationId: String? = null
    /**
     * Stays null until the first onCodeSent, and is passed with every resend request.
     */
    private var resendToken: PhoneAuthProvider.ForceResendingToken? = null
    /**
     * Holds a credential from instant verification that carries no SMS code; verifyCode uses it
     * once and then clears it.
     */
    private var autoCredential: PhoneAuthCredential? = null
    /**
     * Keeps the entered code only after the OTP view reports it complete, and is reset to empty on
     * any later interaction, so a half-edited entry never reaches verifyCode.
     */
    private var mOtp: String? = ""
    /**
     * Receives one of "closed_verification", "edit", "update_profile" or "verified", depending on
     * how the sheet ends or what the user picks.
     */
    var callback: VerifyBottomSheetInterface? = null

    interface VerifyBottomSheetInterface {
        fun callbackMethod(action: String)
    }

    /**
     * These values live in the companion object, so every instance shares them and they keep their
     * values after the sheet closes; each caller must set them before the sheet is shown.
     */
    companion object {
        var sendOTPnow: Boolean = false
        var phoneNumber: String = ""
        var isEmailRegistration: Boolean = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a BaseActivity host is kept; with any other host the error alert in verifyCode is
        // skipped.
        if(context is BaseActivity) {
            baseActivity = context as BaseActivity
        }
    }

    /**
     * Back presses and touches outside the sheet land here; the close button reports through its
     * own listener instead.
     */
    override fun onCancel(dialog: DialogInterface) {
        callback?.callbackMethod("closed_verification")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.phone_number_bottomsheet_layout,
            container,
            false,
            null
        )
        binding?.fragment = this
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboard(this)
        this.mAuth = FirebaseAuth.getInstance()
        var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null

        // The behavior is captured only once the dialog is shown, so until then the layout
        // listener below cannot expand the sheet.
        dialog?.setOnShowListener { dialog ->
            val behavior = (dialog as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            bottomSheetBehavior = BottomSheetBehavior.from(behavior)
        }
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            //r will be populated with the coordinates of your view that area still visible.
            view.getWindowVisibleDisplayFrame(r)
            // The difference between the root height and the visible frame is taken as the
            // keyboard's height; for example, a 2200 px root with 1400 px visible gives 800, which
            // is above 500, so the sheet expands and keyboardView is shown.
            val heightDiff: Int =view.rootView.height - (r.bottom - r.top)
            if (heightDiff > 500) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                binding?.keyboardView?.visibility = View.VISIBLE
            }
            else {
                binding?.keyboardView?.visibility = View.GONE

            }
        }
        binding?.otpTextView?.setOtpListener(object : OTPListener {
            override fun onInteractionListener() {
                mOtp = ""
            }

            override fun onOTPComplete(otp: String) {
                mOtp = otp
            }
        })

        binding?.textViewPhoneNumber?.text = phoneNumber

        binding?.buttonEdit?.setOnClickListener {
            callback?.callbackMethod("edit")
            this.dismiss()
        }

        binding?.buttonSendCode?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(){
                // Both a lost network and an empty phone number lead to the same no-network toast.
                if ((requireActivity().isNetworkAvailable(this@PhoneVerifyBottomSheet)) && (phoneNumber.count() > 0)) {
                    // Compares against localized resource strings, so the label set elsewhere in
                    // this class must match one of these resources exactly for its branch to run.
                    when (binding?.buttonSendCode?.text) {
                        getString(R.string.send_otp_string) -> {
                            binding?.progressbar?.visibility = View.VISIBLE

                            // Spaces are removed before sending, so "+1 555 0100" becomes
                            // "+15550100"; with a 60 second timeout, Firebase reports the result
                            // through mCallBack.
                            PhoneAuthProvider.getInstance(FirebaseAuth.getInstance(
                                FirebaseApp.getInstance()
                            )).verifyPhoneNumber(
                                phoneNumber.replace(" ","").trim(),
                                60L,
                                TimeUnit.SECONDS,
                                requireActivity(),
                                mCallBack
                            )
                        }
                        getString(R.string.title_update_profile) -> {
                            callback?.callbackMethod("update_profile")
                            this@PhoneVerifyBottomSheet.dismiss()
                        }
                        getString(R.string.verify_string) -> {

                            // When fewer than six digits have been completed, the click does
                            // nothing and the progress bar stays hidden.
                            if (mOtp?.length == 6) {
                                binding?.progressbar?.visibility = View.VISIBLE
                                verifyCode(mOtp!!)
                            }
                        }
                        else -> {
                            dismiss()
                        }
                    }
                }
                else {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.no_network_sign_in),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        })

        binding?.resendOtpTextView?.setOnClickListener(object : OnSingleClickListener() {

            override fun onSingleClick(){
            // Sends the stored resendToken along with the request, so the code is requested again
            // for the same number.
            if (requireContext().isNetworkAvailable(this@PhoneVerifyBottomSheet)) {
                binding?.progressbar?.visibility = View.VISIBLE

                PhoneAuthProvider.getInstance(FirebaseAuth.getInstance(
                    FirebaseApp.getInstance()
                )).verifyPhoneNumber(
                    phoneNumber.replace(" ","").trim(),
                    60L,
                    TimeUnit.SECONDS,
                    requireActivity(),
                    mCallBack,
                    resendToken
                )

                // The progress bar is hidden after two seconds whatever the outcome; onCodeSent
                // and onVerificationFailed also hide it when they run.
                lifecycleScope.launch {
                    delay(2000L)
                    binding?.progressbar?.visibility = View.GONE
                }

            } else {
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.no_network_sign_in),
                    Toast.LENGTH_LONG
                ).show()
            }
        }})

        binding?.closeButton?.setOnClickListener {
            // After a successful verification the label reads update-profile, so closing then
            // reports "update_profile" rather than a cancelled verification.
            if (binding?.buttonSendCode?.text == getString(R.string.title_update_profile)) {
                callback?.callbackMethod("update_profile")
                this@PhoneVerifyBottomSheet.dismiss()
            } else {
                callback?.callbackMethod("closed_verification")
                this@PhoneVerifyBottomSheet.dismiss()
            }
        }

        // callOnClick runs the send button's listener, so the label-based branch decides what
        // happens, exactly as with a real tap.
        if (sendOTPnow) {
            binding?.buttonSendCode?.callOnClick()
        }
    }

    private val mCallBack: PhoneAuthProvider.OnVerificationStateChangedCallbacks =
        object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            // Called when Firebase completes verification without the user typing the code.
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                // smsCode can be null when verification completes without an SMS. In that case
                // the completed credential itself is used for sign-in.
                val code = credential.smsCode
                if (code != null) {
                    verifyCode(code)
                } else {
                    autoCredential = credential
                    verifyCode("")
                }
            }
            override fun onVerificationFailed(exception: FirebaseException) {
                // requireActivity throws once the fragment is detached, so the toast is only shown
                // while it is attached.
                if (this@PhoneVerifyBottomSheet.isAdded) {
                    Toast.makeText(
                        requireActivity(),
                        "Could not verify the phone number",
                        Toast.LENGTH_LONG
                    ).show()
                }
                binding?.progressbar?.visibility = View.GONE
            }

            override fun onCodeSent(
                verificationID: String,
                forceResendingToken: PhoneAuthProvider.ForceResendingToken
            ) {
                // Both values are kept for later: the id for building a credential in verifyCode
                // and the token for the resend link.
                verificationId = verificationID
                resendToken = forceResendingToken
                // Switches the sheet to code entry; setting the label to verify means the next
                // send-button click goes to verifyCode.
                binding?.txtPhVerificationTitle?.text = getString(R.string.phone_nr_2fa)
                binding?.otpDescription?.text = getString(R.string.phone_nr_2fa_text) + phoneNumber
                binding?.textViewPhoneNumber?.visibility = View.GONE
                binding?.buttonEdit?.visibility = View.GONE
                binding?.secDescription?.visibility = View.GONE
                binding?.otpLinear?.visibility = View.VISIBLE
                binding?.resendOtpTextView?.visibility = View.VISIBLE
                binding?.verifiedImageView?.visibility = View.GONE
                binding?.buttonSendCode?.text = getString(R.string.verify_string)
                binding?.otpTextView?.clearFocus()
                // Waits one second before focusing the OTP view and opening the keyboard; the
                // coroutine is bound to the fragment's lifecycle, and the safe calls do nothing if
                // the view is gone.
                lifecycleScope.launch {
                    delay(1000L)
                    binding?.otpTextView?.requestFocus()
                    showKeyboard(this@PhoneVerifyBottomSheet)
                }
                binding?.progressbar?.visibility = View.GONE
            }
        }

    /**
     * Builds a credential from either the held auto credential or verificationId plus the code,
     * signs in with it, and on completion switches the UI to the success or the error state.
     */
    private fun verifyCode(code: String) {
        // verificationId is only set by onCodeSent. Without a held auto credential, this line
        // needs it to be non-null.
        val credential = autoCredential ?: PhoneAuthProvider.getCredential(verificationId!!, code)
        // Cleared right away so that a later manual verify builds its credential from the typed
        // code and not from an old automatic one.
        autoCredential = null
        this.mAuth?.signInWithCredential(credential)?.addOnCompleteListener(object : OnCompleteListener<AuthResult?> {
            override fun onComplete(task: Task<AuthResult?>) {
                hideKeyboard(this@PhoneVerifyBottomSheet)
                if (task.isSuccessful) {
                    hideKeyboard(this@PhoneVerifyBottomSheet)
                    // When the sheet was opened with sendOTPnow set, the success screen is skipped
                    // and only "verified" is reported.
                    if (!sendOTPnow) {
                        if (isEmailRegistration) {
                            // For email registration the phone sign-in session is ended as soon as
                            // the number is confirmed.
                            FirebaseAuth.getInstance().signOut()
                        }
                        binding?.verifiedImageView?.visibility = View.VISIBLE
                        binding?.txtPhVerificationTitle?.text = getString(R.string.phone_nr_done)
                        binding?.otpDescription?.text =
                            getString(R.string.phone_nr_done_text)
                        binding?.buttonEdit?.visibility = View.GONE
                        binding?.secDescription?.visibility = View.GONE
                        binding?.otpLinear?.visibility = View.GONE
                        binding?.buttonEdit?.visibility = View.INVISIBLE
                        binding?.resendOtpTextView?.visibility = View.GONE
                        // From here on, both the send button and the close button report
                        // "update_profile".
                        binding?.buttonSendCode?.text = getString(R.string.title_update_profile)
                    }
                    callback?.callbackMethod("verified")
                    binding?.progressbar?.visibility = View.GONE
                } // end of if (task.isSuccessful)
                else {
                    // On failure, the user sees the Firebase exception message in a toast, and the
                    // host activity also receives an error that carries the same message.
                    if (this@PhoneVerifyBottomSheet.isAdded) {
                        Toast.makeText(
                            requireActivity(),
                            task.exception?.message ?: "",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                     baseActivity?.showUnknownErrorAlert(
                        BaseViewModel.UnknownErrorCabo("unknown error while authenticating via otp" + task.exception!!.message),
                        false
                    )
                    binding?.progressbar?.visibility = View.GONE
                }
            } // end of func onComplete
        })
    } // end of verifyCode
}
