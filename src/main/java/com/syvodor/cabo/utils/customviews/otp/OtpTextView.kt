/*
 * Wraps a single numeric, centred, single-line edit text whose length filter stops input at six
 * characters. A TextWatcher on it reports every change to the listener, and also reports the text
 * whenever its length reaches six. Focus requests and clears go straight to the inner edit text,
 * so focusing this view puts the caret in the field.
 */
package com.syvodor.cabo.utils.customviews.otp

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText

/**
 * Entry of a one-time code of a fixed number of digits (6). Every edit reports
 * onInteractionListener; a complete code is reported through onOTPComplete.
 */
class OtpTextView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val length = 6
    val editText: AppCompatEditText = AppCompatEditText(context)
    private var otpListener: OTPListener? = null

    init {
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        // The filter also cuts longer text set through otp down to six characters.
        editText.filters = arrayOf(InputFilter.LengthFilter(length))
        editText.gravity = Gravity.CENTER
        editText.isSingleLine = true
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The listener is read at each change, so edits made before setOtpListener, or
                // with a null listener, report nothing.
                otpListener?.onInteractionListener()
                val code = s?.toString() ?: ""
                // This fires every time the length becomes six, including through the otp setter.
                // Deleting one digit and typing it again reports the code a second time.
                if (code.length == length) otpListener?.onOTPComplete(code)
            }
        })
    }

    fun setOtpListener(listener: OTPListener?) {
        otpListener = listener
    }

    var otp: String
        get() = editText.text?.toString() ?: ""
        set(value) = editText.setText(value)

    /**
     * Returns the edit text's result, so the call fails when the inner field cannot take focus.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean =
        editText.requestFocus(direction, previouslyFocusedRect)

    override fun clearFocus() {
        editText.clearFocus()
    }
}
