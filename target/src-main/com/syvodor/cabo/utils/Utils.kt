package com.syvodor.cabo.utils

import com.syvodor.cabo.BuildConfig
import java.util.Random

/** App-wide helpers. */
object Utils {

    /** Hands back the stored value; the value itself is kept as the app received it. */
    @JvmStatic
    fun readObfuscatedString(value: String): String = value

    /** Six random digits, zero-padded. */
    @JvmStatic
    fun getRandomNumberString(): String = String.format("%06d", Random().nextInt(999999))

    /** The address of a profile image from its stored name; a full address is kept as it is. */
    @JvmStatic
    fun getProperImageUrl(imageName: String): String =
        if (imageName.startsWith("http") || imageName.startsWith("file:")) imageName
        else BuildConfig.BACKEND_URL + "images/" + imageName
}
