/*
 * Small extensions for screens: hiding the keyboard, checking the network, detecting the Google
 * speech engine, and picking the recognized sentence. Both hideKeyboard extensions find a window
 * token and hand it to one private helper. The top-level functions with @JvmName let Java call the
 * extensions as ordinary static methods.
 */
package com.syvodor.cabo.utils

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/** Hides the soft keyboard shown for this fragment's views. */
fun Fragment.hideKeyboard() {
    // The token of the fragment's root view comes first. A fragment without a view falls back to
    // its activity's focused view, and with neither there is no window to hide the keyboard from.
    val token = view?.rootView?.windowToken ?: activity?.currentFocus?.windowToken ?: return
    hideKeyboard(requireContext(), token)
}

/** The same, called as hideKeyboard(fragment). */
@JvmName("hideKeyboardOf")
fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()

/** Hides the soft keyboard shown for this activity's focused view. */
fun Activity.hideKeyboard() {
    // With nothing focused, the decor view still holds the window token, so the keyboard is still
    // hidden.
    val view: View = currentFocus ?: window.decorView
    hideKeyboard(this, view.windowToken)
}

private fun hideKeyboard(context: Context, token: android.os.IBinder?) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // Flags 0 hides the keyboard whether it was opened explicitly or implicitly.
    imm?.hideSoftInputFromWindow(token, 0)
}

/** Whether the device has a connected network; the calling fragment tells the user when not. */
@Suppress("DEPRECATION")
fun Context.isNetworkAvailable(fragment: Fragment): Boolean {
    // A missing connectivity service reads as no network.
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    val network = cm.activeNetwork
    val capabilities = network?.let { cm.getNetworkCapabilities(it) }
    if (capabilities != null) {
        // Given capabilities, the INTERNET capability alone decides the answer.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
    // Without an active network or its capabilities, the legacy NetworkInfo decides, and null
    // reads as false.
    return cm.activeNetworkInfo?.isConnected == true
}

/** The same, called as isNetworkAvailable(context, fragment). */
@JvmName("isNetworkAvailableIn")
fun isNetworkAvailable(context: Context, fragment: Fragment): Boolean =
    context.isNetworkAvailable(fragment)

/** Package of the Google text-to-speech engine the translation screens speak with. */
private const val GOOGLE_TTS_PACKAGE = "com.google.android.tts"

/** Whether the Google text-to-speech engine is installed. */
fun Context.isPackageInstalled(): Boolean = try {
    // getPackageInfo throws NameNotFoundException for an absent package, so reaching the next line
    // means the engine is installed.
    packageManager.getPackageInfo(GOOGLE_TTS_PACKAGE, 0)
    true
} catch (e: android.content.pm.PackageManager.NameNotFoundException) {
    false
}

/**
 * The sentence of a speech-recognition result (RecognizerIntent.EXTRA_RESULTS): the recognizer
 * lists its hypotheses best first, so the first one is the sentence; empty for no result.
 */
fun List<String>.toSentence(): String = firstOrNull()?.trim().orEmpty()
