/*
 * Process-wide mutable holder, seen from Java as a plain static field.
 */
package com.syvodor.cabo.utils

/**
 * The app link the app was opened with (SplashActivity sets it from the dynamic link), empty when
 * there was none.
 */
object ShareLink {
    @JvmField
    var APP_SHARE_LINK: String = ""
}
