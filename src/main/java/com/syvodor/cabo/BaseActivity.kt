/*
 * Gives activities shared UI helpers for a progress layout found by view id, alert dialogs, toasts
 * and unknown errors. The unknown-error path hides the progress bar, may show a simple alert, and
 * then sends a device and error description to the backend through translationRepository.logError
 * on an IO coroutine. translationRepository must be injected before that report runs, because
 * reading the lateinit property before then throws. The view ids passed to the progress helpers
 * must exist in the current layout, or setting visibility fails.
 */
package com.syvodor.cabo

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.syvodor.cabo.data.entities.register_user.GenerateUserCodeResponse
import com.syvodor.cabo.data.remote.network.GenericError
import com.syvodor.cabo.data.remote.network.NetworkResponse
import com.syvodor.cabo.data.repository.TranslationRepository
import com.syvodor.cabo.view.base.BaseViewModel

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseActivity: AppCompatActivity() {
    @Inject
    lateinit var translationRepository: TranslationRepository
    var toast: Toast? = null
    fun hideLoadingProgress(id: Int){
       val progressBar = findViewById<View>(id)
        progressBar.visibility = View.GONE
    }

    fun showLoadingProgress(id: Int, message: String) {
        val progressLayout = findViewById<View>(id)
        // The message text view is optional, so a layout without it still shows but keeps its old
        // text.
        progressLayout.findViewById<TextView?>(R.id.textView2)?.text = message
        progressLayout.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


   fun showAlert(title:String,message:String,positiveBtnText:String,positiveBtnListener: DialogInterface.OnClickListener,  negativeBtnText:String,negativeBtnListener: DialogInterface.OnClickListener?){
       val builder: AlertDialog.Builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
    // Not cancelable, so the dialog closes only through one of its buttons.
    builder.setCancelable(false)
       builder.setTitle(title)
            .setMessage(message)
           // Add the buttons
       builder.setPositiveButton(positiveBtnText, positiveBtnListener)
       // The positive button is always added, but an empty negative text leaves the dialog with a
       // single button.
       if (negativeBtnText.isNotEmpty()) {
           builder.setNegativeButton(negativeBtnText,negativeBtnListener)
       }
       // Create the AlertDialog
       val dialog: Dialog = builder.create()
       dialog.show()
   }
    fun showSimpleAlert(title:String?,message: String?) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        // Cancelable, so back or a tap outside also closes the dialog.
        builder.setCancelable(true)
        builder.setTitle(title)
            .setMessage(message)
            // Add the buttons
        builder.setPositiveButton(
            getString(R.string.ok),
            DialogInterface.OnClickListener { dialog, id ->
                // User clicked OK button
                dialog?.dismiss()
            })
        // Create the AlertDialog
        val dialog: Dialog = builder.create()
        dialog.show()
    }

    fun showToast(message: String) {
        // An empty message shows nothing.
        if (message.isNotEmpty()) {
            val toast = Toast.makeText(this, message, Toast.LENGTH_LONG)
            toast.show()
        }
    }

    fun showUnknownErrorAlert(unknownErrorCabo: BaseViewModel.UnknownErrorCabo, showError:Boolean) {
        // A failure while hiding the progress bar or showing the alert is only printed, and the
        // error report below still runs.
        try {
           hideLoadingProgress(R.id.progressBar)
            if (showError) showSimpleAlert(getString(R.string.label_unknown_error), getString(R.string.msg_unknown_error))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Report the error to the backend in the background
        CoroutineScope(Dispatchers.IO).launch {
            // A null message or code becomes an empty string, so the description still builds.
            val description: String = unknownErrorCabo.errorMessage?: ""
            val code: String = unknownErrorCabo.errorCode?: ""
            val manufacturer = Build.MANUFACTURER
            var model = Build.MODEL
            // The manufacturer is prefixed only when the model does not already start with it,
            // ignoring case. For example, "Acme" with "X1" gives "Acme X1", while "acme x1" is
            // kept and then capitalized to "Acme x1".
            if (!model.startsWith(manufacturer, true)) {
                model = "$manufacturer $model"
            }
            // capitalize the first letter of string only
            model = model.replaceFirstChar { if (it.isLowerCase()) it.titlecase(
                Locale.ROOT
            ) else it.toString() }
            var platform = "Platform: Android"
            platform = "$platform DeviceType: $model"
            platform = "$platform version: 6.6.5"
            val formatDescription = "$platform ErrorCode: $code"
            // For example, code "42" and message "boom" give "Platform: Android DeviceType: Acme
            // X1 version: 6.6.5 ErrorCode: 42 Message boom".
            val errorDescription = "$formatDescription Message $description"
            val email = unknownErrorCabo.email ?: ""
        val response = translationRepository.logError(errorDescription, email)
                 // The outcome is only printed. A network error prints nothing.
                 when (response) {
                     is NetworkResponse.NetworkError -> {
                     }
                     is NetworkResponse.ApiError ->{
                     println("Cabo Log Screenname Failed - Code "+(response?.body as GenericError)?.code)
                     }

                     is NetworkResponse.Success -> {
                         println("Cabo Log Error Success - Code "+(response?.body as GenerateUserCodeResponse)?.code)
                         (response?.body as GenerateUserCodeResponse)?.code?.toInt()
                        } else -> {
                     }
                 }
        }
    }
}
