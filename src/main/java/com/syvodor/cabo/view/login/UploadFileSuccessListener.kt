/*
 * Success callback for the upload task whose only effect is the casts below; a null result throws
 * too, because the casts use as, not as?.
 */
package com.syvodor.cabo.view.login

import android.util.Pair

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Throws if the result is not a Pair of two Strings.
 */
class UploadFileSuccessListener : OnSuccessListener<Any?> {

    override fun onSuccess(result: Any?) {
        val nameAndContent = result as Pair<*, *>
        val name = nameAndContent.first as String
        val content = nameAndContent.second as String
    }
}
