/*
 * Builds a short toast and shows it immediately, callable from Java statically.
 */
package com.melvora.common.utils

import android.content.Context
import android.widget.Toast

/**
 * Short toasts for any context (the splash screen shows shared text with it).
 */
object ToastUtils {
    @JvmStatic
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
