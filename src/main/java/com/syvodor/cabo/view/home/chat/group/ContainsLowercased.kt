package com.syvodor.cabo.view.home.chat.group

import java.util.Locale

/**
 * Returns whether [argPart2] contains [param] lowercased with [locale].
 */
internal fun containsLowercased(param: String, locale: Locale, argPart2: String, ignoreCase: Boolean): Boolean {
    // Only param is lowercased; callers pass argPart2 already lowercased.
    val lowercase = param.lowercase(locale)
    return argPart2.contains(lowercase, ignoreCase)
}
