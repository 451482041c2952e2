/*
 * Inflates a dialog layout and exposes its language label, flag image and confirm button so
 * callers can fill them and attach handlers; the inherited builder carries the inflated view.
 */
package com.syvodor.cabo.view.base

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.syvodor.cabo.R
import com.syvodor.cabo.utils.customviews.BaseDialogHelper
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputLayout

class LanguageBaseDialog(
    context: Context
) : BaseDialogHelper() {
    /**
     * Inflated with no parent, so the root's layout_ attributes are ignored; the builder
     * initializer below forces this during construction.
     */
    val dialogView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.custom_dialog_logout, null)

    }

    private val languageConstraintLayout: ConstraintLayout by lazy {
        dialogView.findViewById(R.id.cardView)
    }

    private val languageEt: TextInputLayout by lazy {
        dialogView.findViewById(R.id.emailTextField)
    }

    val languageTextView : TextView by lazy {
        dialogView.findViewById(R.id.tv_language)
    }

    val buttonYes: AppCompatButton by lazy {
        dialogView.findViewById(R.id.btnYes)
    }

    val flagImage : ImageView by lazy {
        dialogView.findViewById(R.id.imgCountryFlag)
    }

    private val closeIcon: FloatingActionButton by lazy {
        dialogView.findViewById(R.id.emailCloseImage)
    }


    /**
     * Must stay declared after dialogView, since this initializer reads it during construction and
     * a delegate declared later would not exist yet.
     */
    override val builder: AlertDialog.Builder =
        AlertDialog.Builder(context).setView(dialogView)

}
