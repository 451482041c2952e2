/*
 * Handles the string a file creation returns by queueing a read of the fragment's open file and an
 * upload of that string on the helper's executor.
 */
package com.syvodor.cabo.view.login

import com.syvodor.cabo.utils.ReadFileCallable
import com.syvodor.cabo.utils.UploadFileCallable
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Tasks

class CreateFileSuccessListener(private val fragment: LoginFragmentV2) : OnSuccessListener<String> {
    override fun onSuccess(res: String) {


        // Skipped unless both the helper and mOpenFileId are set; the upload below is not chained
        // to this read.
        fragment.mDriveServiceHelper?.let {
            fragment.mOpenFileId?.let { it1 ->
                Tasks.call(it.mExecutor, ReadFileCallable(it, it1)).addOnFailureListener(
                    ReadFileFailureListener(fragment)
                )
            }
        }
        fragment.mDriveServiceHelper?.let {
            Tasks.call(it.mExecutor, UploadFileCallable(it, res)).apply {
                addOnSuccessListener(UploadFileSuccessListener())
                addOnFailureListener(UploadFileFailureListener(fragment))
            }
        }
    }
}
