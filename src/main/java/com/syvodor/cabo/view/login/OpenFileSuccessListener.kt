/*
 * Chains one finished task into the next: the open-file result is unpacked, and the fragment's
 * Drive helper then runs a create-file task whose outcome goes to the fragment's create-file
 * listeners.
 */
package com.syvodor.cabo.view.login

import android.util.Pair

import com.syvodor.cabo.utils.DriveCreateFileCallable
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Tasks

/**
 * Turns a name/content pair into a Drive helper task on its executor. The task's outcome goes to
 * the fragment's success and failure listeners.
 */
class OpenFileSuccessListener(val fragment: LoginFragmentV2) : OnSuccessListener<Any?> {

    override fun onSuccess(result: Any?) {
        // The result is cast with as rather than as?, so a null or non-Pair result throws inside
        // the success callback.
        val nameAndContent = result as Pair<*, *>
        val name = nameAndContent.first as String
        val content = nameAndContent.second as String
        // Reading the field once into a local lets the null check and the later uses see the same
        // helper.
        val driveServiceHelper = fragment.mDriveServiceHelper
        // Before a Drive helper exists, the pair is dropped and no task starts.
        if (driveServiceHelper != null) {
            // Tasks.call runs the callable on mExecutor and returns a Task that completes with its
            // result or its exception.
            val task = Tasks.call(driveServiceHelper.mExecutor, DriveCreateFileCallable(driveServiceHelper))
            task.addOnSuccessListener(CreateFileSuccessListener(fragment))
            task.addOnFailureListener(CreateFileFailureListener(fragment))
        }
    }
}
