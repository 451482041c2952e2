/*
 * Fragment extension that asks the input method to show the keyboard, plus a plain function form
 * for Java callers.
 */
package com.syvodor.cabo.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/** Shows the soft keyboard for the view that has the focus in this fragment (its root otherwise). */
fun Fragment.showKeyboard() {
    val target: View = activity?.currentFocus ?: view ?: return
    val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT)
}

/** The same, called as showKeyboard(fragment). */
@JvmName("showKeyboardOf")
fun showKeyboard(fragment: Fragment) = fragment.showKeyboard()
